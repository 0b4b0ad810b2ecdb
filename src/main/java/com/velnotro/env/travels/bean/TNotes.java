/*
 * Serializable data holder for one travel note: its text fields, author identity, counters and
 * flags, plus the content blocks in contents. Most values are kept as strings, including
 * browserNum, while praiseNum, publishType, editState, deviceType and isCollect are ints.
 */
package com.velnotro.env.travels.bean;

import java.io.Serializable;
import java.util.List;

public class TNotes implements Serializable{
	private static final long serialVersionUID = 1L;
	public String traceId;
	public String notesId;
	public String title;
	public String coverPic;
	public String createTime;
	public String tags;
	public String summarize;
	public String tripDays;
	public String tripTime;
	public String tripPlace;
	public String tripMans;
	public String updateTime;
	public String accountId;
	
	public String avgCost;
	public String relatedScenic;
	
	public String openId;
	public String nickName;
	public String portrait;
	
	public boolean praise;
	
	public int praiseNum;
	public String browserNum;
	public int publishType=0;//发布类型0草稿，1发布
	public int editState;//编辑状态0离线，1在线
	
	public int deviceType = 0;//来源设备类型1-安卓pad、2-iphone、3-安卓手机4-苹果pad 5-wap 6-web
	
	public int isCollect = 0;//是否收藏0-未收藏 1-收藏
	
	public List<TNotesContent> contents;
}
