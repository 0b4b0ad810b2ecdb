/*
 * Issues the invite module's two POST calls through the inherited baseDao: one sends only the
 * session token, the other adds paging values, and both target the v1/invite/ prefix followed by
 * the method name.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.InviteService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请模块接口实现
 **/
public class InviteServiceImpl extends BaseService implements InviteService {

	private final String path = HttpClientConfig.SERVER_URL+"v1/invite/";
	
	public InviteServiceImpl(){
		
	}

	@Override
	public void getMyInviteCode(String tokenServer, Response.Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		baseDao.callFunction(param, listener, path+"getMyInviteCode", Request.Method.POST);
	}

	@Override
	public void getMyInviteFlow(String tokenServer, int pageNo, int pageSize,
			Response.Listener<String> listener) {
		// pageNo and pageSize become decimal text, for instance 2 and 10 give "2" and "10", with
		// no range check here.
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));
		param.put("pageNo", String.valueOf(pageNo));
		param.put("pageSize", String.valueOf(pageSize));
		baseDao.callFunction(param, listener, path+"getMyInviteFlow", Request.Method.POST);
	}

}
