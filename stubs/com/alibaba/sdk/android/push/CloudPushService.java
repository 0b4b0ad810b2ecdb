/*
 * Stand-in for the Alibaba cloud push SDK: the push service; not the real SDK.
 */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

	/** Ties the device to the app's account, so pushes to the account reach it. */
	void bindAccount(String account);
}
