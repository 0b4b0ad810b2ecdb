/*
 * Holds the signed-in user's account, token and profile values. Implementing Serializable lets a
 * User travel in a Bundle and be written with the default Java serialization. All fields take part
 * in serialization, including the server token.
 */
package com.velnotro.env.bean;

import java.io.Serializable;

/**
 * The logged-in user; kept in MyApplication.user and saved in instance state.
 */
public class User implements Serializable {

	/**
	 * The fixed version id lets saved copies still deserialize after fields are added, with the
	 * new fields taking their defaults. Changing this number makes older serialized copies fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String account_id;
	private String open_id;
	/**
	 * The session token is a plain field like the others. Whoever holds or serializes this object
	 * also holds the token.
	 */
	private String tokenServer;
	private String nickName;
	/**
	 * 头像
	 */
	private String portrait;
	/**
	 * 0 男, 1 女
	 */
	private int sex;
	private String birthday;
	/**
	 * 资料完善度
	 */
	private String completePercent;
	/**
	 * 等级名称
	 */
	private String levelName;
	/**
	 * 0 when signed in today
	 */
	private int currentSignInInterval;

	public User() {
	}

	public String getAccount_id() {
		return account_id;
	}

	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}

	public String getOpen_id() {
		return open_id;
	}

	public void setOpen_id(String open_id) {
		this.open_id = open_id;
	}

	public String getTokenServer() {
		return tokenServer;
	}

	public void setTokenServer(String tokenServer) {
		this.tokenServer = tokenServer;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	/**
	 * An unset sex reads as 0, the same as the value marked as male, so an unfilled profile cannot
	 * be told apart from an explicit 0.
	 */
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getCompletePercent() {
		return completePercent;
	}

	public void setCompletePercent(String completePercent) {
		this.completePercent = completePercent;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	/**
	 * An unset value also reads as 0, which the field comment gives as the signed-in-today state.
	 */
	public int getCurrentSignInInterval() {
		return currentSignInInterval;
	}

	public void setCurrentSignInInterval(int currentSignInInterval) {
		this.currentSignInInterval = currentSignInInterval;
	}

}
