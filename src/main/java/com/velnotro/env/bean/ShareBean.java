package com.velnotro.env.bean;

/**
 * Share info of a page.
 */
public class ShareBean {

	/**
	 * 分享地址
	 */
	private String shareUrl;

	public ShareBean() {
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

}
