/*
 * Ticket package record with private fields and plain getters and setters. Prices are kept as
 * strings so a missing price can stay null, as the sample in the ratePlanId comment shows.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

public class TicketPlan extends BaseBean {
	/**
	 * "ratePlanId":3682618, "price":30 / "price":null "remark":
	 * "1份门票、3份电子书、金币*6 " "tcPrice":null "pMode":7
	 */
	private String ratePlanId;
	private String price;

	/**
	 * 门票套餐名字
	 */
	private String ratePlanName;

	private String remark;
	/**
	 * Like price, a String that can be null, so it must be checked and parsed before any
	 * arithmetic.
	 */
	private String tcPrice;
	/**
	 * 1: 现付 7: 到付
	 */
	private int pMode;

	public String getRatePlanId() {
		return ratePlanId;
	}

	public void setRatePlanId(String ratePlanId) {
		this.ratePlanId = ratePlanId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTcPrice() {
		return tcPrice;
	}

	public void setTcPrice(String tcPrice) {
		this.tcPrice = tcPrice;
	}

	/**
	 * pMode is a raw int code. The getter returns whatever was set, and nothing checks it against
	 * the two values listed on the field.
	 */
	public int getpMode() {
		return pMode;
	}

	public void setpMode(int pMode) {
		this.pMode = pMode;
	}

	public String getRatePlanName() {
		return ratePlanName;
	}

	public void setRatePlanName(String ratePlanName) {
		this.ratePlanName = ratePlanName;
	}

}
