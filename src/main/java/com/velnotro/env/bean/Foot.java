/*
 * One footprint entry: city name, time, scenic spot id, name and cover, and a trace type code with
 * its description.
 */
package com.velnotro.env.bean;

public class Foot {
	/**
	 * 城市名
	 */

	public String cityName;
	public String time;
	/**
	 * 景点照片
	 */

	public String coverpic;
	/**
	 * 景点索引
	 */
	public String scenicno;
	public String scenicname;
    public String traceTypeDesc;
    public int traceType;
}
