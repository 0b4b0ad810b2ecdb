/*
 * Holds one price plan of a hotel room: its id, name, breakfast text and price text. All four are
 * strings and null until set. HotelRoom holds a list of these per room.
 */
package com.velnotro.env.bean;

/**
 * A rate plan of a hotel room.
 */
public class RatePlanBean {

	private String ratePlanId;
	private String ratePlanName;
	/**
	 * 早餐
	 */
	private String breakfast;
	/**
	 * 价格
	 */
	private String roomAdviceAmount;

	public RatePlanBean() {
	}

	public String getRatePlanId() {
		return ratePlanId;
	}

	public void setRatePlanId(String ratePlanId) {
		this.ratePlanId = ratePlanId;
	}

	public String getRatePlanName() {
		return ratePlanName;
	}

	public void setRatePlanName(String ratePlanName) {
		this.ratePlanName = ratePlanName;
	}

	public String getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}

	/**
	 * The price is text and is not converted to a number here. Any sum or comparison across plans
	 * has to parse it first.
	 */
	public String getRoomAdviceAmount() {
		return roomAdviceAmount;
	}

	public void setRoomAdviceAmount(String roomAdviceAmount) {
		this.roomAdviceAmount = roomAdviceAmount;
	}

}
