package com.velnotro.env.service;

import com.android.volley.Response.Listener;

/**
 * 行程部分接口
 * 
 */
public interface TripService {
	// 查询我的旅程列表
	public void getMyTour(String tokenServer, int tourType, int pageNo, int pageSize, Listener<String> listener);

	// 获取我的旅程详情
	public void getMyTourDetail(String tokenServer, String tourId, Listener<String> listener);

	// 查询我的旅程装备
	public void getMyTourEuipment(String myTourId, String cacheTime, Listener<String> listener);

	// 添加我的旅程
	public void addMyTour(String tokenServer, String myTourVO, Listener<String> listener);

	// 删除我的旅程
	public void deleteMyTour(String tokenServer, String tourId, Listener<String> listener);

	// 更新我的旅程中的装备
	public void updateMyTourEuipment(String myTourId, String lastEdittime, String eqEntrys, String cacheTime,
			Listener<String> listener);

	// 更新我的旅程中的基础信息
	public void updateMyTourInfo(String tokenServer, String cacheTime, String id, String lastEdittime,
			Listener<String> listener);

	// 修改我的旅程
	public void modifyMyTour(String tokenServer, String MyTourVO, Listener<String> listener);

	// 查询其他用户的环迹（时间轴简报）
	public void getOtherTourList(String account, int tourType, int pageNo, int pageSize, Listener<String> listener);
}
