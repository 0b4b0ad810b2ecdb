package com.velnotro.env.task.bean;

import java.util.List;

/**
 * A collecting task: its points and the tips shown by distance.
 */
public class TaskBean {

	public String missionName;
	public String topTips;
	/**
	 * 1 when done
	 */
	public int complete;
	/**
	 * missionPoints are the points to collect. locationTipList holds one Tips per rangeType.
	 */
	public List<TaskPoints> missionPoints;
	public List<Tips> locationTipList;
}
