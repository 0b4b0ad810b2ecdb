/*
 * Holds the two profile values read from the WeChat sign-in reply, both text and null until set.
 */
package com.velnotro.env.bean;

/**
 * WeChat profile as the sign-in returns it.
 */
public class WxUserInfo {

	private String nickname;
	/**
	 * 头像
	 */
	private String headimgurl;

	public WxUserInfo() {
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

}
