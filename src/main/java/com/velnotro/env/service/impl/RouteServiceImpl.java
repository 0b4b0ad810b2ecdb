/*
 * Sends route queries and a custom trip request to the v1/route/ endpoints. Each method copies its
 * arguments into a new HashMap of strings. It passes that map, the caller's Volley listener and
 * the base path plus the endpoint name to the inherited baseDao.callFunction with the flag 1, and
 * the listener gets the reply as a String. Some methods put tokenServer and other values in as
 * given, while others pass them through StringUtil.removeNull first. getRouteBean also reads the
 * static MyApplication.deviceToken, so its tokenId comes from application state rather than from
 * the caller.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.RouteService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RouteServiceImpl extends BaseService implements RouteService {

	/**
	 * Shared base for all endpoint URLs; only the suffix after it differs per method.
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/route/";

	/**
	 * Pages through the custom list. tokenServer goes in unchanged, while pageNo and pageSize
	 * become decimal text, e.g. 10 becomes "10".
	 */
	@Override
	public void getPrivateCustomList(String tokenServer, int pageNo,
			int pageSize, Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", tokenServer);
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, responseListener, this.path
				+ "getPrivateCustomList", 1);
	}

	@Override
	public void getRouteBean(String tokenServer, String routeid,
			Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		// tokenServer and routeid are stored as given, without removeNull; a null argument stays
		// null in the map, since HashMap accepts null values.
		param.put("tokenServer", tokenServer);
		param.put("routeid", routeid);
		// tokenId is not a parameter here. It is read from the static MyApplication.deviceToken
		// each time the method runs, so it holds whatever value that field has at that moment.
		param.put("tokenId", StringUtil.removeNull(MyApplication.deviceToken));
		baseDao.callFunction(param, responseListener, this.path + "getRouteBean", 1);
	}

	@Override
	public void searchRecommendRoutes(String tokenServer, String tagIds,
			String cityCode, String dayNum, int pageNo, int pageSize,
			Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", tokenServer);
		param.put("tagIds", StringUtil.removeNull(tagIds));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("dayNum", StringUtil.removeNull(dayNum));
		// Paging values go through the int overload of removeNull here, whereas
		// getRoutesByScenicId and getPrivateCustomList use String.valueOf.
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, responseListener, this.path
				+ "searchRecommendRoutes", 1);
	}

	@Override
	public void getRoutesByScenicId(String tokenServer, String scenicId,
			int pageNo, int pageSize, Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", tokenServer);
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, responseListener, this.path
				+ "getRoutesByScenicId", 1);
	}

	/**
	 * Submits a custom trip request; every field, including tokenServer, goes through removeNull,
	 * unlike the four methods above it.
	 */
	@Override
	public void postPrivateCustom(String tokenServer, String departure,
			String destination, String days, String personNumber,
			String description, Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("departure", StringUtil.removeNull(departure));
		param.put("destination", StringUtil.removeNull(destination));
		param.put("days", StringUtil.removeNull(days));
		param.put("personNumber", StringUtil.removeNull(personNumber));
		param.put("description", StringUtil.removeNull(description));
		baseDao.callFunction(param, responseListener, this.path
				+ "postPrivateCustom", 1);
	}

	/**
	 * Searches hot routes by city, keyword, position, sort order, day count and tags, with every
	 * value, including coordinates and paging, passed through removeNull.
	 */
	@Override
	public void getHotRouteList(String tokenServer,String tokenId,String cityCode, String keyword,
			double lng, double lat, String routeSort, String dayNum,
			String tags, int pageNo, int pageSize,
			Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("keyword", StringUtil.removeNull(keyword));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("routeSort", StringUtil.removeNull(routeSort));
		param.put("dayNum", StringUtil.removeNull(dayNum));
		param.put("tags", StringUtil.removeNull(tags));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, responseListener, this.path
				+ "getHotRouteList", 1);
	}

	/**
	 * Unlike getHotRouteList, this sends no paging, keyword, sort or tag keys, only the two
	 * tokens, the city and the coordinates.
	 */
	@Override
	public void getRecommendRouteList(String tokenServer, String tokenId,
			String cityCode, double lng, double lat,
			Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		baseDao.callFunction(param, responseListener, this.path
				+ "getRecommendRouteList", 1);
	}

}
