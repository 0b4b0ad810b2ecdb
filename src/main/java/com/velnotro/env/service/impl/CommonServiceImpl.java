/*
 * Fetches signed image URLs through two requests to the v1/common/ endpoint. Both build a fresh
 * string map from their arguments and hand it to baseDao.callFunction with the listener, path plus
 * the method name, and the literal 1. The paged variant adds a point-of-interest number and page
 * values.
 */
package com.velnotro.env.service.impl;

import com.android.volley.Response.Listener;
import com.velnotro.env.config.HttpClientConfig;
import com.velnotro.env.service.BaseService;
import com.velnotro.env.service.CommonService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共部分接口
 * 
 */
public class CommonServiceImpl extends BaseService implements CommonService {
	private final String path = HttpClientConfig.SERVER_URL + "v1/common/";

	// 获取文件图片地址
	@Override
	public void getFileSignedUrl(int type, String refid, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		// type is an int, so the int overload of StringUtil.removeNull is used. refid is a String.
		param.put("type", StringUtil.removeNull(type));// 类型 1 商品编号
		param.put("refid", StringUtil.removeNull(refid));// 关联编号
		baseDao.callFunction(param, listener, path + "getFileSignedUrl", 1);
	}

	// 分页获取文件图片地址
	@Override
	public void getImgInfo(int type, String poiNo, int pageNo, int pageSize, Listener<String> listener) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("type", StringUtil.removeNull(type));// 资源类型 1 景区 2 酒店 3餐厅
		// The poiNo argument is sent under the lowercase key poino.
		param.put("poino", StringUtil.removeNull(poiNo));// 景区，酒店,餐厅编号
		param.put("pageNo", StringUtil.removeNull(pageNo));// 页号
		param.put("pageSize", StringUtil.removeNull(pageSize));// 每页大小
		baseDao.callFunction(param, listener, path + "getImgInfo", 1);
	}
}
