/*
 * Stand-in for the Baidu map SDK: the border of a shape (width in pixels, ARGB colour); not the
 * real SDK.
 */
package com.baidu.mapapi.map;

public class Stroke {

	public final int strokeWidth;
	public final int color;

	public Stroke(int strokeWidth, int color) {
		this.strokeWidth = strokeWidth;
		this.color = color;
	}
}
