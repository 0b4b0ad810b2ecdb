/*
 * Describes one inviter: id, description, name, level name and number, icon URL and an invite
 * success flag, each reached through a plain getter and setter pair.
 */
package com.velnotro.env.bean;

public class MyInviter {
	private int id; // 邀请人id
	private String inviterDesc; // 邀请人描述
	private String inviterName; // 邀请人名称
	private String inviterLevelName; // 邀请人等级名称
	private String inviterIconUrl; // 邀请人图标Url
	private int inviterLevel; // 邀请人等级
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getInviterDesc() {
		return inviterDesc;
	}

	public void setInviterDesc(String inviterDesc) {
		this.inviterDesc = inviterDesc;
	}

	public String getInviterName() {
		return inviterName;
	}

	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	public String getInviterLevelName() {
		return inviterLevelName;
	}

	public void setInviterLevelName(String inviterLevelName) {
		this.inviterLevelName = inviterLevelName;
	}

	public String getInviterIconUrl() {
		return inviterIconUrl;
	}

	public void setInviterIconUrl(String inviterIconUrl) {
		this.inviterIconUrl = inviterIconUrl;
	}

	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	/**
	 * Declared after its accessors; field order has no effect in Java, so getIsSuccess and
	 * setIsSuccess work on it like on any other field.
	 */
	private int isSuccess; // 是否邀请成功

	public int getInviterLevel() {
		return inviterLevel;
	}

	public void setInviterLevel(int inviterLevel) {
		this.inviterLevel = inviterLevel;
	}

}
