/*
 * Stand-in for the Sohu Changyan comment SDK: receives the answer of a comment-service call; not
 * the real SDK.
 */
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener<T> {

	void onRequestSucceeded(T data);

	void onRequestFailed(CyanException e);
}
