/*
 * Stand-in for the Baidu map search SDK: the small in-memory list of places that GeoCoder and
 * SuggestionSearch answer from (a few places in Beijing); not part of the real SDK.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StandInPlaces {

	public static class Place {
		public final String name;
		public final String city;
		public final String district;
		public final String address;
		public final LatLng location;

		Place(String name, String city, String district, String address, double lat, double lng) {
			this.name = name;
			this.city = city;
			this.district = district;
			this.address = address;
			this.location = new LatLng(lat, lng);
		}
	}

	private static final String BEIJING = "\u5317\u4eac\u5e02";
	private static final String DONGCHENG = "\u4e1c\u57ce\u533a";
	private static final String XICHENG = "\u897f\u57ce\u533a";
	private static final String HAIDIAN = "\u6d77\u6dc0\u533a";

	private static final List<Place> PLACES = new ArrayList<Place>();

	static {
		PLACES.add(new Place("\u5929\u5b89\u95e8\u5e7f\u573a", BEIJING, DONGCHENG,
				"\u5317\u4eac\u5e02\u4e1c\u57ce\u533a\u4e1c\u957f\u5b89\u8857", 39.9055, 116.3976));
		PLACES.add(new Place("\u6545\u5bab\u535a\u7269\u9662", BEIJING, DONGCHENG,
				"\u5317\u4eac\u5e02\u4e1c\u57ce\u533a\u666f\u5c71\u524d\u88574\u53f7", 39.9163, 116.3972));
		PLACES.add(new Place("\u738b\u5e9c\u4e95", BEIJING, DONGCHENG,
				"\u5317\u4eac\u5e02\u4e1c\u57ce\u533a\u738b\u5e9c\u4e95\u5927\u8857", 39.9149, 116.4109));
		PLACES.add(new Place("\u5317\u6d77\u516c\u56ed", BEIJING, XICHENG,
				"\u5317\u4eac\u5e02\u897f\u57ce\u533a\u6587\u6d25\u88571\u53f7", 39.9254, 116.3889));
		PLACES.add(new Place("\u5929\u575b\u516c\u56ed", BEIJING, DONGCHENG,
				"\u5317\u4eac\u5e02\u4e1c\u57ce\u533a\u5929\u575b\u5185\u4e1c\u91cc7\u53f7", 39.8822, 116.4066));
		PLACES.add(new Place("\u9890\u548c\u56ed", BEIJING, HAIDIAN,
				"\u5317\u4eac\u5e02\u6d77\u6dc0\u533a\u65b0\u5efa\u5bab\u95e8\u8def19\u53f7", 39.9999, 116.2755));
	}

	/** Every place, nearest to the point first. */
	public static List<Place> byDistance(final LatLng point) {
		List<Place> list = new ArrayList<Place>(PLACES);
		Collections.sort(list, new Comparator<Place>() {
			@Override
			public int compare(Place a, Place b) {
				return Double.compare(DistanceUtil.getDistance(point, a.location),
						DistanceUtil.getDistance(point, b.location));
			}
		});
		return list;
	}

	/** The places whose name or address holds the keyword, in a city when one is given. */
	public static List<Place> matching(String keyword, String city) {
		List<Place> list = new ArrayList<Place>();
		if (keyword == null || keyword.trim().length() == 0) {
			return list;
		}
		String key = keyword.trim().toLowerCase();
		for (Place place : PLACES) {
			if (city != null && city.length() > 0 && !place.city.startsWith(city)) {
				continue;
			}
			if (place.name.toLowerCase().contains(key) || place.address.toLowerCase().contains(key)) {
				list.add(place);
			}
		}
		return list;
	}
}
