/*
 * Stand-in for the WeChat SDK: the WeChat client's answer to a request; errCode 0 is done, -1
 * failed, -2 cancelled by the user; not the real SDK.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public int errCode;

	public abstract int getType();
}
