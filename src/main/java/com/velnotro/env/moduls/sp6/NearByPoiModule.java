/*
 * Shows nearby points of interest as markers on a small, gesture-free Baidu map, with the current
 * point's name and distance text below. The list comes either from ppd's result string or from an
 * async request whose listener fills dataList. Once the views exist, initMap must run before
 * initData and bindListener, since both use mBaiduMap. A Timer posts message 1 to the Handler
 * every 2.5 seconds; the Handler highlights the next marker, updates the texts and pans the map.
 * onPause cancels the timer and onResume starts a new one.
 */
package com.velnotro.env.moduls.sp6;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.map.ScenicMapActivity;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.moduls.bean.NearByPoi;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 周边兴趣点
 * */
@SuppressLint("HandlerLeak")
public class NearByPoiModule extends BaseFragment {
	@Bind(R.id.bmapView)
	MapView mMapView;
	@Bind(R.id.poidesc_tv)
	TextView poidesc_tv;//距离
	@Bind(R.id.poiname_tv)
	TextView poiname_tv;//名字
	@Bind(R.id.nearby_ly)
	LinearLayout nearby_ly;//线性布局
	/**
	 * mBaiduMap stays null until initMap runs, and the response listener uses that to tell whether
	 * the map is ready.
	 */
	BaiduMap mBaiduMap = null;// 百度地图对象
	MapStatus mMapStatus = null;// 地图当前状态
	LatLng cenpt = null;// 地图中心点
	MapStatusUpdate mMapStatusUpdate = null;// 地图更新管理
	UiSettings mUiSettings;
	String scenicId = "";//景区id
	
	/**
	 * bdA is the icon every marker starts with and returns to; bdB goes on the one marker at
	 * index.
	 */
	BitmapDescriptor bdA = BitmapDescriptorFactory
			.fromResource(R.drawable.xc_lbj_dt_wzxx);
	BitmapDescriptor bdB = BitmapDescriptorFactory
			.fromResource(R.drawable.xc_xq_dt_wz_normal);
	/**
	 * Markers are kept in the same order as dataList, so one index picks both a point and its
	 * marker.
	 */
	List<Marker> markerList = new ArrayList<Marker>();// 周边兴趣点集合
	Timer timer = new Timer();
	/**
	 * initData shows item 0 first, so the first tick moves to 1.
	 */
	int index = 0;// 设置兴趣点标记
	/**
	 * This initial task is scheduled once, by initData, on the initial timer; a TimerTask cannot
	 * be scheduled twice, so onResume builds a new one.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			// run executes on the Timer's own thread, so it only posts a message and leaves view
			// and map work to the Handler.
			handler.sendMessage(message);
		}
	};
	/**
	 * The no-argument constructor ties the Handler to the Looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The tick is skipped when there is no data or when marker and data counts differ,
				// e.g. before initData has added the markers.
				if (dataList != null && dataList.size() > 0&&markerList!=null&&markerList.size()==dataList.size()) {
					// 设置兴趣点标记
					if (index == dataList.size() - 1) {
						index = 0;
					} else {
						index++;
					}
					// Every marker is reset to bdA first, so only the current one shows bdB.
					for (int i = 0; i < markerList.size(); i++) {
						Marker mkr = markerList.get(i);
						mkr.setIcon(bdA);
					}
					NearByPoi obj = dataList.get(index);
					Marker m = markerList.get(index);
					m.setIcon(bdB);
					//设置兴趣点描述
					poiname_tv.setText(StringUtil.removeNull(obj.getPoiname()));
					poidesc_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
					//位置移动到中心点
					LatLng ll = new LatLng(obj.getLat(), obj.getLng());
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					// The map animates to the point, and the zoom is left as it is.
					mBaiduMap.animateMapStatus(u);
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	List<NearByPoi> dataList;//数据集合
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// Replaces the list after an async load; initData then adds markers for the new
			// points, here if the map exists, else later from onActivityCreated.
			dataList = JSON.parseArray(FastJsonUtil.getResult(response,getActivity()),
					NearByPoi.class);
			if (mBaiduMap != null) {
				initData();
			}
		}
	};

	public NearByPoiModule() {

	}

	/**
	 * Async parts fetch data with the app's token, device and position. Other parts parse ppd's
	 * result directly, and an empty result leaves dataList null.
	 */
	public NearByPoiModule(PagePartData ppd) {
		if (ppd != null) {
			if (ppd.isAsyncLoad()) {
				RepositoryService.pagepartService.getPagePartData(
						MyApplication.getTokenServer(),
						MyApplication.deviceToken, ppd.getPartCd(),
						MyApplication.lng, MyApplication.lat, ppd
								.getPagePartLoadConfig().getReqParams(),
						getDatalistener);
			} else {
				if (!StringUtil.removeNull(ppd.getResult())
						.equals("")) {
					dataList = JSON.parseArray(StringUtil.removeNull(ppd.getResult()),
							NearByPoi.class);					
				}
			}
			
			// Read under the key "scenicId" whatever the load mode, and passed on when the scenic
			// map is opened.
			scenicId = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("scenicId"));
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = android.view.View.inflate(getActivity(),
				R.layout.module_neaybypoi, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters, because initData and bindListener both need the mBaiduMap set by
		// initMap.
		initMap();
		initData();
		bindListener();
	}

	private void initMap() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 指定中心点和缩放比
		cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
		// Centers on the app's stored position at zoom 11 until initData passes the points to
		// BaiduMapUtil.setZoom.
		mMapStatus = new MapStatus.Builder().target(cenpt).zoom(11).build();
		mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		mUiSettings = mBaiduMap.getUiSettings();
		// 设置地图手势是否可用
		mUiSettings.setAllGesturesEnabled(false);
		mMapView.showZoomControls(false);
	}

