/*
 * Stand-in for the Umeng social SDK: a share. open() sends nothing anywhere: it reports the share
 * as done (onResult, for the first platform of the display list) to the listeners, on the main
 * thread, and keeps its target url for tests (lastTargetUrl); not the real SDK.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private final Activity activity;
	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private UMShareListener[] listeners = new UMShareListener[0];
	private String text;
	private String title;
	private String targetUrl;
	private UMImage media;

	/** The target url of the share opened last, for tests. */
	private static String lastTargetUrl;

	public static synchronized String lastTargetUrl() {
		return lastTargetUrl;
	}

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
		this.displayList = displayList;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public ShareAction setListenerList(UMShareListener... listeners) {
		this.listeners = listeners;
		return this;
	}

	public void open() {
		synchronized (ShareAction.class) {
			lastTargetUrl = targetUrl;
		}
		// Takes the first platform as if the user had picked it, where the real SDK's open() shows
		// a board of the display list to choose from.
		final SHARE_MEDIA platform = displayList != null && displayList.length > 0 ? displayList[0] : null;
		final UMShareListener[] targets = listeners;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (targets == null) {
					return;
				}
				for (UMShareListener listener : targets) {
					if (listener != null) {
						listener.onResult(platform);
					}
				}
			}
		});
	}
}
