/*
 * Stand-in for the Baidu map SDK: whether a point lies in a circle, computed for real from the
 * great-circle distance; not the real SDK.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {

	/** True when point is at most radius metres from center. */
	public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
		if (center == null || point == null) {
			return false;
		}
		return DistanceUtil.getDistance(center, point) <= radius;
	}
}
