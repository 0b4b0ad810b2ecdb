/*
 * Stand-in for the Baidu map SDK: an icon for a marker, kept as the resource id or the view it was
 * made from; not the real SDK.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {

	final int resourceId;
	final View view;

	BitmapDescriptor(int resourceId, View view) {
		this.resourceId = resourceId;
		this.view = view;
	}
}
