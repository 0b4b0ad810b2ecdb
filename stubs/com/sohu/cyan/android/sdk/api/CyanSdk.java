/*
 * Stand-in for the Sohu Changyan comment SDK: a small working replacement that keeps everything
 * in memory for the life of the process; not the real SDK and no service is reached. Topics are
 * made on first use of their source id; comments are written by the account set through
 * setAccountInfo; answers reach the listeners on the main thread. The comment list and the
 * comment editor are plain dialogs.
 */
package com.sohu.cyan.android.sdk.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyanSdk {

	/** Icons the real SDK's screens show; kept, not used by the stand-in's dialogs. */
	public static Bitmap ico20;
	public static Bitmap ico21;

	private static CyanSdk instance;

	private static class Topic {
		long id;
		String sourceId;
		String title;
		/** Latest first. */
		final List<Comment> comments = new ArrayList<Comment>();
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<String, Topic> topicsBySource = new HashMap<String, Topic>();
	private final Map<Long, Topic> topicsById = new HashMap<Long, Topic>();
	private long nextTopicId = 1;
	private long nextCommentId = 1;
	private AccountInfo account;

	private CyanSdk() {
	}

	public static synchronized CyanSdk getInstance(Context context) {
		if (instance == null) {
			instance = new CyanSdk();
		}
		return instance;
	}

	public void setAccountInfo(AccountInfo accountInfo, final CallBack callBack) {
		synchronized (this) {
			account = accountInfo;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callBack != null) {
					callBack.success();
				}
			}
		});
	}

	public void logOut() throws CyanException {
		synchronized (this) {
			account = null;
		}
	}

	/**
	 * Loads the topic of topicSourceId (made when new): hots stay empty, as nobody votes here;
	 * comments holds page pageNo of the latest comments, pageSize a page.
	 */
	public void loadTopic(String topicSourceId, String topicUrl, String title, String summary,
			int pageSize, int pageNo, String orderBy, String style, int depth, int subSize,
			final CyanRequestListener<TopicLoadResp> listener) {
		final TopicLoadResp resp = new TopicLoadResp();
		synchronized (this) {
			Topic topic = topic(topicSourceId, title);
			resp.topic_id = topic.id;
			resp.hots = new ArrayList<Comment>();
			int from = Math.max(0, (pageNo - 1) * pageSize);
			int to = Math.min(topic.comments.size(), from + pageSize);
			resp.comments = from < to ? new ArrayList<Comment>(topic.comments.subList(from, to))
					: new ArrayList<Comment>();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRequestSucceeded(resp);
			}
		});
	}

	/** The number of comments of the topic (by topicId when above 0, else by topicSourceId). */
	public void getCommentCount(String topicSourceId, String title, long topicId,
			final CyanRequestListener<TopicCountResp> listener) {
		final TopicCountResp resp = new TopicCountResp();
		synchronized (this) {
			Topic topic = topicId > 0 ? topicsById.get(topicId) : topicsBySource.get(topicSourceId);
			resp.count = topic == null ? 0 : topic.comments.size();
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRequestSucceeded(resp);
			}
		});
	}

	/** Shows the comments of the topic of topicSourceId, with a way to write one. */
	public void viewComment(String topicSourceId, String title, final Context context) {
		final Topic topic;
		final List<Comment> comments;
		synchronized (this) {
			topic = topic(topicSourceId, title);
			comments = new ArrayList<Comment>(topic.comments);
		}
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		list.setPadding(pad, pad, pad, pad);
		if (comments.isEmpty()) {
			TextView none = new TextView(context);
			none.setText("No comments yet");
			list.addView(none);
		}
		for (Comment comment : comments) {
			TextView row = new TextView(context);
			row.setPadding(0, pad / 2, 0, pad / 2);
			row.setText(comment.passport.nickname + ": " + comment.content);
			list.addView(row);
		}
		ScrollView scroll = new ScrollView(context);
		scroll.addView(list);
		new AlertDialog.Builder(context)
				.setTitle("Comments (" + comments.size() + ")")
				.setView(scroll)
				.setPositiveButton("Write a comment", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						editComment(context, topic.id, 0, "");
					}
				})
				.setNegativeButton("Close", null)
				.show();
	}

	/** Shows an editor; what is submitted becomes the newest comment of the topic. */
	public void editComment(final Context context, final long topicId, long replyId, String text) {
		final EditText input = new EditText(context);
		input.setHint("Write a comment");
		if (text != null) {
			input.setText(text);
		}
		new AlertDialog.Builder(context)
				.setTitle("Comment")
				.setView(input)
				.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String message = submit(topicId, input.getText().toString());
						if (message != null) {
							Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}

	/** Adds the comment; returns why it was not added, or null. */
	private synchronized String submit(long topicId, String content) {
		if (account == null) {
			return "Sign in to comment";
		}
		if (content.trim().length() == 0) {
			return "The comment is empty";
		}
		Topic topic = topicsById.get(topicId);
		if (topic == null) {
			return "No such topic";
		}
		Comment comment = new Comment();
		comment.comment_id = nextCommentId++;
		comment.content = content.trim();
		comment.create_time = System.currentTimeMillis();
		comment.passport = new Passport();
		comment.passport.nickname = account.nickname;
		comment.passport.img_url = account.img_url;
		topic.comments.add(0, comment);
		return null;
	}

	private Topic topic(String sourceId, String title) {
		Topic topic = topicsBySource.get(sourceId);
		if (topic == null) {
			topic = new Topic();
			topic.id = nextTopicId++;
			topic.sourceId = sourceId;
			topic.title = title;
			topicsBySource.put(sourceId, topic);
			topicsById.put(topic.id, topic);
		}
		return topic;
	}
}
