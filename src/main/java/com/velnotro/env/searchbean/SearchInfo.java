/*
 * Holds one search result with getters and setters for most fields and three public fields read
 * directly. Strings carry most values, including score, price and distance, and only
 * originalprice, restNum, source and destination are ints. Fields not sent for a section stay
 * null, 0 or false, and lat and lng then sit at 0.0.
 */
package com.velnotro.env.searchbean;

/**
 * One search result; which fields are filled depends on the section type.
 * select is the local check state of the trip planner.
 */
public class SearchInfo {

	private String id;
	private String name;
	private String desc;
	private String imgUrl;
	private String address;
	/**
	 * Kept as text, not as a number.
	 */
	private String star;
	/**
	 * 评分
	 */
	private String point;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 门市价，单位分
	 */
	private int originalprice;
	/**
	 * Ready-made distance text, while distance holds the number of kilometres as a string.
	 */
	private String distancedesc;
	/**
	 * 距离，公里
	 */
	private String distance;
	/**
	 * 采纳人数
	 */
	private String acceptNum;
	/**
	 * 标签，逗号分隔
	 */
	private String tags;
	/**
	 * 餐馆数
	 */
	private int restNum;
	/**
	 * 来源
	 */
	private int source;
	/**
	 * 1 when it is a destination
	 */
	private int destination;
	/**
	 * Both default to 0.0 when absent, a point in the open sea rather than a missing value.
	 */
	private double lat;
	private double lng;
	/**
	 * Defaults to false; the setter lets the list change it.
	 */
	private boolean select;
	/**
	 * 浏览数
	 */
	public String browserNum;
	/**
	 * browserNum, createTime and praiseNum are public fields without accessors and are read
	 * directly.
	 */
	public String createTime;
	/**
	 * 点赞数
	 */
	public String praiseNum;

	/**
	 * A public no-argument constructor lets a JSON parser create the bean and fill it through the
	 * setters.
	 */
	public SearchInfo() {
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * In fen, so 12800 means 128.00 yuan; divide by 100 before showing it.
	 */
	public int getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(int originalprice) {
		this.originalprice = originalprice;
	}

	public String getDistancedesc() {
		return distancedesc;
	}

	public void setDistancedesc(String distancedesc) {
		this.distancedesc = distancedesc;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getAcceptNum() {
		return acceptNum;
	}

	public void setAcceptNum(String acceptNum) {
		this.acceptNum = acceptNum;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public int getRestNum() {
		return restNum;
	}

	public void setRestNum(int restNum) {
		this.restNum = restNum;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * An int flag rather than a boolean, so only the value 1 marks a destination.
	 */
	public int getDestination() {
		return destination;
	}

	public void setDestination(int destination) {
		this.destination = destination;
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

	/**
	 * The is prefix makes the bean property name select.
	 */
	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

}
