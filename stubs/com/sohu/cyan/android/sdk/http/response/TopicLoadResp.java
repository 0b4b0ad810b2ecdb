/*
 * Stand-in for the Sohu Changyan comment SDK: a topic with its hot comments and one page of its
 * latest comments; not the real SDK.
 */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.List;

public class TopicLoadResp {

	public long topic_id;
	public List<Comment> hots;
	public List<Comment> comments;
}
