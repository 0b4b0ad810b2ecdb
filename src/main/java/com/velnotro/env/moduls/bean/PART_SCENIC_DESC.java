/*
 * Holds the scenic spot description part as string fields with getters and setters, on top of what
 * BasePartBean carries. Level, month and time are strings too, so nothing here parses or checks
 * them.
 */
package com.velnotro.env.moduls.bean;

/**
 * 景区介绍
 */
public class PART_SCENIC_DESC extends BasePartBean {

	/**
	 * Free text of the description; may be null when absent, like every field here.
	 */
	private String summary;
	private String address;
	/**
	 * 开放时间
	 */
	private String openTime;
	/**
	 * 等级
	 */
	private String level;
	/**
	 * 最佳月份
	 */
	private String preferredMonth;
	/**
	 * 建议游玩时间
	 */
	private String preferredTime;

	/**
	 * A public no-argument constructor lets a JSON parser create the bean before filling it
	 * through the setters.
	 */
	public PART_SCENIC_DESC() {
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPreferredMonth() {
		return preferredMonth;
	}

	public void setPreferredMonth(String preferredMonth) {
		this.preferredMonth = preferredMonth;
	}

	public String getPreferredTime() {
		return preferredTime;
	}

	public void setPreferredTime(String preferredTime) {
		this.preferredTime = preferredTime;
	}

}
