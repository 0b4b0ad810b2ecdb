/*
 * Stand-in for the Umeng social SDK: QQ / WeChat sign-in. No platform is reached: a sign-in
 * answers onCancel, unless a test's own call has given the platform a profile through
 * setTestProfile, which onComplete then hands back; not the real SDK. Answers come on the main
 * thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

	/** The action code handed to the listener for a sign-in. */
	private static final int ACTION_AUTHORIZE = 0;

	private static final Map<SHARE_MEDIA, Map<String, String>> testProfiles =
			new HashMap<SHARE_MEDIA, Map<String, String>>();
	private static UMShareAPI instance;

	private UMShareAPI() {
	}

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}

	/** For tests: the profile a sign-in with the platform answers (null: answers cancelled). */
	public static synchronized void setTestProfile(SHARE_MEDIA platform, Map<String, String> profile) {
		if (profile == null) {
			testProfiles.remove(platform);
		} else {
			testProfiles.put(platform, new HashMap<String, String>(profile));
		}
	}

	/**
	 * The activity is never used here, where the real SDK starts the platform's own sign-in from
	 * it.
	 */
	public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
		final Map<String, String> profile;
		synchronized (UMShareAPI.class) {
			Map<String, String> given = testProfiles.get(platform);
			profile = given == null ? null : new HashMap<String, String>(given);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (profile != null) {
					listener.onComplete(platform, ACTION_AUTHORIZE, profile);
				} else {
					listener.onCancel(platform, ACTION_AUTHORIZE);
				}
			}
		});
	}

	/** The stand-in opens no platform screen, so there is no result to take. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
