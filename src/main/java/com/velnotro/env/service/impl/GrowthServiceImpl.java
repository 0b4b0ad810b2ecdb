/*
 * Turns each growth-module call into an HTTP POST: a method copies its arguments into a new String
 * map, mostly converting int arguments with String.valueOf and sending string ones through
 * StringUtil.removeNull, then hands the map, the caller's Volley listener and the endpoint URL to
 * the inherited baseDao. The URL is the shared path prefix plus the method's own name, so nothing
 * but that final prefix is shared between calls and they may be made in any order. Every method
 * sends the session token under the key tokenServer.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.GrowthService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员等级俱乐部模块(增长值)接口实现
 **/
public class GrowthServiceImpl extends BaseService implements GrowthService {

	/**
	 * Prefix shared by every endpoint here; for example getMyGrowthFlow posts to SERVER_URL
	 * followed by v1/growth/getMyGrowthFlow, and since the parts are joined with no separator,
	 * SERVER_URL must end with a slash for the URL to be well formed.
	 */
	private final String path = HttpClientConfig.SERVER_URL+"v1/growth/";
	
	public GrowthServiceImpl(){
		
	}
	
	@Override
	public void getMyGrowthFlow(String tokenServer, int pageNo, int pageSize,
			Response.Listener<String> listener) {
		// Paging values go as decimal text, so pageNo 3 and pageSize 20 arrive as "3" and "20"; no
		// range check is made here, so zero or negative values reach the server unchanged.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path+"getMyGrowthFlow", Request.Method.POST);
	}

	@Override
	public void getMyGrowthInfo(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyGrowthInfo", Request.Method.POST);
	}

	@Override
	public void getMyGrowthLevelInfo(String tokenServer,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyGrowthLevelInfo", Request.Method.POST);
	}

	@Override
	public void sendInviteApply(String tokenServer, String phoneNumber,
			Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
		baseDao.callFunction(param, listener, path+"sendInviteApply", Request.Method.POST);
	}

	@Override
	public void ackInviteApply(String tokenServer, String inviteid,
			int ackAction, Response.Listener<String> listener) {
		// No value of ackAction is checked here; any int is sent as its decimal text alongside the
		// invite id.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("inviteid", StringUtil.removeNull(inviteid));
		param.put("ackAction", String.valueOf(ackAction));
		baseDao.callFunction(param, listener, path+"ackInviteApply", Request.Method.POST);
	}

	@Override
	public void getMyInviteInfo(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyInviteInfo", Request.Method.POST);
	}

	@Override
	public void getGrowthInfoByPhoneNumber(String tokenServer,
			String phoneNumber, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("phoneNumber", StringUtil.removeNull(phoneNumber));
		baseDao.callFunction(param, listener, path+"getGrowthInfoByPhoneNumber", Request.Method.POST);
	}

	@Override
	public void getMermberComodity(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMermberComodity", Request.Method.POST);
	}

	@Override
	public void getMermberPrivilegey(String tokenServer, int privilegeType,
			Response.Listener<String> listener) {
		// Unlike the other int parameters in this class, privilegeType is passed to
		// StringUtil.removeNull rather than String.valueOf.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("privilegeType", StringUtil.removeNull(privilegeType));
		baseDao.callFunction(param, listener, path+"getMermberPrivilegey", Request.Method.POST);
	}

}
