/*
 * Stand-in for the Alipay SDK, a billing stand-in: no Alipay is reached and nothing is paid.
 * pay() answers at once, in Alipay's result form resultStatus={..};memo={..};result={..}, with
 * status 6001 (the user cancelled, not paid) unless a test's own call to setTestPaid set it paid
 * (status 9000); not the real SDK.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static boolean testPaid;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** For tests: whether the next payments come back paid. */
	public static synchronized void setTestPaid(boolean paid) {
		testPaid = paid;
	}

	private static synchronized boolean isTestPaid() {
		return testPaid;
	}

	/** Runs the payment of the signed order string; called off the main thread. */
	public String pay(String orderInfo, boolean showLoading) {
		if (isTestPaid()) {
			// showLoading is ignored. The real SDK shows a loading screen.
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={user cancelled};result={}";
	}
}
