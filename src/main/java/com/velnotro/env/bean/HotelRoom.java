/*
 * Holds one room type of a hotel: its descriptive facts as strings and its rate plans as a list.
 * Yes/no facts such as broadband, no-smoking and extra bed are plain text, and no value set is
 * enforced here. The room's own price is a separate field from each plan's roomAdviceAmount, and
 * nothing here ties the two together.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * A room type of a hotel with its rate plans.
 */
public class HotelRoom {

	/**
	 * The room id is text and is not checked for uniqueness within a hotel's roomsList.
	 */
	private String roomId;
	private String name;
	private String coverPic;
	/**
	 * The room-level price is kept as given. It is not derived from ratePlanList, so callers that
	 * need a per-plan price read each plan.
	 */
	private String price;
	/**
	 * 面积
	 */
	private String area;
	/**
	 * 床型
	 */
	private String bed;
	/**
	 * 楼层
	 */
	private String floor;
	/**
	 * 宽带
	 */
	private String adsl;
	/**
	 * 无烟
	 */
	private String noSmoking;
	/**
	 * 加床
	 */
	private String allowAddBed;
	/**
	 * 价格计划
	 */
	private List<RatePlanBean> ratePlanList;

	public HotelRoom() {
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverPic() {
		return coverPic;
	}

	public void setCoverPic(String coverPic) {
		this.coverPic = coverPic;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getBed() {
		return bed;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	/**
	 * Returns the raw text. Any mapping to an icon or a yes/no label is left to the display code.
	 */
	public String getAdsl() {
		return adsl;
	}

	public void setAdsl(String adsl) {
		this.adsl = adsl;
	}

	public String getNoSmoking() {
		return noSmoking;
	}

	public void setNoSmoking(String noSmoking) {
		this.noSmoking = noSmoking;
	}

	public String getAllowAddBed() {
		return allowAddBed;
	}

	public void setAllowAddBed(String allowAddBed) {
		this.allowAddBed = allowAddBed;
	}

	/**
	 * Returns the stored list reference or null. Callers iterating plans must null-check it first.
	 */
	public List<RatePlanBean> getRatePlanList() {
		return ratePlanList;
	}

	public void setRatePlanList(List<RatePlanBean> ratePlanList) {
		this.ratePlanList = ratePlanList;
	}

}
