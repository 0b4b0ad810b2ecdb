package com.velnotro.env.bean;

/**
 * A scenic spot of a destination (city scenic or hot scenic).
 * select is the local check state of the trip planner, not sent by the server.
 */
public class Destination {

	/**
	 * Every field is null, 0 or false until set.
	 */
	private String id;
	private String name;
	private String imgUrl;
	/**
	 * 热度
	 */
	private int hotindex;
	/**
	 * lat and lng are doubles and default to 0.0 when the reply has none.
	 */
	private double lat;
	private double lng;
	/**
	 * "1" when the spot is itself a destination
	 */
	private String destination;
	/**
	 * 是否已选
	 */
	private boolean select;

	public Destination() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getHotindex() {
		return hotindex;
	}

	public void setHotindex(int hotindex) {
		this.hotindex = hotindex;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public boolean isSelect() {
		return select;
	}

	/**
	 * Only the trip planner changes this.
	 */
	public void setSelect(boolean select) {
		this.select = select;
	}

}
