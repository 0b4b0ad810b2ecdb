/*
 * Stand-in for the Baidu location SDK: the listener that receives a position fix; not the real SDK.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
