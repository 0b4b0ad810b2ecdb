/*
 * Holds one hotel for the list and detail screens. All values except source are strings, including
 * price, rating and coordinates, so no numeric parsing or range check happens here. Source is an
 * int and defaults to 0 when unset. The room list stays null until a setter supplies it, so
 * list-level code must not assume it is present.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * A hotel of the hotel list and detail; roomsList is filled by the detail only.
 */
public class Hotel {

	private String hotelId;
	private String hotelName;
	private String coverPic;
	private String address;
	/**
	 * 星级
	 */
	private String starRated;
	/**
	 * 评分
	 */
	private String point;
	/**
	 * 最低价
	 */
	private String price;
	/**
	 * 距离描述
	 */
	private String distancedesc;
	/**
	 * The coordinates are strings here, unlike the double lat/lng of Scenic. Map code must parse
	 * them and handle null or non-numeric text.
	 */
	private String latitude;
	private String longitude;
	/**
	 * 来源
	 */
	private int source;
	/**
	 * 房型
	 */
	private List<HotelRoom> roomsList;

	/**
	 * Fields start at null, or 0 for source. The parser or the caller fills them through the
	 * setters below.
	 */
	public Hotel() {
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStarRated() {
		return starRated;
	}

	public void setStarRated(String starRated) {
		this.starRated = starRated;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	/**
	 * This is the hotel-level lowest price as text. It is not computed from roomsList, so the two
	 * can disagree.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * Returns the stored list reference, not a copy, or null when only list data was loaded.
	 */
	public List<HotelRoom> getRoomsList() {
		return roomsList;
	}

	public void setRoomsList(List<HotelRoom> roomsList) {
		this.roomsList = roomsList;
	}

}
