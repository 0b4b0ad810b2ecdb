/*
 * Builds commodity requests against the v1/commodity/ endpoint. Each method fills a fresh string
 * map and hands it, the caller's listener, path plus the method name, and the literal 1 to
 * baseDao.callFunction. The list query pages and sorts by scenic area and tags. The detail query
 * adds the device token read from the static MyApplication.deviceToken.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.CommodityService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品部分接口
 * 
 */
public class CommodityServiceImpl extends BaseService implements CommodityService {
	/**
	 * Computed once per instance from SERVER_URL, so getCommodityDetail targets SERVER_URL +
	 * "v1/commodity/getCommodityDetail".
	 */
	private final String path = HttpClientConfig.SERVER_URL + "v1/commodity/";

	// 通过景区编码获取商品列表
	@Override
	public void getCommodityListByScenic(String scenicno, String tags, int pageNo, int pageSize, int sortby, int sortorder,
			Listener<String> listener) {
		// sortby and sortorder are added to the map alongside the paging values.
		Map<String, String> param = new HashMap<String, String>();
		param.put("scenicno", StringUtil.removeNull(scenicno));// 景区编号
		param.put("tags", StringUtil.removeNull(tags));// 商品标签
		param.put("pageNo", StringUtil.removeNull(pageNo));// 页号
		param.put("pageSize", StringUtil.removeNull(pageSize));// 每页大小
		param.put("sortby", StringUtil.removeNull(sortby));
		param.put("sortorder", StringUtil.removeNull(sortorder));
		baseDao.callFunction(param, listener, path + "getCommodityListByScenic", 1);
	}

	// 通过商品编号获取商品详细
	@Override
	public void getCommodityDetail(String tokenServer, String commodityno, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("tokenServer", StringUtil.removeNull(tokenServer));// 账户令牌
		// Read from static MyApplication.deviceToken at call time rather than taken as a
		// parameter. Whatever value that field holds when the method runs is what gets sent.
		param.put("tokenId", StringUtil.removeNull(MyApplication.deviceToken));// 设备编号
		param.put("commodityno", StringUtil.removeNull(commodityno));// 商品编号
		baseDao.callFunction(param, listener, path + "getCommodityDetail", 1);
	}
}
