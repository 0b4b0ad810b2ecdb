/*
 * Stand-in for the Umeng social SDK: the platforms to share to or sign in with; not the real SDK.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * The real enum has many more platforms, SINA among them.
	 */
	QQ, WEIXIN
}
