/*
 * Stand-in for the Baidu map SDK: a line kept on a BaiduMap; not the real SDK.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

	private final List<LatLng> points;

	Polyline(PolylineOptions options) {
		this.points = options.points;
	}
}
