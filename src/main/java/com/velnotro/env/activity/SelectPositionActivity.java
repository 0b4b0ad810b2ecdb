/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. The map opens centred on
 * the lat and lng extras at zoom 14. When the map first loads, and each time a pan or zoom
 * finishes, the centre cenpt is reverse geocoded. The result callback then fills list_poi with up
 * to ten nearby POIs, shown through PoiAdapter. Tapping the search bar opens SearchPostionActivity
 * with request code 1, and the coordinates it returns recentre the map and start a new lookup. The
 * confirm text returns the selected POI's name and coordinates as the address, lat and lng extras.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp7.SearchPostionActivity;
import com.velnotro.env.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPositionActivity extends Activity implements
		OnGetGeoCoderResultListener {

	/**
	 * Built anew after each successful lookup that finds POIs, and kept so the next lookup can
	 * notify it once list_poi has been cleared.
	 */
	private PoiAdapter pa;
	@Bind(R.id.search_et)
	LinearLayout search_et;
	@Bind(R.id.mapview)
	MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Created in initView and destroyed in onDestroy; it delivers every reverse-geocode result to
	 * onGetReverseGeoCodeResult on this activity.
	 */
	private GeoCoder mSearch = null;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.lv_poi)
	ListView lv_poi;
	/**
	 * Centre point for the next lookup. It starts from the intent extras, then follows search
	 * results and map movements.
	 */
	private LatLng cenpt;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;

	/**
	 * The same list object is handed to each PoiAdapter, and the confirm button indexes into it
	 * with the adapter's selected index.
	 */
	private List<PoiInfo> list_poi = new ArrayList<PoiInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features once content
		// has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selectpoi);
		// Binding must happen before initView and bindlistener, since both dereference the bound
		// views.
		ButterKnife.bind(this);
		initView();
		bindlistener();
	}

	private void bindlistener() {
		search_et.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1 is the only code that onActivityResult handles.
				startActivityForResult(new Intent(SelectPositionActivity.this,
						SearchPostionActivity.class), 1);
			}
		});
		left_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Reads the adapter's static selected index; nothing is returned unless it lies
				// within list_poi.
				if (PoiAdapter.getIsSelected() < 0
						|| PoiAdapter.getIsSelected() >= list_poi.size()) {
					return;
				}
				intent.putExtra("address", list_poi
						.get(PoiAdapter.getIsSelected()).name);
				intent.putExtra("lat", list_poi
						.get(PoiAdapter.getIsSelected()).location.latitude);
				intent.putExtra("lng", list_poi
						.get(PoiAdapter.getIsSelected()).location.longitude);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen or one returning no intent leaves data null, and the map stays as it
		// is.
		if (data != null) {
			switch (requestCode) {
			case (1):
				try {
					// A missing lat or lng reads as 0.0. If the intent carries no extras, the
					// exception is swallowed by the empty catch, and the map and lookup are
					// skipped.
					double lat = data.getExtras().getDouble("lat");
					double lng = data.getExtras().getDouble("lng");
					cenpt = new LatLng(lat, lng);
					MapStatus mMapStatus = new MapStatus.Builder()
							.target(cenpt).zoom(14).build();
					MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
							.newMapStatus(mMapStatus);
					// Recentres the map at zoom 14 on the returned point, then requests nearby
					// POIs for it directly.
					mBaiduMap.setMapStatus(mMapStatusUpdate);
					mSearch.reverseGeoCode(new ReverseGeoCodeOption()
							.location(cenpt));
				} catch (Exception e) {
				}
				break;
			}
		}
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("选择位置");
		right_tv.setTextColor(getResources().getColor(R.color.main_color));
		right_tv.setText("确定");
		mBaiduMap = mMapView.getMap();
		// Missing extras default to 0, so without them the map opens at latitude 0, longitude 0.
		double lat = getIntent().getDoubleExtra("lat", 0);
		double lng = getIntent().getDoubleExtra("lng", 0);
		cenpt = new LatLng(lat, lng);
		mSearch = GeoCoder.newInstance();
		// The result listener is set before completeLis registers anything that can start a
		// lookup.
		mSearch.setOnGetGeoCodeResultListener(SelectPositionActivity.this);
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14)
				.build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		completeLis();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Releases the map view and the geocoder that initView created.
		mMapView.onDestroy();
		super.onDestroy();
		mSearch.destroy();
	}

	/**
	 * Registers the two map events that start reverse geocoding: the first load, which uses cenpt
	 * from initView, and the end of each map movement.
	 */
	public void completeLis() {
		// 设置地图事件监听，监听地图加载完成事件
		mBaiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
						.location(cenpt));
			}
		});
		// 设置地图事件监听，监听地图状态改变事件
		mBaiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus status) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus status) {
				// Takes the map's settled centre and stores it in cenpt, so cenpt always names the
				// point last looked up.
				cenpt = mBaiduMap.getMapStatus().target;
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
						.location(cenpt));
			}

			@Override
			public void onMapStatusChange(MapStatus status) {
			}
		});
	}

	// 地址编译
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	// 逆地址编译
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		try {
			// The list is emptied and the old adapter notified before the result is checked. On an
			// error, or a result with no POIs, the list view then shows nothing.
			list_poi.clear();
			if (pa != null) {
				pa.notifyDataSetChanged();
			}
			if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {
				int x = result.getPoiList().size();
				if (x > 0) {
					// Caps the list at ten entries: a result with 25 POIs adds only indices 0 to
					// 9.
					if (x > 10) {
						x = 10;
					}
					for (int i = 0; i < x; i++) {
						list_poi.add(result.getPoiList().get(i));
					}
					pa = new PoiAdapter(this, list_poi);
					lv_poi.setAdapter(pa);
				}
			} else {
				// Shown only when the error code is not NO_ERROR; an empty but successful result
				// shows no toast.
				Toast.makeText(this, "范围内无信息", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
	}
}
