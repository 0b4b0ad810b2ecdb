/*
 * Stand-in for the Baidu location SDK: reports the position that a setting gives; not the real
 * SDK. The position comes from the system properties velnotro.lat / velnotro.lng (default a point
 * in Beijing) and the city from velnotro.city. A fix is delivered once on start() and on each
 * requestLocation(), on the main thread; there is no periodic fix.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private static final String DEFAULT_LAT = "39.9087";
	private static final String DEFAULT_LNG = "116.3975";
	private static final String DEFAULT_CITY = "\u5317\u4eac\u5e02";

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Stored but never read. The real client applies its options, such as the scan span.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = currentLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation currentLocation() {
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(System.getProperty("velnotro.lat", DEFAULT_LAT));
		location.longitude = Double.parseDouble(System.getProperty("velnotro.lng", DEFAULT_LNG));
		location.radius = 30f;
		location.city = System.getProperty("velnotro.city", DEFAULT_CITY);
		return location;
	}
}
