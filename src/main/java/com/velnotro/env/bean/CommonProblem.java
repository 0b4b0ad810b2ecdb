package com.velnotro.env.bean;

/**
 * A common problem entry; pageurl is the page that answers it.
 */
public class CommonProblem {

	private String id;
	/**
	 * 问题
	 */
	private String title;
	/**
	 * 问题页面地址
	 */
	private String pageurl;

	public CommonProblem() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returned as stored. Nothing here checks that it is a well-formed page address.
	 */
	public String getPageurl() {
		return pageurl;
	}

	public void setPageurl(String pageurl) {
		this.pageurl = pageurl;
	}

}
