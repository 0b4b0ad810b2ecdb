/*
 * Shows the nearby points of a scenic spot on a Baidu map and describes one point at a time below
 * it. onCreate parses the "jsonData" extra with fastjson into NearByPoi objects and adds one
 * marker per point. markerList keeps those markers in the same order as dataList, so a tapped
 * marker finds its point by index and showPoi fills the two text views. The map's lifecycle calls
 * are passed on to the MapView in onPause, onResume and onDestroy.
 */
package com.velnotro.env.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.moduls.bean.NearByPoi;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full map of a scenic spot's nearby points: the points come as JSON in "jsonData", each is a
 * marker; the point at "index" is shown first and a tapped marker shows its name and distance.
 * "scenicname" is the title.
 */
public class ScenicMapActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	MapView mMapView;
	TextView poiname_tv;
	TextView poidesc_tv;
	BaiduMap mBaiduMap;
	List<NearByPoi> dataList;
	/**
	 * Parallel to dataList: the marker at position i belongs to the point at position i.
	 */
	List<Marker> markerList = new ArrayList<Marker>();
	/**
	 * A single icon shared by every marker.
	 */
	BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.xc_lbj_dt_wzxx);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic_map);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		mMapView = (MapView) findViewById(R.id.mapview);
		poiname_tv = (TextView) findViewById(R.id.poiname_tv);
		poidesc_tv = (TextView) findViewById(R.id.poidesc_tv);
		center_tv.setText(StringUtil.removeNull(getIntent().getStringExtra("scenicname")));
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// Starting view at the app's stored position, zoom 14; it stays only when no points parse,
		// since setZoom replaces it otherwise.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.target(new LatLng(MyApplication.lat, MyApplication.lng)).zoom(14).build()));

		// When parsing gives null or an empty list, no markers are added and both text views keep
		// their layout text.
		dataList = JSON.parseArray(StringUtil.removeNull(getIntent().getStringExtra("jsonData")), NearByPoi.class);
		if (dataList != null && dataList.size() > 0) {
			List<LatLng> points = new ArrayList<LatLng>();
			for (int i = 0; i < dataList.size(); i++) {
				LatLng ll = new LatLng(dataList.get(i).getLat(), dataList.get(i).getLng());
				Marker marker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(ll).icon(bdA));
				markerList.add(marker);
				points.add(ll);
			}
			// Centres on the middle of the points' bounds at the closest zoom that shows them all;
			// a single point has no span, so the zoom is 18.
			BaiduMapUtil.setZoom(points, mBaiduMap);
			int index = getIntent().getIntExtra("index", 0);
			// An index past the end falls back to the first point; with 5 points and index 7,
			// point 0 is shown.
			if (index >= dataList.size()) {
				index = 0;
			}
			showPoi(dataList.get(index));
		}

		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// A marker that was not added here gives -1 and changes nothing.
				int i = markerList.indexOf(marker);
				if (i >= 0) {
					showPoi(dataList.get(i));
				}
				// Returns true for every marker, including one not found in markerList.
				return true;
			}
		});
	}

	private void showPoi(NearByPoi obj) {
		poiname_tv.setText(StringUtil.removeNull(obj.getPoiname()));
		poidesc_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
	}

	@Override
	protected void onPause() {
		// Passes the activity's lifecycle on to the map view so it pauses, resumes and releases
		// along with the activity.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}
}
