/*
 * Sends task-related requests to endpoints under v1/task/: task state checks, claiming, completion
 * with files, city lists, details, trace history, rankings and held places. Each method fills a
 * new map of string parameters, appends the endpoint name to path, and passes everything with the
 * caller's Volley listener and TYPE to the inherited baseDao. completeTask alone goes through
 * callFunctionUploads, with a map of files. Results come back only through the listener, and the
 * class keeps no state beyond its two final fields.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.TaskService;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务模块
 */
public class TaskServiceImpl extends BaseService implements TaskService {

	/**
	 * Base for every URL here, e.g. path + "light" gives SERVER_URL followed by "v1/task/light".
	 */
	private final String path = HttpClientConfig.SERVER_URL+"v1/task/";
		/**
		 * Given as the last argument of each baseDao call in this class.
		 */
		private final int TYPE = 1;
	/**
	 * 获取任务状态getLightState
	 */
	@Override
	public void getLightState(String tokenServer, String poino, double lng,
			double lat, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("poino", StringUtil.removeNull(poino));
		// Coordinates are turned into text with String.valueOf before removeNull, so lng 116.397
		// becomes "116.397"; String.valueOf of a double never yields null.
		param.put("lng", StringUtil.removeNull(String.valueOf(lng)));
		param.put("lat", StringUtil.removeNull(String.valueOf(lat)));
		baseDao.callFunction(param, listener, path+"getLightState", TYPE);
	}
	/**
	 * 认领/领取任务light
	 */
	@Override
	public void light(String tokenServer, String poino, double lng, double lat,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Same keys and conversion as getLightState; only the endpoint name differs.
		param.put("poino", StringUtil.removeNull(poino));
		param.put("lng", StringUtil.removeNull(String.valueOf(lng)));
		param.put("lat", StringUtil.removeNull(String.valueOf(lat)));
		baseDao.callFunction(param, listener, path+"light", TYPE);
		

	}
	/**
	 * 完成任务completeTask
	 */
	@Override
	public void completeTask(String tokenServer, String pointid, double lng,
			double lat, Map<String, File> files, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The point is identified by pointid here, not by poino as in light and getLightState.
		param.put("pointid", StringUtil.removeNull(pointid));
		param.put("lng", StringUtil.removeNull(String.valueOf(lng)));
		param.put("lat", StringUtil.removeNull(String.valueOf(lat)));
		// The files map is passed along with the string parameters to callFunctionUploads; no
		// ErrorListener is taken, unlike SystemServiceImpl.submitSuggest.
		baseDao.callFunctionUploads(files,param, listener, path+"completeTask", TYPE);

	}
	/**
	 * 获取某城市热点列表getTaskList
	 */
	@Override
	public void getTaskList(String tokenServer, String cityCode, double lng,
			double lat, int pageNo, int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		// Here the doubles go straight into a removeNull overload rather than through
		// String.valueOf first, so their text form is whatever that overload produces.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path+"getTaskList", TYPE);

	}
	/**
	 * 根据ID获取任务详情getTaskById 
	 */
	@Override
	public void getTaskById(String tokenServer, String missionId, double lng,
			double lat, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("missionId", StringUtil.removeNull(missionId));
		// Same direct double-to-removeNull conversion as getTaskList, sent with missionId.
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		baseDao.callFunction(param, listener, path+"getTaskById", TYPE);
	}
	/**
	 * 查看我的照亮足迹getMyLightTrace
	 */

	@Override
	public void getMyLightTrace(String tokenServer, int withRecords,
			int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// Only withRecords and pageSize are sent with the token, with no pageNo, so no page can be
		// chosen through this method.
		param.put("withRecords", StringUtil.removeNull(withRecords));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path+"getMyLightTrace", TYPE);

	}
	/**
	 * 我的亮点/我的点亮排行getMyLightRankList
	 */
	@Override
	public void getMyLightRankList(String tokenServer, String poino, int pageNo,
			int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// poino is sent with the paging values, each int converted by removeNull.
		param.put("poino", StringUtil.removeNull(poino));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path+"getMyLightRankList", TYPE);

	}
	/**
	 * 查看我的点亮列表getMyTraceItemList
	 */
	@Override
	public void getMyTraceItemList(String tokenServer, int hasCategory,
			int pageNo, int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// hasCategory is an int passed through removeNull alongside the paging values.
		param.put("hasCategory", StringUtil.removeNull(hasCategory));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path+"getMyTraceItemList", TYPE);

	}
	/**
	 * 我占领的地盘 getMyHoldPlaceList
	 */
	@Override
	public void getMyHoldPlaceList(String tokenServer, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// Only the token is sent; the user's held places come back via listener.
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyHoldPlaceList", TYPE);

	}
	/**
	 * 地盘规则说明 getHoldPlaceRuleUrl
	 */
	@Override
	public void getHoldPlaceRuleUrl(Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// As in SystemServiceImpl.getHotestXzqhList, the map has one entry with an empty key and
		// an empty value rather than none.
		param.put("", "");
		baseDao.callFunction(param, listener, path+"getHoldPlaceRuleUrl", TYPE);

	}
	/**
	 * 他人占领的地盘列表getOtherHoldPlaceLis 
	 */
	@Override
	public void getOtherHoldPlaceLis(String openId, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// No tokenServer is sent; only openId selects whose held places are listed.
		param.put("openId", StringUtil.removeNull(openId));
		baseDao.callFunction(param, listener, path+"getOtherHoldPlaceLis", TYPE);
	}

}
