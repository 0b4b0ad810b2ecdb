/*
 * Stand-in for the Baidu map search SDK: point-to-address search answered from the small
 * in-memory place list (StandInPlaces) instead of the Baidu service; not the real SDK. The
 * address is the nearest place's address; the answer reaches the listener on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
		if (option.location == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			List<StandInPlaces.Place> places = StandInPlaces.byDistance(option.location);
			List<PoiInfo> pois = new ArrayList<PoiInfo>();
			for (StandInPlaces.Place place : places) {
				PoiInfo poi = new PoiInfo();
				poi.name = place.name;
				poi.address = place.address;
				poi.location = place.location;
				pois.add(poi);
			}
			result.poiList = pois;
			result.address = places.isEmpty() ? null : places.get(0).address;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}
}
