/*
 * Stand-in for the WeChat SDK: the command types of requests and answers; not the real SDK.
 */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {

	public static final int COMMAND_PAY_BY_WX = 5;

	private ConstantsAPI() {
	}
}
