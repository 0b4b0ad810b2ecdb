package com.velnotro.env.map.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.velnotro.env.bean.RoutePoi;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * Helpers for the Baidu maps of the app: marker views for the stops of a trip, and fitting the map
 * to a set of points (centred on them, at the closest zoom that shows them all).
 */
public class BaiduMapUtil {

	/**
	 * Zoom range a fitted map is held to. MAX_ZOOM is also used when all points lie at one spot,
	 * since a zero span gives no zoom to compute.
	 */
	private static final float MIN_ZOOM = 3;
	private static final float MAX_ZOOM = 18;
	/** Width of the whole world in dp at zoom level 0. */
	private static final double WORLD_WIDTH_DP = 256;
	/** Part of the screen the points may take, leaving room for their markers. */
	private static final double FILL = 0.7;

	private static final int COLOR_NORMAL = 0xFF3FA5F1;
	private static final int COLOR_SELECTED = 0xFFFF8800;
	private static final int COLOR_START = 0xFF4CAF50;
	private static final int COLOR_END = 0xFFE53935;

	/**
	 * The marker of a stop on the trip details map: a round badge with the label se; the selected
	 * stop is drawn orange with its name under the badge, the others blue.
	 */
	public static View getMarkerView2(Context context, RoutePoi rp, boolean selected, String se) {
		return makeMarker(context, se, selected ? COLOR_SELECTED : COLOR_NORMAL,
				selected ? StringUtil.removeNull(rp.poiname) : null);
	}

	/**
	 * The marker of a stop on the trip planning map: a round badge with the label se, green for
	 * "起", red for "终", orange otherwise. Without a route line (a single stop) the stop's name is
	 * shown under the badge.
	 */
	public static View getMarkerView_Trip(Context context, MyTripRouteDayOrPoi rp, boolean isShowLine, String se) {
		int color = COLOR_SELECTED;
		if ("起".equals(se)) {
			color = COLOR_START;
		} else if ("终".equals(se)) {
			color = COLOR_END;
		}
		return makeMarker(context, se, color, isShowLine ? null : StringUtil.removeNull(rp.getPoiname()));
	}

	/** Fits the map to the points. */
	public static void setZoom(List<LatLng> points, BaiduMap map) {
		fit(points, map, 0);
	}

	/** Fits the trip details map to the stops of the day shown. */
	public static void setTravelDetailsZoom(List<LatLng> points, BaiduMap map) {
		fit(points, map, 0);
	}

	/**
	 * Fits a task map to its points; for type "light" one zoom level further out, so the circles
	 * drawn around the points fit too.
	 */
	public static void setGZZoom(List<LatLng> points, BaiduMap map, String type) {
		fit(points, map, "light".equals(type) ? -1 : 0);
	}

	/**
	 * A null or empty list leaves the map unchanged. zoomOffset is added after rounding, and the
	 * result never drops below MIN_ZOOM.
	 */
	private static void fit(List<LatLng> points, BaiduMap map, float zoomOffset) {
		if (points == null || points.isEmpty()) {
			return;
		}
		// The Mercator bounds choose the zoom and the latitude/longitude bounds choose the centre,
		// so both sets are tracked in one pass.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
		double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
		for (LatLng p : points) {
			// Web Mercator position as a part of the world's width.
			double x = p.longitude / 360 + 0.5;
			double siny = Math.sin(Math.toRadians(p.latitude));
			double y = 0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI);
			minX = Math.min(minX, x);
			maxX = Math.max(maxX, x);
			minY = Math.min(minY, y);
			maxY = Math.max(maxY, y);
			minLat = Math.min(minLat, p.latitude);
			maxLat = Math.max(maxLat, p.latitude);
			minLng = Math.min(minLng, p.longitude);
			maxLng = Math.max(maxLng, p.longitude);
		}
		float zoom = MAX_ZOOM;
		// The larger span is measured against the shorter screen side, so the points fit whichever
		// way the screen is turned.
		double span = Math.max(maxX - minX, maxY - minY);
		if (span > 0) {
			// The system display is the measure, not the map view, so a map smaller than the
			// screen may show less than FILL of it.
			DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
			double screenDp = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
			// Number of doublings of the world width needed for the span to fill FILL of the
			// screen. For a 360 dp screen and a span of 0.001: 0.7 * 360 / (256 * 0.001) = 984,
			// and log2 of that is about 9.94.
			double z = Math.log(FILL * screenDp / (WORLD_WIDTH_DP * span)) / Math.log(2);
			// Rounding down keeps the whole span on screen; rounding up could crop it. In the
			// example, 9.94 becomes zoom 9.
			zoom = (float) Math.floor(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z)));
		}
		// The offset comes after the MAX_ZOOM clamp, so a "light" map of a single point gets zoom
		// 17.
		zoom = Math.max(MIN_ZOOM, zoom + zoomOffset);
		LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
		MapStatus status = new MapStatus.Builder().target(center).zoom(zoom).build();
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
	}

	/**
	 * A vertical stack: a 30 dp round badge with the label in the given colour, and under it a
	 * rounded tag with the name in the same colour, but only when name is neither null nor empty.
	 */
	private static View makeMarker(Context context, String label, int color, String name) {
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView badge = new TextView(context);
		badge.setText(StringUtil.removeNull(label));
		badge.setTextColor(Color.WHITE);
		badge.setGravity(Gravity.CENTER);
		// The badge side in pixels, from 30 dp at the context's density.
		int side = (int) (30 * density);
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		circle.setColor(color);
		badge.setBackgroundDrawable(circle);
		layout.addView(badge, new LinearLayout.LayoutParams(side, side));

		if (name != null && name.length() > 0) {
			TextView nameTv = new TextView(context);
			nameTv.setText(name);
			nameTv.setTextColor(Color.WHITE);
			int pad = (int) (4 * density);
			nameTv.setPadding(pad, pad / 2, pad, pad / 2);
			GradientDrawable tag = new GradientDrawable();
			tag.setColor(color);
			tag.setCornerRadius(pad);
			nameTv.setBackgroundDrawable(tag);
			layout.addView(nameTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return layout;
	}
}
