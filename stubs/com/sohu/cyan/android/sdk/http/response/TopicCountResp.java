/*
 * Stand-in for the Sohu Changyan comment SDK: the number of comments of a topic; not the real SDK.
 */
package com.sohu.cyan.android.sdk.http.response;

public class TopicCountResp {

	public int count;
}
