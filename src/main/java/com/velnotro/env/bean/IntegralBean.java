/*
 * Holds a user's points and growth values, their update time and the current sign-in interval,
 * each with a getter and setter.
 */
package com.velnotro.env.bean;

/**
 * 积分成长信息的实体
 *
 */
public class IntegralBean {
	/**
	 * The only int here; growth, integral and updateTime are Strings, so any arithmetic on them
	 * needs parsing.
	 */
	private int currentSignInInterval;
	private String growth;
	private String integral;
	private String updateTime;
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getGrowth() {
		return growth;
	}
	public void setGrowth(String growth) {
		this.growth = growth;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public int getCurrentSignInInterval() {
		return currentSignInInterval;
	}
	public void setCurrentSignInInterval(int currentSignInInterval) {
		this.currentSignInInterval = currentSignInInterval;
	}
}
