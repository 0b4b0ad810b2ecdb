/*
 * Builds and sends trip and tour requests: each method copies its arguments into a new string map,
 * passing every value through StringUtil.removeNull, then calls the inherited baseDao.callFunction
 * with that map, the caller's listener, the shared path plus an endpoint suffix, and POST. Nothing
 * is returned; any reply reaches the caller only through the listener handed to callFunction. The
 * only state is the fixed path, so calls need no particular order and keep nothing between them.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.TripService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class TripServiceImpl extends BaseService implements TripService {

	/**
	 * Ends in a slash so that appending a suffix gives a full endpoint, for example SERVER_URL
	 * followed by v1/trip/addMyTour; it is built once per instance from
	 * HttpClientConfig.SERVER_URL.
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/trip/";

	@Override
	public void addMyTour(String tokenServer, String routeid, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("routeid", StringUtil.removeNull(routeid));
		// The suffix string, not the Java method name, picks the server route, and the map keys
		// are sent spelled exactly as written here.
		baseDao.callFunction(param, listener, path + "addMyTour", Method.POST);
	}

	@Override
	public void updateMyTourInfo(String tokenServer, String tourid, String startDate, String tourName,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tourid", StringUtil.removeNull(tourid));
		param.put("startDate", StringUtil.removeNull(startDate));
		param.put("tourName", StringUtil.removeNull(tourName));
		baseDao.callFunction(param, listener, path + "updateMyTourInfo", Method.POST);
	}

	@Override
	public void updateMyTourEuipment(String tokenServer, String tourid, String equipId, String ready,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tourid", StringUtil.removeNull(tourid));
		param.put("equipId", StringUtil.removeNull(equipId));
		param.put("ready", StringUtil.removeNull(ready));
		// The ready value goes out as whatever string the caller passes; no conversion to a flag
		// or number happens in this method.
		baseDao.callFunction(param, listener, path + "updateMyTourEuipment", Method.POST);
	}

	@Override
	public void getMyTour(String tokenServer, int pageNo, int pageSize, int isRouteResult, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The int arguments go through an int overload of removeNull that must yield a String,
		// since the map holds only strings.
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		param.put("isRouteResult", StringUtil.removeNull(isRouteResult));
		baseDao.callFunction(param, listener, path + "getMyTour", Method.POST);
	}

	@Override
	public void deleteMyTour(String tokenServer, String tourid, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tourid", StringUtil.removeNull(tourid));
		baseDao.callFunction(param, listener, path + "deleteMyTour", Method.POST);
	}

	@Override
	public void getMyTourEuipment(String tokenServer, String tourid, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tourid", StringUtil.removeNull(tourid));
		baseDao.callFunction(param, listener, path + "getMyTourEuipment", Method.POST);
	}

	@Override
	public void getMyTourDetail(String tokenServer, String tourid, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tourid", StringUtil.removeNull(tourid));
		baseDao.callFunction(param, listener, path + "getMyTourDetail", Method.POST);
	}

	@Override
	public void modifyMyTour(String tokenServer, String myTourJson, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		// The whole tour travels as one JSON string under myTourJson; building it is left to the
		// caller, and this method only places it in the map.
		param.put("myTourJson", StringUtil.removeNull(myTourJson));
		baseDao.callFunction(param, listener, path + "modifyMyTour", Method.POST);		
	}

	/**
	 * Takes isRouteResult before the paging values, unlike getMyTour, so callers must follow each
	 * signature; the map keys make the order irrelevant once sent. This is the only request here
	 * keyed by openId instead of tokenServer.
	 */
	@Override
	public void getOtherTourList(String openId, int isRouteResult, int pageNo, int pageSize,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("openId", StringUtil.removeNull(openId));
		param.put("isRouteResult", StringUtil.removeNull(isRouteResult));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		baseDao.callFunction(param, listener, path + "getOtherTourList", Method.POST);
	}

}
