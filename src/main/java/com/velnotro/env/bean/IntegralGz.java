/*
 * Holds one rule for earning points: its name, description and the points it gives, all as text
 * and null until set.
 */
package com.velnotro.env.bean;

/**
 * A rule for earning points.
 */
public class IntegralGz {

	/**
	 * 规则名称
	 */
	private String name;
	/**
	 * 规则说明
	 */
	private String desc;
	/**
	 * 积分
	 */
	private String integral;

	public IntegralGz() {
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

	/**
	 * The points stay a string, so callers that do arithmetic must parse it and handle null or
	 * non-numeric text.
	 */
	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

}
