/*
 * Holds one purchasable level entry as a name, a snapversion string and an int price, with plain
 * accessors and no validation.
 */
package com.velnotro.env.bean;

public class ViplevelCanBuy {

	
	private String levelName;
	private String snapversion;
	private int price;
	public String getLevelName() {
		return levelName;
	}
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}
	public String getSnapversion() {
		return snapversion;
	}
	public void setSnapversion(String snapversion) {
		this.snapversion = snapversion;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	
	
}
