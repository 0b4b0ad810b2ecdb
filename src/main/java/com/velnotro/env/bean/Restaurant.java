/*
 * Mutable restaurant record with private fields and a plain getter/setter pair for each. No
 * accessor checks or transforms a value, so each getter returns what its setter stored. Distance
 * is kept twice, as a raw string and as a separate description string, and nothing links them:
 * setting one leaves the other unchanged.
 */
package com.velnotro.env.bean;

/**
 * 餐厅信息
 */
public class Restaurant {

	/** 餐厅ID */
	private String restaurantno;

	/** 标签 */
	private String tags;

	/**
	 * 距离
	 * */
	private String distance;

	/** 餐厅名称 */
	private String restaurantname;

	/** 星级 */
	private int star;

	/** 封面 */
	private String coverpic;

	public String getRestaurantno() {
		return restaurantno;
	}

	public void setRestaurantno(String restaurantno) {
		this.restaurantno = restaurantno;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getRestaurantname() {
		return restaurantname;
	}

	public void setRestaurantname(String restaurantname) {
		this.restaurantname = restaurantname;
	}

	/**
	 * Star is an int, so an unset record reads 0 rather than null.
	 */
	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	/**
	 * 距离描述
	 */
	private String distancedesc;

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
	}

}
