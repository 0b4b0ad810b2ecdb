/*
 * Stand-in for the Sohu Changyan comment SDK: the app user who comments (isv_refer_id is the
 * user's unique id in the app); not the real SDK.
 */
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {

	public String isv_refer_id;
	public String nickname;
	public String img_url;
}
