/*
 * Plots the records returned for the current user as markers on a satellite Baidu map, with counts
 * of provinces, cities and scenic spots and a ranking line. onCreate binds the views, sets a fixed
 * map start, then requests the trace data through RepositoryService while a progress dialog is
 * shown. The Volley listener hides the dialog, parses the JSON into a TaskLightFoot, and then
 * either shows an empty-state hint or fills in the counts and places one marker per record. The
 * map view receives the activity's resume, pause and destroy calls, and the right header button
 * opens LightAConChartsActivity.
 */
package com.velnotro.env.footprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.footprint.bean.LightRecords;
import com.velnotro.env.footprint.bean.TaskLightFoot;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFootprintActivity extends Activity {
	@Bind(R.id.center_tv) TextView center_tv;
	@Bind(R.id.right_tv) TextView right_tv;
	@Bind(R.id.city_ly) LinearLayout city_ly;
	@Bind(R.id.ly_info) LinearLayout ly_info;
	@Bind(R.id.tv_nolight_info) TextView tv_nolight_info; //未点亮状态提示
	@Bind(R.id.tv_ph_info) TextView tv_ph_info; //超越排名提示语
	@Bind(R.id.ly_bottom) LinearLayout ly_bottom; //点亮数量
	@Bind(R.id.province_num) TextView province_num;
	@Bind(R.id.city_num) TextView city_num;
	@Bind(R.id.scenic_num) TextView scenic_num;
	@Bind(R.id.bmapView) MapView mMapView;
	@Bind(R.id.left_tv) TextView left_tv;
	@Bind(R.id.head_ly) LinearLayout head_ly;
	BaiduMap mBaiduMap = null; // 地图
	MapStatus mMapStatus = null; // 地图状态
	private TaskLightFoot taskLightFoot = new TaskLightFoot();
	private List<LightRecords> lightrecords = new ArrayList<LightRecords>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// When the activity is being recreated from saved state, the app's launch intent is
		// started with NEW_TASK and CLEAR_TASK, which clears the existing task, and this instance
		// finishes. finish only schedules the close, so the setup below still runs on this
		// instance.
		if (null != savedInstanceState) {
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}
		setContentView(R.layout.activity_myfootprint);
		ButterKnife.bind(this);
		// initMap needs the bound mMapView and must run before initData, because the response
		// listener draws markers into mBaiduMap.
		initView();
		initMap();
		initData();
		bindListener();
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	/**
	 * The map view has its own lifecycle, so it is told when the activity resumes, pauses and is
	 * destroyed. On destroy it is released before the activity's own teardown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}
	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}
	private void initMap() {
		mBaiduMap = mMapView.getMap();
	 	mMapView.showZoomControls(false);
	 	mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); //设置地图的模式为卫星
		// A fixed starting center at zoom level 5 is applied before any data arrives. Markers
		// added later do not move the camera.
		LatLng cenpt = new LatLng(27.278487,104.135571);
		//定义地图状态
		mMapStatus = new MapStatus.Builder()
		.target(cenpt)
		.zoom(5)
		.build();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
	}
	private void initView() {

		// mutate gives this view its own copy of the drawable state, so alpha 0 makes only this
		// header background transparent and not other views that share the same resource.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("我的足迹");
		right_tv.setBackgroundResource(R.drawable.dl_icon_phb);
	}
	private void initData() {
		MyApplication.showProgressDialog(this);
		// Passes the token from MyApplication and the fixed values 1 and 100. The reply goes to
		// the listener field, which is already assigned because field initializers run before
		// onCreate.
		RepositoryService.taskService.getMyLightTrace(MyApplication.getTokenServer(),1,100, listener);
	}
	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ly_info.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyFootprintActivity.this,LightAConChartsActivity.class);
				startActivity(intent);
			}
		});
	}
	/**
	 * Runs when the request succeeds. The progress dialog shown in initData is hidden first,
	 * whatever the parse result turns out to be.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// The response passes through FastJsonUtil.getResult, and the returned text is parsed
			// into a TaskLightFoot. A null result leaves every view as it was.
			taskLightFoot = JSON.parseObject(FastJsonUtil.getResult(response,MyFootprintActivity.this),TaskLightFoot.class);
			if(taskLightFoot!=null){
				
				// scenicCnt alone decides the layout: zero hides the info and count areas and
				// shows the empty-state hint, even when cityCnt or provinceCnt is non-zero.
				if(taskLightFoot.scenicCnt ==0){
					ly_info.setVisibility(View.GONE);
					ly_bottom.setVisibility(View.GONE);
					tv_nolight_info.setVisibility(View.VISIBLE);
				}else{
					ly_info.setVisibility(View.VISIBLE);
					ly_bottom.setVisibility(View.VISIBLE);
					tv_nolight_info.setVisibility(View.GONE);
				
					// The int cast drops any fraction, so a rankPercent of 87.9 reads as 87%.
					tv_ph_info.setText("您已超过全国"+((int)taskLightFoot.rankPercent)+"%的用户");
					// Concatenating with an empty string makes setText receive text. Passing the
					// number directly would be treated as a string resource id.
					scenic_num.setText(""+taskLightFoot.scenicCnt);
					city_num.setText(""+taskLightFoot.cityCnt);
					province_num.setText(""+taskLightFoot.provinceCnt);
					
					// The field is replaced with the list from the response. A null list skips
					// drawing and leaves any earlier markers in place.
					lightrecords = taskLightFoot.lightRecords;
					if(lightrecords!=null) addMarker();
				}
			}
		}	
	};
	
	/**
	 * Clears every overlay first so repeated responses do not stack markers. It then adds one
	 * draggable, grow-animated marker at zIndex 999 for each record's lat and lng, so three
	 * records give exactly three markers.
	 */
	protected void addMarker() {
		mBaiduMap.clear();
		for (int i = 0;i<lightrecords.size();i++) {
			LatLng light_ll = new LatLng(lightrecords.get(i).lat,lightrecords.get(i).lng);
			BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.dl_dlwz);
			MarkerOptions oo = new MarkerOptions().position(light_ll).icon(bd).zIndex(999).draggable(true);
			   //生长动画  
			oo.animateType(MarkerOptions.MarkerAnimateType.grow);
		    mBaiduMap.addOverlay(oo);  
		}
	}
}
