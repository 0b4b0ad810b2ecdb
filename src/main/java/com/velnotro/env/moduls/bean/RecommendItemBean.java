/*
 * One recommended entry held in public fields, with no methods.
 */
package com.velnotro.env.moduls.bean;

/**
 * 推荐条目
 */
public class RecommendItemBean {

	public String itemId;
	public String itemType;
	public String name;
	public String coverpic;
	public String portrait;
	public String tags;
	public String price;
	public String praiseNum;
	public String browserNum;

	/**
	 * Boxed Doubles may be null, and unboxing a null one throws NullPointerException; source is a
	 * primitive that defaults to 0.
	 */
	public Double lng;
	public Double lat;
	public Double distance;
	public int source;

	public String webUrl;

	public String createTime;
}
