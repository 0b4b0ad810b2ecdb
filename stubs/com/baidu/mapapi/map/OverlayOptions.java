/*
 * Stand-in for the Baidu map SDK: the description of something to put on the map; not the real
 * SDK.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	/** Makes the overlay that BaiduMap keeps for these options. */
	abstract Overlay newOverlay();
}
