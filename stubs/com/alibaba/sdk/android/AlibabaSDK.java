/*
 * Stand-in for the Alibaba SDK: hands out the push service, which records the bound account and
 * pushes nothing; not the real SDK.
 */
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.push.CloudPushService;

public class AlibabaSDK {

	private static String boundAccount;

	private static final CloudPushService PUSH_SERVICE = new CloudPushService() {
		@Override
		public void bindAccount(String account) {
			synchronized (AlibabaSDK.class) {
				boundAccount = account;
			}
		}
	};

	/** The service of the given type, or null when the stand-in has none. */
	public static <T> T getService(Class<T> type) {
		if (type == CloudPushService.class) {
			return type.cast(PUSH_SERVICE);
		}
		return null;
	}

	/** For tests: the account last bound to the push service. */
	public static synchronized String getBoundAccount() {
		return boundAccount;
	}
}
