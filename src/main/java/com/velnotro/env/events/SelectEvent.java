/*
 * Mutable holder for a refresh flag and three string values. Every field starts at its Java
 * default, so the three strings are null until their setters are called.
 */
package com.velnotro.env.events;

public class SelectEvent {
	private boolean isRf; //刷新
	private String routeSort; //之前的页面click回传过来的路线名称
	private String dayNum; //天数
	private String tags; //标签
	
	public boolean isRf() {
		return isRf;
	}
	public void setRf(boolean isRf) {
		this.isRf = isRf;
	}
	public String getRouteSort() {
		return routeSort;
	}
	public void setRouteSort(String routeSort) {
		this.routeSort = routeSort;
	}
	public String getDayNum() {
		return dayNum;
	}
	public void setDayNum(String dayNum) {
		this.dayNum = dayNum;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
}
