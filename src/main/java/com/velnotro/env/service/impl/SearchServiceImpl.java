/*
 * Builds parameter maps for search endpoints under one base URL and hands each to the inherited
 * baseDao with the caller's listener, returning nothing. Each method creates its own HashMap, so
 * calls share no state besides the final path field and can run in any order.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.SearchService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description : 搜索页面
 *
 */
public class SearchServiceImpl extends BaseService implements SearchService {
	
	/**
	 * Each of the five methods appends its endpoint name to this prefix, so searchScenicInfo
	 * targets SERVER_URL + "v1/scenic/search/searchScenicInfo".
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/scenic/search/";
	
	/**
	 * 清除搜索历史
	 */
	@Override
	public void clearUserSearchHistory (String tokenServer,String tokenId,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		// The tokenId argument is sent under the key "foodno", not "tokenId" as in the other
		// methods, so renaming the key would change what the endpoint receives.
		param.put("foodno",StringUtil.removeNull(tokenId));
		baseDao.callFunction(param,httpListener,path + "clearUserSearchHistory",1);
	}
	/**
	 * 查询用户默认搜索
	 */
	@Override
	public void findUserSearchDefault (String tokenServer,String tokenId,String searchKey,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("tokenId",StringUtil.removeNull(tokenId));
		param.put("searchKey",StringUtil.removeNull(searchKey));
		baseDao.callFunction(param,httpListener,path + "findUserSearchDefault",1);
	}
	/**
     * 更多线路搜索
     */
	@Override
	public void searchMoreRouteInfo (String tokenServer,String tokenId,String searchKey,String dayNum,String themeTags,int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("tokenId",StringUtil.removeNull(tokenId));
		param.put("searchKey",StringUtil.removeNull(searchKey));
		// dayNum and themeTags arrive as Strings and are sent as given, with no parsing here.
		param.put("dayNum",StringUtil.removeNull(dayNum));
		param.put("themeTags",StringUtil.removeNull(themeTags));
		param.put("pageNo",String.valueOf(pageNo));
		param.put("pageSize",String.valueOf(pageSize));
		baseDao.callFunction(param,httpListener,path + "searchMoreRouteInfo",1);
	}
	/**
     * 搜索景区
     */
	@Override
	public void searchScenicInfo (String tokenServer,String tokenId,String searchKey,double lng,double lat,int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("tokenId",StringUtil.removeNull(tokenId));
		param.put("searchKey",StringUtil.removeNull(searchKey));
		// String.valueOf on a double never yields null, so removeNull only ever sees text such as
		// "116.4" for a longitude of 116.4. Very large or very small magnitudes appear in Java's
		// exponent form, for example "1.0E7".
		param.put("lng",StringUtil.removeNull(String.valueOf(lng)));
		param.put("lat",StringUtil.removeNull(String.valueOf(lat)));
		param.put("pageNo",String.valueOf(pageNo));
		param.put("pageSize",String.valueOf(pageSize));
		baseDao.callFunction(param,httpListener,path + "searchScenicInfo",1);
	}
	/**
     * 更多默认商品搜索
     */
	@Override
	public void searchMorePoiInfo (String tokenServer,String tokenId,String searchKey,int searchType,double lng,double lat,int pageNo, int pageSize,final Response.Listener<String> httpListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer",StringUtil.removeNull(tokenServer));
		param.put("tokenId",StringUtil.removeNull(tokenId));
		param.put("searchKey",StringUtil.removeNull(searchKey));
		// searchType is converted with String.valueOf, so 3 is sent as "3"; no range check is made
		// here.
		param.put("searchType",String.valueOf(searchType));
		param.put("lng",StringUtil.removeNull(String.valueOf(lng)));
		param.put("lat",StringUtil.removeNull(String.valueOf(lat)));
		param.put("pageNo",String.valueOf(pageNo));
		param.put("pageSize",String.valueOf(pageSize));
		baseDao.callFunction(param,httpListener,path + "searchMorePoiInfo",1);
	}
}
