/*
 * Holds one dish as four plain text fields, all null until their setters run. The no-argument
 * constructor and the getter/setter pairs are the shape that bean-based JSON parsers such as
 * fastjson fill by property name. The price is kept as text, so nothing here checks or formats it
 * as a number.
 */
package com.velnotro.env.bean;

/**
 * A dish of a restaurant (RestaurantBean.delicious).
 */
public class Delicious {

	/**
	 * 菜名
	 */
	private String deliciousName;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 图片
	 */
	private String coverpic;
	/**
	 * 标签，逗号分隔
	 */
	private String tags;

	public Delicious() {
	}

	public String getDeliciousName() {
		return deliciousName;
	}

	public void setDeliciousName(String deliciousName) {
		this.deliciousName = deliciousName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getTags() {
		return tags;
	}

	/**
	 * Stores the comma-separated text exactly as given. Nothing here splits or trims it, so a
	 * reader must split it on commas.
	 */
	public void setTags(String tags) {
		this.tags = tags;
	}

}
