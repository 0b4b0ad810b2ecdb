package com.velnotro.env.bean;

/**
 * A member level and the discount it gets for one privilege type.
 */
public class Discount {

	/**
	 * 等级名称
	 */
	private String levelName;
	/**
	 * 折扣
	 */
	private String discount;

	public Discount() {
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

}
