/*
 * Feedback summary: a list of FeedBack items plus city, accept, help and times counts.
 */
package com.velnotro.env.bean;

import java.util.List;

public class MySbumit {

	public List<FeedBack> items;// 反馈列表
	public int cityNum;// 城市数
	public int acceptNum;
	public int helpNum;// 帮助数
	public int timesNum;// 次数
}
