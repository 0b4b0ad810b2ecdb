/*
 * Stand-in for the Sohu Changyan comment SDK: receives the outcome of setting the account; not
 * the real SDK.
 */
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {

	void success();

	void error(CyanException e);
}