	private void initData() {
		// Null or empty data adds no markers and starts no rotation.
		if (dataList != null && dataList.size() > 0) {
			List<LatLng> points=new ArrayList<LatLng>();
			for (int i = 0; i < dataList.size(); i++) {
				NearByPoi obj = dataList.get(i);
				// The first point fills the texts right away, matching index 0.
				if (i == 0) {
					poiname_tv.setText(StringUtil.removeNull(obj.getPoiname()));
					poidesc_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
				}
				// 加入周边兴趣点
				LatLng ll = new LatLng(obj.getLat(), obj.getLng());
				MarkerOptions oo = new MarkerOptions().position(ll).icon(bdA)
						.zIndex(999).draggable(true);
				oo.animateType(MarkerOptions.MarkerAnimateType.grow);
				Marker mMarker = (Marker) mBaiduMap.addOverlay(oo);
				markerList.add(mMarker);
				points.add(ll);
			}
			BaiduMapUtil.setZoom(points, mBaiduMap);
			try {
				// The first tick comes after 1 s, then every 2.5 s. The catch swallows what
				// Timer.schedule throws when the task is already scheduled or the timer is
				// cancelled, and the NullPointerException when timer is null after onPause.
				timer.schedule(task, 1000, 2500);
			} catch (Exception e) {
			}
		}
	}

	private void bindListener() {
		// 地图点击事件
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			/**
			 * 地图兴趣点单击事件回调函数
			 * 
			 * @param poi
			 *            点击的 poi 信息
			 */
			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				return false;
			}

			/**
			 * 地图单击事件回调函数
			 * 
			 * @param latLng
			 *            点击的地理坐标
			 */
			@Override
			public void onMapClick(LatLng latLng) {
				// This builds the same intent as the layout click: index 0, the full list as JSON,
				// and the host activity's "scenicName" extra.
				Intent intent = new Intent(getActivity(), ScenicMapActivity.class);
				intent.putExtra("scenicid", scenicId);
				intent.putExtra("index", 0);
				intent.putExtra("scenicname", StringUtil.removeNull(getActivity().getIntent().getStringExtra("scenicName")));
				intent.putExtra("jsonData", getDataJson());
				startActivity(intent);
			}
		});
		//线性布局点击事件
		nearby_ly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), ScenicMapActivity.class);
				intent.putExtra("scenicid", scenicId);
				intent.putExtra("index", 0);
				intent.putExtra("scenicname", StringUtil.removeNull(getActivity().getIntent().getStringExtra("scenicName")));
				intent.putExtra("jsonData", getDataJson());
				startActivity(intent);
			}
		});
	}
	/**
	 * 获取json格式的兴趣点集合数据
	 */
	private String getDataJson(){
		// Returns an empty string when no data was loaded; an empty list gives "[]".
		String jsonData="";
		if(dataList!=null){
			jsonData=JSON.toJSONString(dataList);
		}
		return jsonData;
	}
	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
		if (timer != null) {
			// A cancelled Timer cannot be reused, so it is dropped and onResume builds a fresh
			// one.
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onResume() {
		mMapView.onResume();
		// 重新设置定时器
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}, 1000, 2500);
		}
		
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
