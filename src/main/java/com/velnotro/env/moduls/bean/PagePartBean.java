/*
 * Describes one page part as received: its code, login requirement, raw result text and paging
 * settings, each behind a plain accessor.
 */
package com.velnotro.env.moduls.bean;

import com.velnotro.env.bean.PagePartLoadConfig;

/**
 * 页面局部模块Bean
 */
public class PagePartBean  {

	/* 区块名称 */
	private String partCd;
	/* 是否需要登陆 1：需要登陆0：不用登陆 */
	private String needLogin;
	/* 区块信息json,采用Gson动态映射为模块对应Bean */
	private String result;

	/** 分页需要的配置信息 */
	private PagePartLoadConfig pagePartLoadConfig;

	public String getPartCd() {
		return partCd;
	}

	public void setPartCd(String partCd) {
		this.partCd = partCd;
	}

	/**
	 * needLogin is a String, so callers compare text such as "1" or "0"; it is null when never
	 * set.
	 */
	public String getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public PagePartLoadConfig getPagePartLoadConfig() {
		return pagePartLoadConfig;
	}

	public void setPagePartLoadConfig(PagePartLoadConfig pagePartLoadConfig) {
		this.pagePartLoadConfig = pagePartLoadConfig;
	}

}
