/*
 * Exposes system-level server endpoints as asynchronous requests whose results arrive through
 * Volley listeners: favourites, system properties, feedback with file uploads, usage statistics,
 * share links, push messages, locations and update logs. Every method builds a new string map,
 * joins an endpoint name onto path, and passes both to one of three inherited baseDao methods.
 * Most requests use callFunction with TYPE; some use callFunctionGet with a literal 0;
 * submitSuggest uses callFunctionUploads2 with files and an ErrorListener. The overloaded
 * cancelCollect methods show the split: the form without a type goes through callFunction, the
 * form with a type through callFunctionGet. The class holds only its final path and TYPE.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.SystemService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统模块
 * 
 */
public class SystemServiceImpl extends BaseService implements SystemService {

	/**
	 * Every endpoint URL is this base plus a method name, e.g. path + "myCollect" gives SERVER_URL
	 * followed by "v1/system/myCollect".
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/system/";
	/**
	 * Handed to callFunction and callFunctionUploads2; the callFunctionGet calls pass a literal 0
	 * instead.
	 */
	private final int TYPE = 1;

	/**
	 * 收藏列表myCollect
	 */
	@Override
	public void myCollect(String tokenServer, int type, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Integers are converted with String.valueOf, so type 2, pageNo 1 and pageSize 10 go out
		// as "2", "1" and "10".
		param.put("type", String.valueOf(type));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path + "myCollect", TYPE);
	}

	/**
	 * 根据位置id收藏（收藏单个地址）collect
	 */
	@Override
	public void collect(String tokenServer, String poino, int type,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// poino names the place to collect and type its kind; type is sent as its decimal string.
		param.put("poino", StringUtil.removeNull(poino));
		param.put("type", String.valueOf(type));
		baseDao.callFunction(param, listener, path + "collect", TYPE);
	}

	/**
	 * 取消收藏-cancelCollect
	 */
	@Override
	public void cancelCollect(String tokenServer, String poino,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Without a type, only the token and poino are sent; the overload below adds type and
		// switches to callFunctionGet.
		param.put("poino", StringUtil.removeNull(poino));
		baseDao.callFunction(param, listener, path + "cancelCollect", TYPE);
	}

	/**
	 * 获取系统参数值-getPropertiesByKey
	 */
	@Override
	public void getPropertiesByKey(String key, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Only the key is sent, with no tokenServer, and the request goes through callFunctionGet
		// with 0 in place of TYPE.
		param.put("key", StringUtil.removeNull(key));
		baseDao.callFunctionGet(param, listener, path + "getPropertiesByKey", 0);
	}

	/**
	 * 根据方案id或线路id取消收藏 cancelcollect
	 */
	@Override
	public void cancelCollect(String tokenServer, String poino, int type,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("poino", StringUtil.removeNull(poino));
		// Here the int type passes through a removeNull overload that accepts an int, rather than
		// String.valueOf as in collect.
		param.put("type", StringUtil.removeNull(type));
		baseDao.callFunctionGet(param, listener, path + "cancelCollect", 0);
	}

	/**
	 * 获取服务协议Url getAgreementUrl
	 */
	@Override
	public void getAgreementUrl(Listener<String> listener) {
		// An empty map is passed because this request carries no arguments.
		Map<String, String> param = new HashMap<String, String>();
		baseDao.callFunctionGet(param, listener, path + "getAgreementUrl", 0);
	}

	/**
	 * 天气输出 getWeatherUrl
	 */
	@Override
	public void getWeatherUrl(String cityCode, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Only cityCode is sent, through callFunctionGet with 0.
		param.put("cityCode", StringUtil.removeNull(cityCode));
		baseDao.callFunctionGet(param, listener, path + "getWeatherUrl", 0);
	}

	/**
	 * 提交反馈/求助 submitSuggest
	 */
	@Override
	public void submitSuggest(String tokenServer, String tokenId,
			String content, Map<String, File> files, String pid, String lng,
			String lat, int type, String refid, String title, String location,
			String cityCode, Listener<String> listener,
			ErrorListener errorListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("content", StringUtil.removeNull(content));
		param.put("title", StringUtil.removeNull(title));
		param.put("location", StringUtil.removeNull(location));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		// pid is added only when removeNull(pid) is not the empty string, so in that case the key
		// is absent from the request rather than sent blank; every other key is always present.
		if (!StringUtil.removeNull(pid).equals("")) {
			param.put("pid", StringUtil.removeNull(pid));
		}
		param.put("lng", String.valueOf(lng));
		param.put("lat", String.valueOf(lat));
		param.put("type", String.valueOf(type));
		param.put("refid", StringUtil.removeNull(refid));
		// This is the only method here that takes files and an ErrorListener; both are passed to
		// callFunctionUploads2 together with the string parameters and listener.
		baseDao.callFunctionUploads2(files, param, listener, errorListener,
				path + "submitSuggest", TYPE);

	}

	/**
	 * 发送APP的统计信息 postAppAction
	 */
	@Override
	public void postAppAction(String tokenServer, String tokenId, int appType,
			int actionType, String pageId, String actionTime, String version,
			String deviceType, String network, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		// appType and actionType are ints converted by the int overload of removeNull; all nine
		// keys are always present in the map.
		param.put("appType", StringUtil.removeNull(appType));
		param.put("actionType", StringUtil.removeNull(actionType));
		param.put("pageId", StringUtil.removeNull(pageId));
		param.put("actionTime", StringUtil.removeNull(actionTime));
		param.put("version", StringUtil.removeNull(version));
		param.put("deviceType", StringUtil.removeNull(deviceType));
		param.put("network", StringUtil.removeNull(network));
		baseDao.callFunction(param, listener, path + "postAppAction", TYPE);
	}

	/**
	 * 获取分享链接 getShareUrl
	 */
	@Override
	public void getShareUrl(String tokenServer, String custom_app_category,
			String custom_app_bid, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The keys keep the underscored parameter names, custom_app_category and custom_app_bid.
		param.put("custom_app_category",
				StringUtil.removeNull(custom_app_category));
		param.put("custom_app_bid", StringUtil.removeNull(custom_app_bid));
		baseDao.callFunction(param, listener, path + "getShareUrl", TYPE);
	}

	/**
	 * 获取我的建议反馈 getMySuggests
	 */
	@Override
	public void getMySuggests(String tokenServer, int pageNo, int pageSize,
			int type, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		// Paging and the int type filter are all sent as decimal strings via String.valueOf.
		param.put("type", String.valueOf(type));
		baseDao.callFunction(param, listener, path + "getMySuggests", TYPE);
	}

	/**
	 * 获取我的建议反馈详情 getMySuggestDetail
	 */
	@Override
	public void getMySuggestDetail(String tokenServer, String fid,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// fid selects the single feedback entry whose detail is returned through listener.
		param.put("fid", StringUtil.removeNull(fid));
		baseDao.callFunction(param, listener, path + "getMySuggestDetail", TYPE);
	}

	/**
	 * 获取我的收藏列表 myCollection
	 */
	@Override
	public void getMyCollection(String tokenServer, int type, int pageNo,
			int pageSize, Listener<String> listener) {
		// Takes the same four parameters and builds the same map as myCollect, but calls the
		// getMyCollection endpoint.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("type", String.valueOf(type));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path + "getMyCollection", TYPE);
	}

	/**
	 * 获取常见问题 getGamFaqInfo
	 */
	@Override
	public void getGamFaqInfo(String searchKey, int pageNo, int pageSize,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// searchKey is the only filter and no token is sent, so this request does not depend on a
		// signed-in user.
		param.put("searchKey", StringUtil.removeNull(searchKey));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path + "getGamFaqInfo", TYPE);
	}

	/**
	 * 获取推送信息列表 getPushInfo
	 */
	@Override
	public void getPushInfo(String tokenServer, String token, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Both tokenServer and a separate token value are sent, each through removeNull.
		param.put("token", StringUtil.removeNull(token));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path + "getPushInfo", TYPE);
	}

	/**
	 * 根据经纬度获取省市区 getLocation
	 */
	@Override
	public void getLocation(String lng, String lat, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Coordinates arrive as strings and are sent through removeNull without any numeric check
		// here.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		baseDao.callFunction(param, listener, path + "getLocation", TYPE);
	}

	/**
	 * 中心城区列表 getXzqhList
	 */
	@Override
	public void getXzqhList(String updateTime, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Only updateTime is sent with the request.
		param.put("updateTime", StringUtil.removeNull(updateTime));
		baseDao.callFunction(param, listener, path + "getXzqhList", TYPE);
	}

	/**
	 * 【我的】中心城区列表 getHotestXzqhList
	 */
	@Override
	public void getHotestXzqhList(Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Unlike getAgreementUrl, which sends an empty map, this map carries one entry with an
		// empty key and an empty value.
		param.put("", "");
		baseDao.callFunction(param, listener, path + "getHotestXzqhList", TYPE);
	}

	/**
	 * 获取指定版本的更新日志 getUpdateLogByVersion
	 */
	@Override
	public void getUpdateLogByVersion(String version, int type,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("version", StringUtil.removeNull(version));
		// version goes through removeNull and type through its int overload; the request uses
		// callFunctionGet with 0.
		param.put("type", StringUtil.removeNull(type));
		baseDao.callFunctionGet(param, listener, path + "getUpdateLogByVersion",
				0);
	}

	/**
	 * 【首页】搭乘信息轮播列表 getCarouselList
	 */
	@Override
	public void getCarouselList(String tokenServer, String cityCode,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// These two values go into the map without removeNull, unlike the other methods in this
		// class.
		param.put("tokenServer", tokenServer);
		param.put("cityCode", cityCode);
		baseDao.callFunction(param, listener, path + "getCarouselList", TYPE);
	}

	/**
	 * 我的流播消息统计(首页) getMyPushMessageStatistics
	 */
	@Override
	public void getMyPushMessageStatistics(String tokenServer, String tokenId,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Sends just the two tokens; the counts come back through listener.
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		baseDao.callFunction(param, listener, path
				+ "getMyPushMessageStatistics", TYPE);
	}

	/**
	 * 我的流波消息列表(首页) getMyPushMessageList
	 */
	@Override
	public void getMyPushMessageList(String tokenServer, String tokenId,
			String messageType, int pageNo, int pageSize,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		// messageType is sent as a string, while pageNo and pageSize use the int removeNull
		// overload instead of String.valueOf.
		param.put("messageType", StringUtil.removeNull(messageType));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path + "getMyPushMessageList",
				TYPE);
	}

	/**
	 * 添加到已读日志(首页) addPushFlowReadLog
	 */
	@Override
	public void addPushFlowReadLog(String tokenServer, String tokenId,
			String pushid, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("pushid", StringUtil.removeNull(pushid));
		baseDao.callFunctionGet(param, listener, path + "getMyPushMessageList",
				0);
	}

	/**
	 * 清除所有消息(首页) clearPushFlowMessage
	 */
	@Override
	public void clearPushFlowMessage(String tokenServer, String tokenId,
			String messageType, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Sends the same keys as getMyPushMessageList without the paging values.
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("messageType", StringUtil.removeNull(messageType));
		baseDao.callFunction(param, listener, path + "clearPushFlowMessage",
				TYPE);
	}

}
