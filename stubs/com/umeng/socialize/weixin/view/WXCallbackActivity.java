/*
 * Stand-in for the Umeng social SDK: the screen WeChat calls back after a share or sign-in; no
 * WeChat ever calls it here, and it closes at once; not the real SDK.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
