/*
 * Shows a map screen where the user can "light" the point given by the poino extra once they are
 * near enough to it. On creation it reads the extras, centres the map on the app's stored
 * coordinates, starts periodic location updates and asks the server for the point's light state.
 * The server response and each location fix both update shared fields (target point, radius, user
 * position, lit flag, tip texts), then call addMark, which redraws every overlay and decides
 * whether the light button is active. A tap on the button sends a light request and, on status
 * "200", fetches the state again so the screen shows the point as lit.
 */
package com.velnotro.env.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.ConChartsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.bean.TaskLight;
import com.velnotro.env.task.bean.TaskLightPoints;
import com.velnotro.env.task.bean.Tips;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能描述：任务点亮
 */
public class TaskDlActivity extends Activity {

	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.light)
	ImageView light;// 点亮

	@Bind(R.id.head_ly)
	LinearLayout head_ly;

	@Bind(R.id.tv_info)
	TextView tv_info;// 顶部提示

	@Bind(R.id.info_pop)
	TextView info_pop;// GPS，位置变化提示

	// 百度地图
	@Bind(R.id.bmapView)
	MapView mMapView;
	/**
	 * initlocation fetches this again from the re-found map view.
	 */
	BaiduMap mBaiduMap = null;
	MapStatus mMapStatus = null;
	LatLng cenpt = null; // 地图中心
	/**
	 * Target point from the server response; addMark draws nothing while it is null.
	 */
	LatLng latlng = null; // 点亮点
	/**
	 * Set on each successful location fix; null until the first fix arrives.
	 */
	LatLng locposition = null;// 定位点
	LatLng isinloc = null;// 判断范围
	public MyLocationListenner myListener = new MyLocationListenner();
	private AnimationDrawable animationDrawable;
	MapStatusUpdate mMapStatusUpdate = null;
	private String poino = "";
	private String poiname = "";
	private TaskLight taskLightBean = new TaskLight();
	private List<TaskLightPoints> lingt_points = new ArrayList<TaskLightPoints>();
	private List<Tips> tips = new ArrayList<Tips>();
	/**
	 * Lets addMark fit the zoom only on its first drawing pass, so later fixes do not reset the
	 * user's view.
	 */
	boolean isFirstLoc = true;
	/**
	 * Set to true by every server response and cleared by the first drawing pass that plays the
	 * crown drop animation.
	 */
	boolean istopfirst = false;
	/**
	 * isincircle is recomputed by each addMark call and gates the light button; islight comes from
	 * the server's lightToday.
	 */
	private boolean isincircle = false, islight = false;
	/**
	 * Light radius in metres from lightRange; it is used both for the drawn circle and for the
	 * range check.
	 */
	private int distance = 0;
	private String infostr = "";
	/**
	 * The three tip texts are filled from lightTipList by rangeType; an empty string means that
	 * tip is never shown.
	 */
	private String nogps = "";// 未打开定位
	private String noint = "";// 圈外的提示
	private String incicle = "";// 圈内的提示

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because a window feature cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// On recreation from saved state, restarts the app's launch activity in a cleared task and
		// finishes this one; the setup below still runs for this finishing instance.
		if (savedInstanceState != null) {
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}
		setContentView(R.layout.activity_taskdl);
		// Needs the layout from setContentView; every init method after it uses the bound views.
		ButterKnife.bind(this);
		// Order matters: initView reads poino before initData sends it, and initMap creates
		// mBaiduMap before any response or fix can call addMark.
		initView();
		initMap();
		initData();
		bindListener();
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		right_tv.setBackgroundResource(R.drawable.dl_icon_phb);
		poino = StringUtil.removeNull(getIntent().getStringExtra("poino"));
		poiname = StringUtil.removeNull(getIntent().getStringExtra("poiname"));
		center_tv.setText(poiname);
	}

	private void initMap() {
		// 地图初始化
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
		// Zoom level 10 on the app's last known coordinates until addMark fits the view to the
		// markers.
		mMapStatus = new MapStatus.Builder().target(cenpt).zoom(10).build();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
		// 定位图层初始化
		initlocation();
	}

	// 定位初始化
	private void initlocation() {
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// Only called from onCreate, while islight still has its initial false value, so the
		// orange icon is the one chosen.
		if (islight) {
			mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.dl_dlwz);
		} else {
			mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.ty_lb_yd_orange);
		}
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, false, mCurrentMarker));
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a fix about every 18000 ms; each one triggers a full redraw through addMark.
		option.setScanSpan(18000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	private void initData() {
		// The dialog is hidden in listener; the request carries the app's current coordinates.
		MyApplication.showProgressDialog(this);
		RepositoryService.taskService.getLightState(MyApplication.getTokenServer(), poino, MyApplication.lng, MyApplication.lat, listener);
	}

	// 顶部提示显示状态
	public void isshow(boolean isshow) {
		if (isshow) {
			info_pop.setVisibility(View.GONE);
			light.setVisibility(View.GONE);
		} else {
			info_pop.setVisibility(View.VISIBLE);
			light.setVisibility(View.VISIBLE);
		}
	}

	private void bindListener() {
		light.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps outside the circle do nothing; taps inside after lighting only show a
				// toast.
				if (isincircle) {
					if (!islight) {
						MyApplication.showProgressDialog(TaskDlActivity.this);
						RepositoryService.taskService.light(MyApplication.getTokenServer(), poino, MyApplication.lng, MyApplication.lat,
								new Response.Listener<String>() {

									@Override
									public void onResponse(String response) {
										MyApplication.hideProgressDialog();
										BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
										if (baseresult != null) {
											// Only status "200" counts as success; a null parse
											// result just hides the dialog. initData then
											// refetches, so islight becomes true and the markers
											// redraw.
											if (baseresult.getStatus().equals("200")) {
												Toast.makeText(TaskDlActivity.this, "点亮成功", Toast.LENGTH_SHORT).show();
												isshow(true);
												initData();
											} else {
												Toast.makeText(TaskDlActivity.this, baseresult.getMessage(), Toast.LENGTH_SHORT).show();
											}
										}
									}
								});
					} else {
						Toast.makeText(TaskDlActivity.this, "今日已点亮，明天再来哦~", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		info_pop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only hides the popup until the next addMark call, which can show it again.
				info_pop.setVisibility(View.GONE);
			}
		});

		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		right_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the ranking screen with a "light" extra plus this point's poino and
				// poiname.
				Intent intent = new Intent(TaskDlActivity.this, ConChartsActivity.class);
				intent.putExtra("light", "light");
				intent.putExtra("poiname", poiname);
				intent.putExtra("poino", poino);
				startActivity(intent);
			}
		});

	}

	/**
	 * 清除所有Overlay
	 */
	// 清除所有图层和圆
	public void clearOverlay(View view) {
		// Removes every overlay, so each addMark call redraws the whole scene.
		mBaiduMap.clear();
	}

	@SuppressLint("InflateParams")
	private void addMark() {
		// Skipped until the first server response has set latlng.
		if (latlng != null) {
			clearOverlay(null);
			List<LatLng> points = new ArrayList<LatLng>();
			// 画已点亮的点
			if (lingt_points != null) {
				// Each lit record gets a grow-animated marker and joins points, the list used for
				// zoom fitting.
				for (int i = 0; i < lingt_points.size(); i++) {
					LatLng light_ll = new LatLng(lingt_points.get(i).lat, lingt_points.get(i).lng);
					points.add(light_ll);
					BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.dl_dlwz);
					MarkerOptions oo = new MarkerOptions().position(light_ll).icon(bd).zIndex(999).draggable(true);
					oo.animateType(MarkerOptions.MarkerAnimateType.grow);
					mBaiduMap.addOverlay(oo);
				}
			}

			// 判断范围
			if (SpatialRelationUtil.isCircleContainsPoint(locposition, distance, latlng)) {
				isincircle = true;
			} else {
				isincircle = false;
			}

			// 画点亮点和半径
			View v_circle = LayoutInflater.from(getApplicationContext()).inflate(R.layout.circle_ly, null);
			// The circle_ly layout is inflated and turned into a bitmap for the target marker.
			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(v_circle);
			MarkerOptions oo = new MarkerOptions().position(latlng).icon(bd).zIndex(999).draggable(true);
			oo.animateType(MarkerOptions.MarkerAnimateType.none);
			mBaiduMap.addOverlay(oo);
			OverlayOptions ooCircle = new CircleOptions().fillColor(0x333FA5F1).center(latlng).stroke(new Stroke(1, 0x773FA5F1)).radius(distance);
			mBaiduMap.addOverlay(ooCircle);
			points.add(latlng);

			// 画定位点
			if (locposition != null) {
				View v_temp = LayoutInflater.from(getApplicationContext()).inflate(R.layout.marker_ly, null);
				TextView bt_name = (TextView) v_temp.findViewById(R.id.bt_name);
				CircleImageView photo_icon = (CircleImageView) v_temp.findViewById(R.id.photo_icon);
				ImageView img_hg = (ImageView) v_temp.findViewById(R.id.img_hg);
				img_hg.setVisibility(View.INVISIBLE);
				// Any loading exception is swallowed; the placeholder or error image stays in
				// photo_icon.
				try {
					Picasso.with(this).load(StringUtil.removeNull(MyApplication.user.getPortrait()))
							.placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(photo_icon);
				} catch (Exception e) {

				}
				// When top is set, the first pass after each response drops the marker_animal icon
				// at the user's position, and later passes show img_hg instead. The user marker
				// below is drawn in both cases.
				if (taskLightBean.top) {
					if (istopfirst) {
						istopfirst = false;
						BitmapDescriptor bd1 = BitmapDescriptorFactory.fromView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.marker_animal, null));
						MarkerOptions oo1 = new MarkerOptions().position(locposition).icon(bd1).zIndex(999).draggable(true);
						oo1.animateType(MarkerOptions.MarkerAnimateType.drop);
						mBaiduMap.addOverlay(oo1);
						points.add(locposition);
					} else {
						img_hg.setVisibility(View.VISIBLE);
					}

				} else {
					img_hg.setVisibility(View.INVISIBLE);
				}
				bt_name.setText(StringUtil.removeNull(MyApplication.user.getNickName()));
				BitmapDescriptor bd1 = BitmapDescriptorFactory.fromView(v_temp);
				MarkerOptions oo1 = new MarkerOptions().position(locposition).icon(bd1).zIndex(999).draggable(true);
				mBaiduMap.addOverlay(oo1);
				points.add(locposition);

				// Unlit and inside the circle gives the animated button and incicle; unlit and
				// outside gives the static icon and noint; lit hides everything. An empty tip
				// hides the popup.
				infostr = "";
				if (!islight) {
					if (isincircle) {
						light.setImageResource(R.drawable.dl_animation1);
						// The cast holds only while dl_animation1 is an animation drawable.
						animationDrawable = (AnimationDrawable) light.getDrawable();
						animationDrawable.start();
						infostr = incicle;
					} else {
						infostr = noint;
						light.setImageResource(R.drawable.dl_dianliang_d);
					}
				} else {
					isshow(true);
				}

				if (infostr.equals("")) {
					info_pop.setVisibility(View.GONE);
				} else {
					info_pop.setVisibility(View.VISIBLE);
					info_pop.setText(infostr);
				}

			}

			// 地图自适应
			if (isFirstLoc) {
				// Fits the camera to every collected point; if no fix has arrived yet, only the
				// target and the records are included.
				BaiduMapUtil.setGZZoom(points, mBaiduMap, "light");
			}
			// Cleared even when no location was included, so fitting happens at most once.
			isFirstLoc = false;
		}

	}

	/**
	 * Handles each light-state response, from onCreate and after a successful light. A null parse
	 * leaves the previous state and markers unchanged.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			taskLightBean = JSON.parseObject(FastJsonUtil.getResult(response, TaskDlActivity.this), TaskLight.class);
			if (taskLightBean != null) {
				istopfirst = true;
				lingt_points = taskLightBean.lightRecords;
				tips = taskLightBean.lightTipList;
				if (tips != null) {
					for (int i = 0; i < tips.size(); i++) {
						// rangeType -1, 0 and 1 map to no-location, outside and inside tips; other
						// values are ignored, and for a duplicate type the last entry wins.
						if (tips.get(i).rangeType == -1) {
							nogps = tips.get(i).lightTips;
						} else if (tips.get(i).rangeType == 0) {
							noint = tips.get(i).lightTips;
						} else if (tips.get(i).rangeType == 1) {
							incicle = tips.get(i).lightTips;
						}
					}
				}
				tv_info.setText(StringUtil.removeNull(taskLightBean.topTips));
				latlng = new LatLng(taskLightBean.lat, taskLightBean.lng);
				distance = taskLightBean.lightRange;
				islight = taskLightBean.lightToday;
				// 显示不显示
				isshow(islight);
				// 画marker
				addMark();
			}

		}
	};

	private MyLocationConfiguration.LocationMode mCurrentMode;
	BitmapDescriptor mCurrentMarker;
	LocationClient mLocClient;

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes are ignored while the map view field is null.
			if (location == null || mMapView == null) {
				return;
			}
			// Any result type other than GPS, network or offline counts as a failure. The
			// no-location tip is shown only when the point is unlit and the tip is known, and the
			// last locposition is kept.
			if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation
					&& location.getLocType() != BDLocation.TypeOffLineLocation) {
				// 定位失败，显示未打开定位的提示
				if (!islight && !nogps.equals("")) {
					info_pop.setVisibility(View.VISIBLE);
					info_pop.setText(nogps);
				}
				return;
			}
			// Writes the fix back to the app-wide coordinates, which later light and state
			// requests send.
			MyApplication.lat = location.getLatitude();
			MyApplication.lng = location.getLongitude();
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			locposition = new LatLng(location.getLatitude(), location.getLongitude());
			addMark();
		}

		/**
		 * Left empty; only location fixes are handled.
		 */
		public void onReceivePoi(BDLocation poiLocation) {

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the token, coordinates and, when present, the user in the bundle.
		outState.putString("tokenserver", MyApplication.getTokenServer());
		outState.putDouble("lat", MyApplication.lat);
		outState.putDouble("lng", MyApplication.lng);
		if (MyApplication.user != null) {
			outState.putSerializable("user", MyApplication.user);
		}
		super.onSaveInstanceState(outState);
	};

	@Override
	protected void onPause() {
		// Forwards the lifecycle to the map view, as the map SDK requires.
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
		// 退出时销毁定位
		mMapView.onDestroy();
		// Stops the location client so no more fixes call addMark after destruction.
		if (mLocClient != null) {
			mLocClient.stop();
		}
		super.onDestroy();
	}
}
