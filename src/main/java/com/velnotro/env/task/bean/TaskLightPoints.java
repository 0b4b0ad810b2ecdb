package com.velnotro.env.task.bean;

/**
 * A place where the task was lit.
 */
public class TaskLightPoints {

	/**
	 * Both coordinates are 0.0 until set; there is no other field.
	 */
	public double lat;
	public double lng;
}
