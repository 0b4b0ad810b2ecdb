/*
 * Stand-in for the Sohu Changyan comment SDK: one comment (create_time in epoch milliseconds);
 * not the real SDK.
 */
package com.sohu.cyan.android.sdk.entity;

public class Comment {

	public long comment_id;
	public String content;
	public long create_time;
	public float score;
	public Passport passport;
}
