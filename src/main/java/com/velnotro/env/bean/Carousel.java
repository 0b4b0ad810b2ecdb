/*
 * One carousel item; the strings start empty and type starts at 1, so unset fields are never null.
 */
package com.velnotro.env.bean;

import com.velnotro.env.base.BaseBean;

public class Carousel extends BaseBean {
	/**
	 * 跳转页面标题
	 */
	public String name = "";
	/**
	 * 参数类型
	 */
	public int type = 1;
	/**
	 * 内容
	 */
	public String content = "";
	/**
	 * 图片
	 */
	public String coverpic = "";
}
