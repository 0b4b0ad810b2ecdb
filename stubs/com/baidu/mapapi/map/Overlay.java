/*
 * Stand-in for the Baidu map SDK: something kept on a BaiduMap (drawn by nothing); not the real
 * SDK.
 */
package com.baidu.mapapi.map;

public class Overlay {

	BaiduMap map;

	/** Takes the overlay off its map. */
	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
			map = null;
		}
	}
}
