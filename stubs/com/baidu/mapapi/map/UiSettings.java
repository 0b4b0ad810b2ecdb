/*
 * Stand-in for the Baidu map SDK: the gesture switches of a map; it only keeps them; not the real
 * SDK.
 */
package com.baidu.mapapi.map;

public class UiSettings {

	boolean allGesturesEnabled = true;

	UiSettings() {
	}

	public void setAllGesturesEnabled(boolean enabled) {
		this.allGesturesEnabled = enabled;
	}
}
