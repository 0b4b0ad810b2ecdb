/*
 * Summary of one travel note for lists; every field is a String that starts empty, counts
 * included.
 */
package com.velnotro.env.bean;

public class MNote {
	/**
	 * 游记id
	 */
	public String noteId = "";
	/**
	 * 游记名称
	 */
	public String noteName = "";
	/**
	 * 封面图片
	 */
	public String coverpic = "";
	/**
	 * 游记属性标签
	 */
	public String tags = "";
	/**
	 * 浏览数
	 */
	public String browserNum = "";
	/**
	 * 点赞数
	 */
	public String praiseNum = "";
	/**
	 * 创建时间
	 */
	public String createTime = "";

}
