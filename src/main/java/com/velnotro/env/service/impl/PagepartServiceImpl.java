/*
 * Builds request parameter maps for the page-part endpoints and hands each map to the inherited
 * baseDao, along with the caller's Volley listener, which receives the reply as a String. Each
 * method copies its arguments into a fresh HashMap, mostly through StringUtil.removeNull. It then
 * calls baseDao.callFunction with the shared base path plus the endpoint name and the flag 1. The
 * only field is that fixed base path. Two methods also merge a caller-supplied map of extra
 * parameters into the request.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.PagepartService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PagepartServiceImpl extends BaseService implements
		PagepartService {

	/**
	 * Base URL for every endpoint here; each method appends its own name, e.g. SERVER_URL +
	 * "v1/pagepart/getPagePartConfig".
	 */
	private final String path = HttpClientConfig.SERVER_URL
			+ "v1/pagepart/";

	/**
	 * Sends page, scenic, tour, location, paging and map parameters to getPagePartDatas; pageNo
	 * and pageSize are primitives, so String.valueOf turns 2 into "2".
	 */
	@Override
	public void getPagePartDatas(String tokenServer,String tokenId, String pageCd, String scenicId,
			String tourid, double lng, double lat, int pageNo, int pageSize,String mapParams,
			Listener<String> responseListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("pageCd", StringUtil.removeNull(pageCd));
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("tourid", StringUtil.removeNull(tourid));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		// String.valueOf is used here rather than removeNull, so a null mapParams is stored as the
		// four-letter text "null".
		param.put("mapParams", String.valueOf(mapParams));
		baseDao.callFunction(param, responseListener, this.path + "getPagePartDatas", 1);
	}

	/**
	 * Sends the same fields as getPagePartDatas plus pagePartCd and needLogin; putting pageCd last
	 * has no effect, because a HashMap keeps no insertion order.
	 */
	@Override
	public void getPagePartDetailData(String tokenServer,String tokenId,
			String pageCd, String pagePartCd,String needLogin,String scenicId,String tourid,
			double lng,double lat,int pageNo,int pageSize,String mapParams, Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("pagePartCd", StringUtil.removeNull(pagePartCd));
		param.put("needLogin", StringUtil.removeNull(needLogin));
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("tourid", StringUtil.removeNull(tourid));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		param.put("mapParams", String.valueOf(mapParams));
		param.put("pageCd", StringUtil.removeNull(pageCd));
		baseDao.callFunction(param, responseListener, this.path
				+ "getPagePartDetailData", 1);
	}
	/**
	 * Fetches a page's part configuration, reusing the scenicId argument as an identifier whose
	 * key depends on the page code.
	 */
	@Override
	public void getPagePartConfig(String tokenServer,String tokenId,String pageCd,
			String  scenicId,double lng,double lat,int pageNo,int pageSize, Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("pageCd", StringUtil.removeNull(pageCd));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		// Only one of cityCode, restaurantno or scenicId is sent. With scenicId "X", pageCd
		// "PAGE_HOME_PAGE" gives cityCode=X, "PAGE_RESTAURANT_DETAIL" gives restaurantno=X, and
		// any other code gives scenicId=X.
		if(StringUtil.removeNull(pageCd).equals("PAGE_HOME_PAGE")){
			param.put("cityCode", StringUtil.removeNull(scenicId));
		}else if(StringUtil.removeNull(pageCd).equals("PAGE_RESTAURANT_DETAIL")){
			param.put("restaurantno", StringUtil.removeNull(scenicId));
		}else{
			param.put("scenicId", StringUtil.removeNull(scenicId));
		}
		baseDao.callFunction(param, responseListener, this.path
				+ "getPagePartConfig", 1);
	}

	/**
	 * Sends every identifier key at once, then lets the caller's map add or change parameters
	 * before the request goes out.
	 */
	@Override
	public void getPagePartDeatil(String tokenServer, String tokenId,
			String pageCd, String partCd, String cityCode, String scenicId,
			String restaurantno, String tourid, double lng, double lat,
			int pageNo, int pageSize, Map<String, String> map,Listener<String> responseListener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("pageCd", StringUtil.removeNull(pageCd));
		param.put("partCd", StringUtil.removeNull(partCd));
		param.put("cityCode", StringUtil.removeNull(cityCode));
		param.put("scenicId", StringUtil.removeNull(scenicId));
		param.put("restaurantno", StringUtil.removeNull(restaurantno));
		param.put("tourid", StringUtil.removeNull(tourid));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		param.put("pageNo", StringUtil.removeNull(pageNo));
		param.put("pageSize", StringUtil.removeNull(pageSize));
		// A null map is skipped. Otherwise putAll runs after the fixed keys, so an entry such as
		// pageNo="3" in map replaces the pageNo built from the argument.
		if (map != null) {
			param.putAll(map);
		}
		baseDao.callFunction(param, responseListener, this.path
				+ "getPagePartDeatil", 1);
	}

	/**
	 * Requests one part's data from partCd, location and caller-supplied extras.
	 */
	@Override
	public void getPagePartData(String tokenServer,String tokenId,String partCd,double lng,double lat,Map<String, String> map,
				Listener<String> responseListener) {
		Map<String,String> param = new HashMap<String,String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("tokenId", StringUtil.removeNull(tokenId));
		param.put("partCd", StringUtil.removeNull(partCd));
		param.put("lng", StringUtil.removeNull(lng));
		param.put("lat", StringUtil.removeNull(lat));
		// There is no null check here, so map must be non-null or HashMap.putAll throws
		// NullPointerException; its entries also override the five fixed keys.
		param.putAll(map);
		// iteStrMap runs on the merged map after the caller's entries are added, so it sees every
		// parameter that will be sent.
		StringUtil.iteStrMap(param);
		baseDao.callFunction(param, responseListener, this.path
				+ "getPagePartData", 1);
	}
}
