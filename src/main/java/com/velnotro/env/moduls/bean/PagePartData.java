/*
 * Holds one page part's code, display name, async flag, raw result text and paging settings.
 * Compared with PagePartBean, it swaps the login flag for partName and asyncLoad, and keeps the
 * same result and paging fields.
 */
package com.velnotro.env.moduls.bean;

import com.velnotro.env.bean.PagePartLoadConfig;

/**
 * 页面局部模块数据
 */
public class PagePartData {

	/* 区块Code */
	private String partCd;
	/* 区块名称 */
	private String partName;
	/* 是否异步加载 */
	private boolean asyncLoad;
	/* 区块信息json,采用Gson动态映射为模块对应Bean */
	private String result;

	private PagePartLoadConfig pagePartLoadConfig;

	public String getPartCd() {
		return partCd;
	}

	public void setPartCd(String partCd) {
		this.partCd = partCd;
	}

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * Primitive boolean, so a part counts as not async unless setAsyncLoad(true) is called.
	 */
	public boolean isAsyncLoad() {
		return asyncLoad;
	}

	public void setAsyncLoad(boolean asyncLoad) {
		this.asyncLoad = asyncLoad;
	}

	public PagePartLoadConfig getPagePartLoadConfig() {
		return pagePartLoadConfig;
	}

	public void setPagePartLoadConfig(PagePartLoadConfig pagePartLoadConfig) {
		this.pagePartLoadConfig = pagePartLoadConfig;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
