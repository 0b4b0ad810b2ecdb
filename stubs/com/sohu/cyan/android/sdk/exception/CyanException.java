/*
 * Stand-in for the Sohu Changyan comment SDK: a failed comment-service call; not the real SDK.
 */
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {

	public String error_msg;

	public CyanException(String message) {
		super(message);
		this.error_msg = message;
	}
}
