/*
 * Shows a mission on a Baidu map and lets the user capture its points by uploading a photo while
 * within a point's range. The task request and each location fix both end in setzoom. That method
 * redraws range circles, rebuilds the clustered markers, finds in-range points and the nearest
 * distance, and fits the map to all points plus the user. Tapping an in-range marker stores its
 * pointId and opens the photo chooser; the chosen image goes through submit, whose success reloads
 * the task. State is shared through this activity's fields and MyApplication's static lat, lng,
 * zoom, clusterinfo and iscluster.
 */
package com.velnotro.env.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.bean.TaskBean;
import com.velnotro.env.task.bean.TaskPoints;
import com.velnotro.env.task.bean.Tips;
import com.velnotro.env.task.clusterutil.clustering.ClusterItem;
import com.velnotro.env.task.clusterutil.clustering.ClusterManager;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务攻占
 */
public class TaskGzActivity extends Activity implements BaiduMap.OnMapLoadedCallback {
	@Bind(R.id.bmapView)
	MapView mMapView;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.info_tv)
	TextView info_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	BaiduMap mBaiduMap = null;
	MapStatus mMapStatus = null;
	/**
	 * Initial camera target, taken from the coordinates stored in MyApplication before any fix
	 * arrives.
	 */
	LatLng cenpt = null;
	// 自己位置
	LatLng locposition = null;
	// 在范围内的点集合
	List<TaskPoints> incenter_list = new ArrayList<TaskPoints>();
	/**
	 * Server tips; each tip's rangeType decides which of the three message strings below it fills.
	 */
	private List<Tips> tips = new ArrayList<Tips>();
	private String nogps = "";
	/**
	 * Message template for when no incomplete point is in range; its near_distance placeholder is
	 * replaced with the nearest distance in whole metres.
	 */
	private String noint = "";
	/**
	 * Message used when at least one incomplete point is within its range.
	 */
	private String incicle = "";

	MapStatusUpdate mMapStatusUpdate = null;
	/**
	 * Request codes that onActivityResult uses to tell camera results from album results.
	 */
	private final int CREAM_PICTURE = 11;
	private final int ALBUM_PICTURE = 12;
	/**
	 * Image file to upload: set by photo() before the camera starts, or from the album result's
	 * URI.
	 */
	private String path = "";
	private String missionId = "";
	/**
	 * Set by a tap on an in-range marker and sent by submit as the point being captured.
	 */
	private String pointId = "";
	/**
	 * Text for the tip marker at the user's position; an empty string means no marker is drawn.
	 */
	private String loction_info="";
	private String missionName = "";
	private TaskBean taskBean = new TaskBean();
	private List<TaskPoints> taskPoints = new ArrayList<TaskPoints>();
	/**
	 * Registered as the map's status-change listener so it can regroup markers on pan and zoom;
	 * its items are replaced on every setzoom.
	 */
	private ClusterManager<MyItem> mClusterManager;
	/**
	 * Every task point plus the user's position, handed to setGZZoom to fit the view.
	 */
	List<LatLng> points1 = new ArrayList<LatLng>();
	// 当前显示的提示信息视图
	View v_temp;
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	private MyLocationConfiguration.LocationMode mCurrentMode;
	BitmapDescriptor mCurrentMarker;
	boolean isFirstLoc = true;// 是否首次定位
	/**
	 * True when setzoom runs after a task load and false after a location fix, so flag drops play
	 * only on load.
	 */
	boolean firstanimal = true;// 是否第一次进入执行动画
	private boolean isincircle = false;
	/**
	 * Set by the first tap on the user's tip marker and never reset, so that tip is not redrawn
	 * afterwards.
	 */
	private boolean isclick = false;
	Dialog myDialog;
	private int distance = 0;
	/**
	 * Distance in metres from the user to the point currently being checked in setzoom.
	 */
	private double poi_distance = 0;
	/**
	 * Nearest incomplete point's distance; -1 means no incomplete point has been measured yet.
	 */
	private double sdistance = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 处理系统重走后重置了MyApplication的值
		if (savedInstanceState != null) {
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}
		// ButterKnife.bind must come before initView, which uses the bound views; bindListener
		// must follow initMap because it needs mBaiduMap.
		setContentView(R.layout.activity_taskgz);
		ButterKnife.bind(this);
		initView();
		initMap();
		bindListener();
	}

	private void initView() {
		MyApplication.istravel = false;
		// removeNull turns a missing extra into an empty string, so the equals check below never
		// sees null.
		missionId = StringUtil.removeNull(getIntent().getStringExtra(
				"missionId"));
		missionName = StringUtil.removeNull(getIntent().getStringExtra(
				"missionName"));
		if (missionName.equals("")) {
			missionName = "任务";
		}
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText(missionName);
		right_tv.setBackgroundResource(R.drawable.renwu_icon_xinxi);

	}

	private void initMap() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
		// Zoom 18 holds only until onMapLoaded animates to MyApplication.zoom.
		mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
		mBaiduMap.setOnMapLoadedCallback(this);
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

		mClusterManager = new ClusterManager<MyItem>(this, mBaiduMap);
		mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
		// Both the task request and the location client end in setzoom, in whichever order their
		// callbacks arrive.
		initData();
		initlocation();
	}

	private void initlocation() {
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// mCurrentMarker is never assigned in this class, so null is passed as the marker icon.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, mCurrentMarker));
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Scan span 36000 ms asks for a fix every 36 seconds, and each accepted fix triggers a
		// full redraw.
		option.setScanSpan(36000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	// 初始化任务信息
	private void initData() {
		MyApplication.showProgressDialog(this);
		// Note the argument order, longitude before latitude; the response is handled by listener.
		RepositoryService.taskService.getTaskById(
				MyApplication.getTokenServer(), missionId, MyApplication.lng,
				MyApplication.lat, listener);
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TaskGzActivity.this.finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showdialog();
			}
		});
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// A marker matches a point only when both coordinates are exactly equal; each
				// matching point sets pointId and opens the chooser.
				if (incenter_list != null) {
					for (int i = 0; i < incenter_list.size(); i++) {
						if (marker.getPosition().latitude == incenter_list.get(
								i).lat
								&& marker.getPosition().longitude == incenter_list
										.get(i).lng) {
							pointId = incenter_list.get(i).id;
							update_photo();
						}
					}
				}
				// The first tap on the user's own tip marker removes it and sets isclick, which
				// stops showlocationinfo from adding it again.
				if (v_temp != null && !isclick) {
					if (marker.getPosition().latitude == locposition.latitude
							&& marker.getPosition().longitude == locposition.longitude) {
						isclick = true;
						marker.remove();
					}
				}
				// The cluster info window is re-evaluated after every marker tap.
				showculsterinfo();
				return false;
			}
		});
	}

	public void setAnimal(LatLng poicenter) {
		// 定义Maker坐标点
		final ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.renwu_xiangji);
		// Shake: x moves 0 to -5 px over 100 ms, repeating 6 times with reversal, so 7 passes take
		// about 700 ms before the listener removes the image.
		TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
		animation.setInterpolator(new OvershootInterpolator());
		animation.setDuration(100);
		animation.setRepeatCount(6);
		animation.setRepeatMode(Animation.REVERSE);
		iv.startAnimation(animation);
		// mapMode pins the image to a geographic position, so it moves with the map.
		MapViewLayoutParams mp = new MapViewLayoutParams.Builder()
				.position(poicenter).width(iv.getWidth())
				.height(iv.getHeight())
				.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)// mapMode
				.build();
		mMapView.addView(iv, mp);
		mMapView.refreshDrawableState();
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mMapView.removeView(iv);

			}
		});

	}

	/**
	 * 清除所有图层信息
	 * 
	 * @param view
	 */
	public void clearOverlay(View view) {
		mBaiduMap.clear();
	}

	// 设置中心坐标点及范围圈
	private void setzoom() {
		// Clears every overlay, including circles and the user's tip marker, before redrawing;
		// with no points it returns right after clearing.
		clearOverlay(null);
		if (taskPoints == null || taskPoints.size() <= 0) {
			return;
		}
		points1.clear();
		incenter_list.clear();
		isincircle = false;
		LatLng ll1 = new LatLng(taskPoints.get(0).lat, taskPoints.get(0).lng);
		// The search for the nearest point is seeded with the distance to the first point, or with
		// -1 when that point is already complete.
		double poi_distance1 = DistanceUtil.getDistance(locposition, ll1);// 单位是米
		sdistance = taskPoints.get(0).complete == 1 ? -1 : poi_distance1;
		List<MyItem> items = new ArrayList<MyItem>();
		for (int i = 0; i < taskPoints.size(); i++) {
			LatLng ll = new LatLng(taskPoints.get(i).lat, taskPoints.get(i).lng);
			distance = taskPoints.get(i).enabledRange;
			// Completed points get a flag item and no range circle, and are left out of the
			// nearest-distance search.
			if (taskPoints.get(i).complete == 1) {
				// 已攻占，添加旗帜动画！
				if (!MyApplication.iscluster && firstanimal) {
					setFlagAnimal(ll);
				}
				items.add(new MyItem(ll, true, true));
			} else {
				// 计算我(自己位置)到setCenter点的距离
				poi_distance = DistanceUtil.getDistance(locposition, ll);// 单位是米
				// sdistance only ever moves to a smaller whole-metre value. For example, a
				// complete first point gives -1, then incomplete points at 250.7 m and 120.3 m
				// give 250 and then 120. Once it truncates to 0, for a point under 1 m away, it
				// stops changing.
				if (sdistance != 0) {
					// 上面在赋值
					if (sdistance < 0 || sdistance > poi_distance) {
						// sdistance这是谁离设备最近
						sdistance = (int) (poi_distance);
					}
				}
				// In range only when the range strictly exceeds the distance: with range 50, a
				// distance of 49.9 m is in range and 50.0 m is not.
				if ((double) distance > poi_distance) {
					// 添加到在范围内的集合incenter_list
					incenter_list.add(taskPoints.get(i));
					isincircle = true;
					items.add(new MyItem(ll, true, false));
					if (!MyApplication.iscluster) {
						setAnimal(ll);
					}
				} else {
					items.add(new MyItem(ll, false, false));
				}
				// The circle radius is the same enabledRange used in the test above, so the drawn
				// ring matches the capture area.
				OverlayOptions ooCircle = new CircleOptions()
						.fillColor(0x333FA5F1)
						.center(ll)
						.stroke(new Stroke(1, 0x773FA5F1))
						.radius(taskPoints.get(i).enabledRange);
				mBaiduMap.addOverlay(ooCircle);
			}
			points1.add(ll);
		}
		// A completed task shows no tip at all; otherwise the tip is the in-range text, or the
		// nearest-distance text.
		if(isincircle){
			//已攻占
			if(taskBean.complete==1){
				loction_info="";
			}else{				
				loction_info=incicle;
			}
		}else{
			if(taskBean.complete==1){
				loction_info="";
			}else{
				try {
					// With sdistance 120, near_distance becomes 120. If building from the template
					// throws, the fallback states kilometres by integer division, so 2500 m shows
					// 2.
					loction_info=noint.toString().replace("near_distance",(int) (sdistance)+"");
				} catch (Exception e) {
					loction_info= "距您最近的攻占抢夺点还有"+ (int) (sdistance / 1000
								)+ "km";
				}			
			}
		}
		showlocationinfo();
		// The user's own position is added after the tip so the fitted view covers the user too.
		if (locposition != null)
			points1.add(locposition);
		// Items are replaced wholesale; any exception thrown by clustering is swallowed so the
		// rest of the redraw still runs.
		mClusterManager.clearItems();
		mClusterManager.addItems(items);
		try {
			mClusterManager.cluster();
		} catch (Exception e) {
		}
		showculsterinfo();
		BaiduMapUtil.setGZZoom(points1, mBaiduMap, "");
	}

	// 攻占成功后旗帜动画
	public void setFlagAnimal(LatLng poicenter) {
		// 定义Maker坐标点
		final ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.renwu_flag);
		// Flag drop: the image starts 400 px above its point and slides down over 1000 ms with an
		// overshoot bounce, then the listener removes it.
		TranslateAnimation animation = new TranslateAnimation(0, 0, -400, 0);
		animation.setInterpolator(new OvershootInterpolator());
		animation.setDuration(1000);
		animation.setRepeatMode(Animation.REVERSE);
		iv.startAnimation(animation);
		MapViewLayoutParams mp = new MapViewLayoutParams.Builder()
				.position(poicenter).width(iv.getWidth())
				.height(iv.getHeight()).layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
				.build();
		mMapView.addView(iv, mp);
		mMapView.refreshDrawableState();
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				mMapView.removeView(iv);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	// 自己定位地点的提示信息
	@SuppressLint("InflateParams")
	private void showlocationinfo() {
		// Draws the tip only when a position is known, there is text, and the user has not tapped
		// the tip away.
		if (locposition != null && !loction_info.equals("")&&!isclick) {
			v_temp = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.task_info_ly, null);
			TextView tv_info = (TextView) v_temp.findViewById(R.id.tv_info);
			tv_info.setText(loction_info);
			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(v_temp);
			// A zIndex of 999 keeps the tip marker above the point markers.
			MarkerOptions oo1 = new MarkerOptions().position(locposition)
					.icon(bd).zIndex(999).draggable(true);
			mBaiduMap.addOverlay(oo1);
		}
	}

	// 聚合弹出框
	@SuppressLint("InflateParams")
	private void showculsterinfo() {
		// The info window is shown only with no single markers, exactly one cluster marker and
		// non-empty clusterinfo; in every other case it is hidden.
		if (mClusterManager.getClusterMarkerCollection().getMarkers() == null
				|| (mClusterManager.getMarkerCollection().getMarkers().size() != 0 || mClusterManager
						.getClusterMarkerCollection().getMarkers().size() != 1)
				|| MyApplication.clusterinfo.equals("")) {
			mBaiduMap.hideInfoWindow();
			return;
		}
		LatLng latlng = null;
		// Keeps the last position seen, which by the check above is the only cluster marker.
		for (Marker clusmark : mClusterManager.getClusterMarkerCollection()
				.getMarkers()) {
			clusmark.getPosition();
			latlng = clusmark.getPosition();
		}
		if (latlng == null)
			return;
		v_temp = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.task_info_ly, null);
		TextView tv_info = (TextView) v_temp.findViewById(R.id.tv_info);
		tv_info.setText(MyApplication.clusterinfo);
		// The -183 y offset lifts the window above the cluster marker; tapping it hides the
		// window.
		final InfoWindow mInfoWindow = new InfoWindow(v_temp, latlng, -183);
		mBaiduMap.showInfoWindow(mInfoWindow);
		v_temp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBaiduMap.hideInfoWindow();
			}
		});
	}

	// 拍照或相册选择框
	private void update_photo() {
		// The theme is set before the ActionSheet is built so the sheet uses that style.
		setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(this, false);
		menuView.setCancelButtonTitle("取消");// before add items
		menuView.addItems("拍照", "相册选择");

		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

			@Override
			public void onItemClick(int itemPosition) {
				// Positions follow the addItems order: 0 is the camera, 1 is the album.
				switch (itemPosition) {
				case 0:
					// 拍照
					photo();
					break;
				case 1:
					// 相册选择
					Intent intent = new Intent(Intent.ACTION_PICK, null);
					intent.setDataAndType(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
					startActivityForResult(intent, ALBUM_PICTURE);
					break;
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	// 调用相机拍照
	protected void photo() {
		// Without mounted external storage there is no place for the photo, so the user is told
		// and nothing starts.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(TaskGzActivity.this, "没有储存卡", Toast.LENGTH_LONG)
					.show();
			return;
		} else {
			HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
			// path is saved before the camera starts because onActivityResult uploads it without
			// reading the returned intent.
			path = String.valueOf(hm.get("path"));
			Intent i = (Intent) hm.get("intent");
			startActivityForResult(i, CREAM_PICTURE);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving path and pointId as they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CREAM_PICTURE:
				// 返回拍照后返回和结果码提交文件
				submit();
				break;
			case ALBUM_PICTURE:
				// The album returns a content URI, which is resolved to a file path before upload.
				path = StringUtil.getFilePath(this, data.getData());
				// 相册
				submit();
				break;
			default:
				break;
			}
		}
	}

	private void submit() {
		// 通过网络提交
		Map<String, File> files = new HashMap<String, File>();
		// An empty path sends the request with no photo part.
		if (!path.equals("")) {
			files.put("photo", new File(path));
		}
		MyApplication.showProgressDialog(this);
		// Sends the pointId from the last marker tap, together with the current stored
		// coordinates.
		RepositoryService.taskService.completeTask(
				MyApplication.getTokenServer(), pointId, MyApplication.lng,
				MyApplication.lat, files, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						BaseResult baseresult = JSON.parseObject(response,
								BaseResult.class);
						// Only status "200" counts as success; initData then reloads and redraws
						// the task, and the progress dialog is hidden in both branches.
						if (baseresult != null
								&& baseresult.getStatus().equals("200")) {
							initData();
							new Thread(new Runnable() {
								@Override
								public void run() {

								}
							}).start();
							Toast.makeText(TaskGzActivity.this, "攻占成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(TaskGzActivity.this, "攻占失败!",
									Toast.LENGTH_SHORT).show();
						}
						MyApplication.hideProgressDialog();
					}
				});
	}

	@SuppressLint("InflateParams")
	protected void showdialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.task_info_dialog, null);
		myDialog = new Dialog(this, R.style.BaseDialogStyle);
		myDialog.setContentView(view);
		Window window = myDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog takes 80% of dim[0] and 70% of dim[1]; for example, 1080 by 1920 gives 864 by
		// 1344.
		int[] dim = DensityUtil.getDimension(this);
		lp.width = (int) (dim[0] * 0.8);
		lp.height = (int) (dim[1] * 0.7);
		window.setAttributes(lp);
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();
		ImageView cancle_img = (ImageView) view.findViewById(R.id.cancle_img);
		cancle_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}

	@Override
	protected void onPause() {
		// The MapView must receive the activity's lifecycle calls.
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
		// 退出时销毁定位
		if (mLocClient != null)
			mLocClient.stop();
		super.onDestroy();
	}

	// 地图渲染完成后自动更改地图视图
	@Override
	public void onMapLoaded() {
		// The status carries only the stored zoom level, applied once the map has finished
		// loading.
		mMapStatus = new MapStatus.Builder().zoom(MyApplication.zoom)
				.build();
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory
				.newMapStatus(mMapStatus));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 每个Marker点，包含Marker点坐标以及图标
	 */
	public class MyItem implements ClusterItem {
		private final LatLng mPosition;
		// 判断是否显示相机
		private boolean misphoto = false;
		// 是否显示旗帜
		private boolean misgz = false;

		public MyItem(LatLng latLng) {
			mPosition = latLng;
		}

		public MyItem(LatLng latLng, boolean isphoto, boolean isgz) {
			mPosition = latLng;
			this.misphoto = isphoto;
			this.misgz = isgz;
		}

		@Override
		public LatLng getPosition() {
			return mPosition;
		}

		@Override
		public BitmapDescriptor getBitmapDescriptor() {
			return misgz ? BitmapDescriptorFactory
					.fromResource(R.drawable.renwu_flag)
					: (misphoto ? BitmapDescriptorFactory
							.fromResource(R.drawable.renwu_xiangji)
							: BitmapDescriptorFactory
									.fromResource(R.drawable.renwu_shanqiu));
		}
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			// 定位失败的坐标不保存也不绘制
			if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation
					&& location.getLocType() != BDLocation.TypeOffLineLocation)
				return;
			try {
				// Direction is fixed at 100; accuracy comes from the fix's radius, and any failure
				// while setting the data is swallowed.
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						.direction(100)
						.latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				mBaiduMap.setMyLocationData(locData);
			} catch (Exception e) {
			}
			// The fix is stored globally, so later task loads and uploads send the latest
			// position.
			MyApplication.lat = location.getLatitude();
			MyApplication.lng = location.getLongitude();
			locposition = new LatLng(location.getLatitude(),
					location.getLongitude());
			// Location-driven redraws skip the flag-drop animation.
			firstanimal = false;
			setzoom();
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is hidden first so it is dismissed even when parsing yields nothing.
			MyApplication.hideProgressDialog();
			// The payload from FastJsonUtil.getResult is parsed into TaskBean; a null result keeps
			// the previous points and tips.
			taskBean = JSON.parseObject(
					FastJsonUtil.getResult(response, TaskGzActivity.this),
					TaskBean.class);
			if (taskBean == null) {
				return;
			}
			info_tv.setText(StringUtil.removeNull(taskBean.topTips));
			MyApplication.clusterinfo = StringUtil.removeNull(taskBean.missionName);
			taskPoints = taskBean.missionPoints;
			tips = taskBean.locationTipList;
			// A later tip with the same rangeType overwrites an earlier one; other rangeType
			// values are ignored.
			if (tips != null) {
				for (int i = 0; i < tips.size(); i++) {
					if (tips.get(i).rangeType == -1) {
						nogps = tips.get(i).lightTips;
					} else if (tips.get(i).rangeType == 0) {
						noint = tips.get(i).lightTips;
					} else if (tips.get(i).rangeType == 1) {
						incicle = tips.get(i).lightTips;
					}
				}
			}
			if (taskPoints != null && taskPoints.size() > 0) {
				// The user's position is reset from stored coordinates, which before the first fix
				// are the ones the screen opened with.
				locposition = new LatLng(MyApplication.lat, MyApplication.lng);
				firstanimal = true;
				setzoom();

			}
		}
	};
}
