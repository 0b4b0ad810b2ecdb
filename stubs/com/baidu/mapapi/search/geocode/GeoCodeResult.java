/*
 * Stand-in for the Baidu map search SDK: the answer of an address-to-point search; not the real
 * SDK.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
