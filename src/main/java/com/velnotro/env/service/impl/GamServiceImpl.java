/*
 * Builds interaction requests against the v1/gam/ endpoint: one for recording a view or praise on
 * a content item, and one for feedback statistics. Each fills a fresh string map and passes it
 * with the listener, path plus the method name, and the literal 1 to baseDao.callFunction.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.GamService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 互动部分接口
 * 
 */
public class GamServiceImpl extends BaseService implements GamService {
	private final String path = HttpClientConfig.SERVER_URL + "v1/gam/";

	// 点赞/浏览操作
	@Override
	public void praiseOperate(String tokenServer, String content_id, int state, int contentType, String openId,
			Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		param.put("content_id", StringUtil.removeNull(content_id));// 内容项id
		// state is sent as given with String.valueOf, without removeNull.
		param.put("state", String.valueOf(state));// 状态 0 浏览 1 点赞
		// contentType 为 0 时不传该参数
		if (contentType != 0) {
			// Only zero is filtered out. contentType 3 sends "3", and a negative value such as -1
			// is also sent as "-1".
			param.put("contentType", String.valueOf(contentType));
		}
		param.put("openId", StringUtil.removeNull(openId));// 用户openId
		baseDao.callFunction(param, listener, path + "praiseOperate", 1);
	}

	// 查询我的反馈统计信息
	@Override
	public void getMyFeedbackStatistics(String tokenServer, int queryPeriod, int handleState, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		// The parameter names do not match the keys sent: queryPeriod goes out as statisticsType
		// and handleState as getItemsFlag. With queryPeriod 2 and handleState 1, the map gets
		// statisticsType "2" and getItemsFlag "1".
		param.put("statisticsType", String.valueOf(queryPeriod));// 统计类型
		param.put("getItemsFlag", String.valueOf(handleState));// 是否查询数据列表
		baseDao.callFunction(param, listener, path + "getMyFeedbackStatistics", 1);
	}
}
