/*
 * Holds one planned trip: its tour id and an ordered list of MyTripRouteDay entries, each carrying
 * one day's date and destinations.
 */
package com.velnotro.env.trip.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程-----规划好的路线实体类
 */
public class MyTripRoute {
	
	private String tourid;//行程id
	
	/**
	 * Starts as an empty list, so getRouteDayList returns non-null until setRouteDayList replaces
	 * it.
	 */
	private List<MyTripRouteDay> routeDayList = new ArrayList<MyTripRouteDay>();

	public String getTourid() {
		return tourid;
	}

	public void setTourid(String tourid) {
		this.tourid = tourid;
	}

	public List<MyTripRouteDay> getRouteDayList() {
		return routeDayList;
	}

	public void setRouteDayList(List<MyTripRouteDay> routeDayList) {
		this.routeDayList = routeDayList;
	}

}
