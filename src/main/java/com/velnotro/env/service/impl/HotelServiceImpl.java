/*
 * Builds requests for the hotel module: each method fills a fresh String map and passes it, with
 * the caller's Volley listener and a URL made of the shared v1/hotel/ prefix plus the method name,
 * to the inherited baseDao. Four methods post, while getHotelOrderList uses callFunctionGet with
 * GET. The session token comes from a caller argument in most methods, from MyApplication in
 * hotelList, and is absent in getHotelOrderList; hotelDetail also adds the device token.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.HotelService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 景区酒店模块接口实现
 **/
public class HotelServiceImpl extends BaseService implements HotelService {

	private final String path = HttpClientConfig.SERVER_URL+"v1/hotel/";
	
	public HotelServiceImpl(){
		
	}
	
	@Override
	public void hotelList(String scenicid, String cityCode, int pageNo,
			int pageSize, double lng, double lat, String keyword,
			String sortType, String starRatedId, String priceRangeType,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// The token is read from MyApplication instead of a parameter and, unlike the other string
		// values, is not passed through StringUtil.removeNull.
		param.put("tokenServer", MyApplication.getTokenServer());
		param.put("scenicid", StringUtil.removeNull(scenicid));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		// Coordinates become Double.toString text, so a longitude of 120.5 is sent as "120.5".
		param.put("lng", String.valueOf(lng));
		param.put("lat", String.valueOf(lat));
		param.put("keyword", StringUtil.removeNull(keyword));
		param.put("sortType", StringUtil.removeNull(sortType));
		param.put("starRatedId", StringUtil.removeNull(starRatedId));
		param.put("priceRangeType", StringUtil.removeNull(priceRangeType));
		baseDao.callFunction(param, listener, path+"hotelList", Request.Method.POST);
	}

	@Override
	public void hotelDetail(String tokenServer, String hotelId,
			String comeDate, String leaveDate, int source, int pageNo,
			int pageSize, double lng, double lat,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("hotelId", StringUtil.removeNull(hotelId));
		param.put("comeDate", StringUtil.removeNull(comeDate));
		param.put("leaveDate", StringUtil.removeNull(leaveDate));
		// The numeric values here are passed to StringUtil.removeNull, whereas hotelList formats
		// the same kinds of values with String.valueOf.
		param.put("source", StringUtil.removeNull(source));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		// Adds the device token held in MyApplication.deviceToken under the key tokenId, in
		// addition to the session token.
		param.put("tokenId", StringUtil.removeNull(MyApplication.deviceToken));
		baseDao.callFunction(param, listener, path+"hotelDetail", Request.Method.POST);
	}

	@Override
	public void orderHotel(String tokenServer, String hotelId,
			String roomId, String ratePlanId,
			String comeDate, String leaveDate, int source,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("hotelId", StringUtil.removeNull(hotelId));
		param.put("roomId", StringUtil.removeNull(roomId));
		param.put("ratePlanId", StringUtil.removeNull(ratePlanId));
		param.put("comeDate", StringUtil.removeNull(comeDate));
		param.put("leaveDate", StringUtil.removeNull(leaveDate));
		param.put("source", StringUtil.removeNull(source));
		baseDao.callFunction(param, listener, path+"orderHotel", Request.Method.POST);
	}

	@Override
	public void orderList(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"orderList", Request.Method.POST);

	}

	@Override
	public void getHotelOrderList(String cityCode, double lng, double lat,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		// Only this endpoint uses callFunctionGet with Request.Method.GET and sends no
		// tokenServer; how the map is attached to a GET request is left to baseDao.
		baseDao.callFunctionGet(param, listener, path+"getHotelOrderList", Request.Method.GET);
	}

}
