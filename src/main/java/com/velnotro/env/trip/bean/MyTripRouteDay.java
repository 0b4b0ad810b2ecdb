/*
 * Holds one day of a planned route: its day number, its date string and the MyTripRoutePoi
 * destinations for that day.
 */
package com.velnotro.env.trip.bean;

import java.util.List;

/**
 * 我的行程-----规划好的路线实体类，行程中的每一天和对应的这天的日期和目的地
 */
public class MyTripRouteDay {
	//需要根据第一天的日期算出依次是哪一天
	private String date;//日期
	
	private int daynum;//天数
	
	//目的地
	private List<MyTripRoutePoi> pois;//这一天要到的所有目的地的集合
	
	public int getDaynum() {
		return daynum;
	}

	public void setDaynum(int daynum) {
		this.daynum = daynum;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * May return null, because pois has no initial value and stays null until setPois is called.
	 */
	public List<MyTripRoutePoi> getPois() {
		return pois;
	}

	public void setPois(List<MyTripRoutePoi> pois) {
		this.pois = pois;
	}

}
