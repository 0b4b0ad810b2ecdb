/*
 * Holds one row of a flattened route list in which day labels and destinations share a single
 * list. The dayOrPoi value tells which kind the row is, and the TripHepler methods filter on it.
 * Day rows use daynum and date, while destination rows use pDaynum, poino, poiname, the
 * coordinates and the type.
 */
package com.velnotro.env.trip.bean;

/**
 * 规划好路线的实体类
 *
 */
public class MyTripRouteDayOrPoi {
	
	/**
	 * TripHepler.getPoiByDay sets this to the row's position in the whole flattened list, counting
	 * day rows as well.
	 */
	private int index;//代表有地点的位置
	
	private int dayOrPoi;//0代表日期标签，1代表目的地
	
	private int daynum;//天数的标记
	
	private String date;//这天的日期
	
	private String poino;//目的地ID
	
	private String poiname;//目的地名字
	
	/**
	 * TripHepler matches destinations to a day by this field, not by daynum, so a destination row
	 * must carry its day's number here.
	 */
	private int pDaynum;//目的地属于的天数 特殊地方！！！
	
	private double lng;//经度
	
	private double lat;//纬度
	
	private String poitype;//目的地类型
	
	private boolean destination; //标记该目的地是不是最后一个，代表最后一个MyTripRouteDayOrPoi

	
	public int getDayOrPoi() {
		return dayOrPoi;
	}

	public void setDayOrPoi(int dayOrPoi) {
		this.dayOrPoi = dayOrPoi;
	}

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

	public int getpDaynum() {
		return pDaynum;
	}

	public void setpDaynum(int pDaynum) {
		this.pDaynum = pDaynum;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public String getPoitype() {
		return poitype;
	}

	public void setPoitype(String poitype) {
		this.poitype = poitype;
	}

	public boolean isDestination() {
		return destination;
	}

	public void setDestination(boolean destination) {
		this.destination = destination;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
