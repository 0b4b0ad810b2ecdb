/*
 * Builds food and restaurant requests against the v1/food/ endpoint: food detail, food list,
 * restaurant detail and restaurant list. Each method fills a fresh string map, including the
 * caller's coordinates, and passes it with the listener, path plus the method name, and the
 * literal 1 to baseDao.callFunction. foodDetail reads the device token from
 * MyApplication.deviceToken. The two list methods take tokenId as an argument, and
 * restaurantDetail sends none.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.FoodService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 美食部分接口
 * 
 */
public class FoodServicelmpl extends BaseService implements FoodService {
	private final String path = HttpClientConfig.SERVER_URL + "v1/food/";

	// 获取美食详情
	@Override
	public void foodDetail(String tokenServer, String foodNo, double lng, double lat, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		// Taken from static MyApplication.deviceToken, whereas foodList and restaurantList use the
		// tokenId argument.
		param.put("tokenId", StringUtil.removeNull(MyApplication.deviceToken));// 设备编号
		param.put("foodno", StringUtil.removeNull(foodNo));// 美食唯一编号
		// The double is turned into text with String.valueOf before removeNull. For example, lng
		// 120.15 becomes "120.15" and an unset 0.0 becomes "0.0".
		param.put("lng", StringUtil.removeNull(String.valueOf(lng)));// 当前经度
		param.put("lat", StringUtil.removeNull(String.valueOf(lat)));// 当前纬度
		baseDao.callFunction(param, listener, path + "foodDetail", 1);
	}

	// 查询美食列表
	@Override
	public void foodList(String tokenServer, String tokenId, String scenicId, String cityCode, String keyword, double lng,
			double lat, int pageNo, int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		param.put("tokenId", StringUtil.removeNull(tokenId));// 设备编号
		// scenicId is sent under the lowercase key scenicid.
		param.put("scenicid", StringUtil.removeNull(scenicId));// 景区id
		param.put("cityCode", StringUtil.removeNull(cityCode));// 城市编码
		param.put("keyword", StringUtil.removeNull(keyword));// 关键字
		// Here the raw double goes straight to a removeNull overload, unlike foodDetail and
		// restaurantDetail, which convert it with String.valueOf first.
		param.put("lng", StringUtil.removeNull(lng));// 当前经度
		param.put("lat", StringUtil.removeNull(lat));// 当前纬度
		// Page values are converted with String.valueOf and skip removeNull. For example, pageNo 1
		// and pageSize 20 become "1" and "20".
		param.put("pageNo", String.valueOf(pageNo));// 页号
		param.put("pageSize", String.valueOf(pageSize));// 页大小
		baseDao.callFunction(param, listener, path + "foodList", 1);
	}

	// 查询商家详情
	@Override
	public void restaurantDetail(String tokenServer, String restaurantno, double lng, double lat, int pageNo, int pageSize,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// No tokenId is put in this map, so the restaurant detail request carries only the account
		// token.
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		param.put("restaurantno", StringUtil.removeNull(restaurantno));// 商家唯一编码
		param.put("lng", StringUtil.removeNull(String.valueOf(lng)));// 当前经度
		param.put("lat", StringUtil.removeNull(String.valueOf(lat)));// 当前纬度
		param.put("pageNo", String.valueOf(pageNo));// 页号
		param.put("pageSize", String.valueOf(pageSize));// 页大小
		baseDao.callFunction(param, listener, path + "restaurantDetail", 1);
	}

	// 查询商家列表
	@Override
	public void restaurantList(String tokenServer, String tokenId, String cityCode, String keyword, double lng, double lat,
			int pageNo, int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		param.put("tokenId", StringUtil.removeNull(tokenId));// 设备编号
		param.put("cityCode", StringUtil.removeNull(cityCode));// 所属城市编码
		param.put("keyword", StringUtil.removeNull(keyword));// 关键字
		param.put("lng", StringUtil.removeNull(lng));// 当前经度
		param.put("lat", StringUtil.removeNull(lat));// 当前纬度
		param.put("pageNo", String.valueOf(pageNo));// 页号
		param.put("pageSize", String.valueOf(pageSize));// 页大小
		baseDao.callFunction(param, listener, path + "restaurantList", 1);

	}
}
