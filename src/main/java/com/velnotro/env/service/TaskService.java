package com.velnotro.env.service;

import com.android.volley.Response.Listener;

import java.io.File;
import java.util.Map;

/**
 * 征服部分接口
 * 
 */
public interface TaskService {
	// 查询任务列表
	public void getTaskList(String tokenServer, String tokenId, double lng, double lat, int pageNo, int pageSize,
			Listener<String> listener);

	// 获取任务详情
	public void getTaskById(String tokenServer, String tokenId, double lng, double lat, Listener<String> listener);

	// 完成任务
	public void completeTask(String tokenServer, String tokenId, double lng, double lat, Map<String, File> files,
			Listener<String> listener);

	// 兑换赞
	public void light(String tokenServer, String tokenId, double lng, double lat, Listener<String> listener);

	// 查询账户能量状态
	public void getLightState(String tokenServer, String tokenId, double lng, double lat, Listener<String> listener);

	// 查询我的能量轨迹
	public void getMyLightTrace(String tokenServer, int pageNo, int pageSize, Listener<String> listener);

	// 查询我的天黑请闭眼粮草url
	public void getHoldPlaceRuleUrl(Listener<String> listener);

	// 我的粮仓
	public void getMyHoldPlaceList(String tokenServer, Listener<String> listener);

	// 他的粮仓
	public void getOtherHoldPlaceLis(String tokenServer, Listener<String> listener);

	// 我的轨迹简报
	public void getMyTraceItemList(String tokenServer, int itemType, int pageNo, int pageSize,
			Listener<String> listener);

	// 获取灯榜列表
	public void getMyLightRankList(String tokenServer, String rand_type, int showpos, int pageno, Listener<String> listener);
}
