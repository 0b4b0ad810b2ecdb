/*
 * Stand-in for the WeChat SDK: the app's link to the WeChat client; not the real SDK.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** The API level of the installed WeChat client. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);

	/** Hands the answer carried by an intent from WeChat to the handler; false if it carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
