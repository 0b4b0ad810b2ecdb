package com.velnotro.env.bean;

/**
 * A scenic spot of the lists (scenic list, collections, wishes, nearby).
 * select is the local check state of the trip planner, not sent by the server.
 */
public class Scenic {

	private String id;
	private String name;
	private String desc;
	private String imgUrl;
	/**
	 * 星级
	 */
	private String star;
	/**
	 * 距离描述
	 */
	private String distancedesc;
	/**
	 * lat and lng are doubles and are 0.0 when absent; a real spot at 0,0 cannot be told apart
	 * from a missing one.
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

	public Scenic() {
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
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
	 * Local state only; it is never filled from the reply.
	 */
	public void setSelect(boolean select) {
		this.select = select;
	}

}
