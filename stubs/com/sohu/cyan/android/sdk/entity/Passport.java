/*
 * Stand-in for the Sohu Changyan comment SDK: the author of a comment; not the real SDK.
 */
package com.sohu.cyan.android.sdk.entity;

public class Passport {

	public String nickname;
	public String img_url;
}
