/*
 * Stand-in for the Baidu location SDK: one position fix, filled by LocationClient from settings;
 * not the real SDK.
 */
package com.baidu.location;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;

	double latitude;
	double longitude;
	float radius;
	String city;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy of the fix in metres. */
	public float getRadius() {
		return radius;
	}

	/** The stand-in always has a fix from its settings, reported as a GPS fix. */
	public int getLocType() {
		return TypeGpsLocation;
	}

	public String getCity() {
		return city;
	}
}
