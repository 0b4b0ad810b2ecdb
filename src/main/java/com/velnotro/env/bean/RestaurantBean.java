/*
 * Restaurant detail record held in public fields with no accessors. It adds price, contact,
 * coordinates, picture and dish fields to the restaurant fields, and every value is read and
 * written directly.
 */
package com.velnotro.env.bean;

import java.util.List;

/**
 * 餐厅信息
 *
 */
public class RestaurantBean {
	/** 餐厅ID */
	public String restaurantno;
	/** 标签 */
	public String tags;
	public String distance;
	/** 距离描述 */
	public String distancedesc;
	/**
	 * 餐厅名称
	 * */
	public String restaurantname;
	/** 星级 */
	public int star;
	/** 封面 */
	public String coverpic;

	public String price;
	public String description;
	public String tel;
	public String address;
	public double lng;
	public double lat;
	public int isCollect;
	public String pictureCount;
	public List<String> pictureList;
	public List<Delicious> delicious;
	/**美食亮点*/
	public String summary;

}
