/*
 * Stand-in for the WeChat SDK: a request to the WeChat client; not the real SDK.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public abstract int getType();
}
