/*
 * Stand-in for the Baidu map SDK: a point of interest of the base map, handed to
 * BaiduMap.OnMapClickListener; the stand-in draws no base map, so it never makes one; not the
 * real SDK.
 */
package com.baidu.mapapi.map;

public class MapPoi {

	MapPoi() {
	}
}
