/*
 * Stand-in for the Baidu map SDK: layout parameters of a view put on a MapView at a map point;
 * not the real SDK.
 */
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

/**
 * Only mapMode exists in this stub; the Baidu SDK also has absoluteMode, which places the view at
 * a screen point.
 */
public class MapViewLayoutParams extends ViewGroup.LayoutParams {

	public enum ELayoutMode {
		mapMode
	}

	public final LatLng position;
	public final ELayoutMode layoutMode;

	MapViewLayoutParams(int width, int height, LatLng position, ELayoutMode layoutMode) {
		super(width, height);
		this.position = position;
		this.layoutMode = layoutMode;
	}

	public static class Builder {

		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private LatLng position;
		private ELayoutMode layoutMode = ELayoutMode.mapMode;

		public Builder position(LatLng position) {
			this.position = position;
			return this;
		}

		public Builder width(int width) {
			this.width = width;
			return this;
		}

		public Builder height(int height) {
			this.height = height;
			return this;
		}

		public Builder layoutMode(ELayoutMode layoutMode) {
			this.layoutMode = layoutMode;
			return this;
		}

		public MapViewLayoutParams build() {
			return new MapViewLayoutParams(width, height, position, layoutMode);
		}
	}
}
