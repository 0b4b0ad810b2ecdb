/*
 * Holds one contribution as plain string fields with getters and setters and no logic of its own.
 */
package com.velnotro.env.moduls.bean;

/**
 * A contribution (photo) of the hot contributors part.
 */
public class ContributeInfo {

	/**
	 * The accessors keep the field's underscore, so the bean property is named open_id.
	 */
	private String contributeid;
	private String open_id;
	private String imageurl;
	private String portrait;
	/**
	 * 时间描述
	 */
	private String timeDesc;

	/**
	 * A public no-argument constructor lets a JSON parser create the object before filling it
	 * through the setters.
	 */
	public ContributeInfo() {
	}

	public String getContributeid() {
		return contributeid;
	}

	public void setContributeid(String contributeid) {
		this.contributeid = contributeid;
	}

	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getTimeDesc() {
		return timeDesc;
	}

	public void setTimeDesc(String timeDesc) {
		this.timeDesc = timeDesc;
	}

}
