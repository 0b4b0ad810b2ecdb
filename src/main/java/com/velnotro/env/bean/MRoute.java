/*
 * Summary of one route within a tour; the strings start empty, days starts at 1 and the indexes at
 * 0.
 */
package com.velnotro.env.bean;

public class MRoute {
	/**
	 * 行程id
	 */
	public String tourid = "";
	/**
	 * 路线id
	 */
	public String routeid = "";
	/**
	 * 路线名称
	 */
	public String routename = "";
	/**
	 * 行程天数
	 */
	public int days = 1;
	/**
	 * 封面图片
	 */
	public String coverpic = "";
	/**
	 * 热门指数
	 */
	public int hotindex = 0;
	/**
	 * 推荐指数
	 */
	public int star = 0;
	/**
	 * 描述
	 */
	public String description = "";
	/**
	 * 是否有相关游记
	 */
	public boolean hasArticle = false;
	/**
	 * Has no doc of its own; like hotindex and star, it defaults to 0.
	 */
	public int acceptNum = 0;
}
