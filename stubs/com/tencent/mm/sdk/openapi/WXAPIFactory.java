/*
 * Stand-in for the WeChat SDK, a billing stand-in: no WeChat client is reached and nothing is
 * paid. sendReq of a pay request answers the way WeChat does, by opening the app's
 * <package>.wxapi.WXPayEntryActivity with the answer, which handleIntent then hands over; the
 * answer is errCode -2 (the user cancelled, not paid) unless a test's own call to setTestPaid
 * set it paid (errCode 0); not the real SDK.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

	/** The API level the stand-in client reports: the first level with WeChat Pay. */
	private static final int SUPPORTED_API = 570425345;
	private static final int ERR_OK = 0;
	private static final int ERR_USER_CANCEL = -2;
	private static final String EXTRA_TYPE = "_stub_wxapi_command_type";
	private static final String EXTRA_ERR_CODE = "_stub_wxapi_baseresp_errcode";

	private static boolean testPaid;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInApi(context);
	}

	/** For tests: whether the next pay requests come back paid. */
	public static synchronized void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	private static synchronized boolean isTestPaid() {
		return testPaid;
	}

	private static class StandInResp extends BaseResp {
		private final int type;

		StandInResp(int type, int errCode) {
			this.type = type;
			this.errCode = errCode;
		}

		@Override
		public int getType() {
			return type;
		}
	}

	private static class StandInApi implements IWXAPI {
		private final Context context;

		StandInApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return SUPPORTED_API;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			String pkg = context.getPackageName();
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
			intent.putExtra(EXTRA_TYPE, req.getType());
			intent.putExtra(EXTRA_ERR_CODE, isTestPaid() ? ERR_OK : ERR_USER_CANCEL);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
				return false;
			}
			handler.onResp(new StandInResp(intent.getIntExtra(EXTRA_TYPE, 0),
					intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL)));
			return true;
		}
	}
}
