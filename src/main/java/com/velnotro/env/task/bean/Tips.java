package com.velnotro.env.task.bean;

/**
 * A tip by range: -1 no location, 0 out of range, 1 in range.
 */
public class Tips {

	public int rangeType;
	/**
	 * The text shown for this rangeType.
	 */
	public String lightTips;
}
