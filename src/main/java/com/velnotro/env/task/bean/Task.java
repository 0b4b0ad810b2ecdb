package com.velnotro.env.task.bean;

/**
 * A task of the task list.
 */
public class Task {

	/**
	 * The fields are public and stay null or 0 until filled. A taskType of 0 therefore opens
	 * TaskGzActivity.
	 */
	public String taskId;
	/**
	 * 1 light-up task (TaskDlActivity), else a collecting task (TaskGzActivity)
	 */
	public int taskType;
	public String taskName;
	public String tags;
	/**
	 * 参与人数
	 */
	public String joinNum;
	public String address;
	public String distance;
	public String coverpic;
}
