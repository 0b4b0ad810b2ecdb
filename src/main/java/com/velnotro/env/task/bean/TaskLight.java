package com.velnotro.env.task.bean;

import java.util.List;

/**
 * A light-up task of a place: where, in which range, and the earlier lights.
 */
public class TaskLight {

	public double lat;
	public double lng;
	/**
	 * 点亮范围，米
	 */
	public int lightRange;
	/**
	 * 今天是否已点亮
	 */
	public boolean lightToday;
	public boolean top;
	public String topTips;
	/**
	 * lightRecords are the places lit earlier. lightTipList holds one Tips per rangeType.
	 */
	public List<TaskLightPoints> lightRecords;
	public List<Tips> lightTipList;
}
