/*
 * Wraps the points module's five endpoints: each method places the session token, and for the flow
 * query the page number and size, into a new String map and posts it with the caller's Volley
 * listener to the v1/integral/ prefix plus the method's name via the inherited baseDao.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.IntegralService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分模块接口实现
 **/
public class IntegralServiceImpl extends BaseService implements IntegralService {

	private final String path = HttpClientConfig.SERVER_URL+"v1/integral/";
	
	public IntegralServiceImpl(){
		
	}
	
	@Override
	public void getMyIntegral(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyIntegral", Request.Method.POST);
	}

	@Override
	public void getMyIntegralFlow(String tokenServer, int pageNo, int pageSize,
			Response.Listener<String> listener) {
		// Page values are sent as decimal text, so pageNo 1 with pageSize 15 posts "1" and "15";
		// nothing here rejects zero or negative numbers.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path+"getMyIntegralFlow", Request.Method.POST);
	}
	@Override
	public void sign(String tokenServer, Response.Listener<String> listener) {
		// Carries no argument beyond the token; each call sends a separate request, and any limit
		// on repeated calls is not enforced here.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"sign", Request.Method.POST);
	}

	@Override
	public void getAllIntegralRule(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getAllIntegralRule", Request.Method.POST);
	}

	@Override
	public void getMyAchieve(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyAchieve", Request.Method.POST);
	}

}
