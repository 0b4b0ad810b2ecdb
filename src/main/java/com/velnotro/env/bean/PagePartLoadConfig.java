package com.velnotro.env.bean;

import java.util.Map;

/**
 * Load configuration of a page part: the request parameters to send when it loads.
 */
public class PagePartLoadConfig {

	/**
	 * 请求参数，如 cityCode、scenicId
	 */
	private Map<String, String> reqParams;

	public PagePartLoadConfig() {
	}

	public Map<String, String> getReqParams() {
		return reqParams;
	}

	public void setReqParams(Map<String, String> reqParams) {
		this.reqParams = reqParams;
	}

}
