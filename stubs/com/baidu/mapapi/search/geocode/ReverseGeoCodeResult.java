/*
 * Stand-in for the Baidu map search SDK: the answer of a point-to-address search; not the real
 * SDK.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

	String address;
	List<PoiInfo> poiList;

	public String getAddress() {
		return address;
	}

	/** The places around the point, nearest first. */
	public List<PoiInfo> getPoiList() {
		return poiList;
	}
}
