package com.velnotro.env.moduls.bean;

/**
 * Plain field holder. star is an int and defaults to 0 when absent.
 */
public class FoodMenu {

	/** 美食编号*/
	public String deliciousno;
	/**美食封面地址*/
	public String coverpic;
	/** 美食名称*/
	public String deliciousName;
	/** 美食星级*/
	public int star;
	/** 美食价格*/
	public String price;

}
