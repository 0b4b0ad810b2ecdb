/*
 * Holds one scenic area as a ticket seller lists it, with its tickets. Most values are text,
 * including the coordinates and the lowest price. Only imageCnt and source are ints, and both
 * default to 0. The ticket list stays null until set, and nothing here derives the lowest price or
 * the image count from other fields.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * A scenic area with its tickets.
 */
public class Ticket {

	/**
	 * The scenic area's id is text. Nothing here relates it to the ids of Scenic or Destination.
	 */
	private String sceneryId;
	private String sceneryName;
	private String sceneryAddress;
	private String coverPic;
	private String description;
	/**
	 * 图片数
	 */
	private int imageCnt;
	private String distancedesc;
	/**
	 * 最低价
	 */
	private String lowestPrice;
	/**
	 * These coordinates are strings, unlike the doubles in Scenic, so map code must parse them and
	 * handle null.
	 */
	private String lat;
	private String lng;
	/**
	 * 来源
	 */
	private int source;
	/**
	 * 票
	 */
	private List<TicketProduct> ticketProducts;

	public Ticket() {
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public String getSceneryAddress() {
		return sceneryAddress;
	}

	public void setSceneryAddress(String sceneryAddress) {
		this.sceneryAddress = sceneryAddress;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * This is only a count. The class holds no image list, so pictures must be fetched separately.
	 */
	public int getImageCnt() {
		return imageCnt;
	}

	public void setImageCnt(int imageCnt) {
		this.imageCnt = imageCnt;
	}

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
	}

	/**
	 * The lowest price is taken as sent. It is not computed from ticketProducts, so it can differ
	 * from the cheapest product.
	 */
	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * Returns the stored list reference, not a copy, or null when no tickets were set.
	 */
	public List<TicketProduct> getTicketProducts() {
		return ticketProducts;
	}

	public void setTicketProducts(List<TicketProduct> ticketProducts) {
		this.ticketProducts = ticketProducts;
	}

}
