package com.velnotro.env.task.bean;

/**
 * A point of a collecting task.
 */
public class TaskPoints {

	public String id;
	public double lat;
	public double lng;
	/**
	 * 有效范围，米
	 */
	public int enabledRange;
	/**
	 * 1 when done
	 */
	public int complete;
}
