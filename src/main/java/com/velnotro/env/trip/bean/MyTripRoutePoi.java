/*
 * Holds one destination within a MyTripRouteDay: its id, its name and the number of the day it
 * belongs to.
 */
package com.velnotro.env.trip.bean;

/**
 * 我的行程-----规划好的路线实体类. 一天中的目的地。
 */
public class MyTripRoutePoi {
	
	private int pDaynum;//目的地属于的天数
	
	private String poino;//目的地ID
	
	private String poiname;//目的地名字

	public int getpDaynum() {
		return pDaynum;
	}

	public void setpDaynum(int pDaynum) {
		this.pDaynum = pDaynum;
	}

	public String getPoino() {
		return poino;
	}

	public void setPoino(String poino) {
		this.poino = poino;
	}

	public String getPoiname() {
		return poiname;
	}

	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}
	
	

}
