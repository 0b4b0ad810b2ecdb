/*
 * Shows one trip route as day-by-day stops in an expandable list and as markers on a map, with
 * like, collect, comment, share and add-or-adjust actions. onCreate binds the views, initView
 * reads the intent extras and initMap centres the map. initData then requests the route, by
 * routeid when the source is "public" and by tourid otherwise. The shared listener parses the
 * reply into routeBean, routeDayList and routePoiList, fills the list and draws markers.
 * Scrolling, picking a day in the overview dialog or tapping a marker narrows routePoiList to one
 * day and redraws it through addMark.
 */
package com.velnotro.env.activity.sp6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.activity.TravelGuardNewActivity;
import com.velnotro.env.adapter.RouteAdapter;
import com.velnotro.env.adapter.TravelOvAdapter;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.bean.RouteDay;
import com.velnotro.env.bean.RoutePoi;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.trip.PlanTripActivity;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on fields being set in a fixed order. fromactivity, routeid and tourid come from initView
 * before initData reads them. mBaiduMap comes from initMap before bindListener registers the
 * marker listener.
 */
public class TravelDetailsActivity extends Activity {
	// 标题
	@Bind(R.id.center_tv)
	TextView center_tv;

	// 点赞
	@Bind(R.id.zan_img)
	ImageView zan_img;

	// 点赞标签
	@Bind(R.id.agree_ly)
	LinearLayout agree_ly;

	// 分享
	@Bind(R.id.right1_tv)
	TextView right1_tv;

	// 点赞数量
	@Bind(R.id.zan_num)
	TextView zan_num;

	// 评论数量
	@Bind(R.id.comment_num)
	TextView comment_num;

	// 左边视图框
	@Bind(R.id.left_tv)
	TextView left_tv;

	// 右边视图框
	@Bind(R.id.right_tv)
	TextView right_tv;

	// 评论视图框
	@Bind(R.id.comment_ly)
	LinearLayout comment_ly;

	// 中间的拉动条
	public ExpandableListView expandableListView;

	// 标题视图框
	@Bind(R.id.head_ly)
	LinearLayout head_ly;

	// 总览视图框
	@Bind(R.id.overview_ly)
	LinearLayout overview_ly;

	/**
	 * Shows the join icon for a public route and the adjust icon for a personal trip; it is set
	 * only in initView.
	 */
	@Bind(R.id.img_travel)
	ImageView img_travel;

	// 加入行程或调整行程文字
	@Bind(R.id.add_travel)
	TextView add_travel;

	@Bind(R.id.rad_ly)
	LinearLayout rad_ly;

	@Bind(R.id.travel_desc_ly)
	LinearLayout travel_desc_ly;

	/**
	 * Tapping it either copies a public route into the user's trips or opens the planner with
	 * jsonData for a "private" trip.
	 */
	@Bind(R.id.addtravel_ly)
	LinearLayout addtravel_ly;

	/**
	 * Filled from routeBean.getTrafficPer() with a percent sign appended.
	 */
	@Bind(R.id.tv_percentage)
	TextView tv_percentage;

	/**
	 * Entry to the guard screen. For public routes it is INVISIBLE rather than GONE, so it keeps
	 * its space in the layout.
	 */
	@Bind(R.id.ly_travel_guade)
	LinearLayout ly_travel_guade;
	/**
	 * 上拉下拉视图框
	 */
	@Bind(R.id.expandableListView)
	PullToRefreshExpandableListView mPullRefreshListView;

	/**
	 * 行程列表适配器
	 */
	private RouteAdapter mAdatper;

	/**
	 * 百度地图
	 */
	@Bind(R.id.bmapView)
	MapView mMapView;

	/**
	 * Shows the stop count taken from getPoiCount().
	 */
	@Bind(R.id.tv_num)
	TextView tv_num;

	/**
	 * Shows the text of getCompactDegree().
	 */
	@Bind(R.id.tv_type)
	TextView tv_type;

	/**
	 * Starts as an empty bean so handlers can run before data arrives. The reply listener replaces
	 * it with the parsed result.
	 */
	private RouteBean routeBean = new RouteBean();
	/**
	 * Key sent to the collect, like, copy and share calls. It comes from the intent and is
	 * overwritten by the route's own id once the reply arrives.
	 */
	private String routeid = "";
	private String tourid = "";
	/**
	 * Only "public" selects the public layout and request; every other value gets the personal
	 * layout. The add button instead checks for "private", so any other value gets the copy action
	 * there.
	 */
	private String fromactivity = "";//来自什么界面
	/**
	 * Copied from routeid in initView and not updated later, so comments stay keyed by the id from
	 * the intent.
	 */
	private String topicSourceId = "";
	/**
	 * Raw result string of the last route reply, passed unchanged to the planner.
	 */
	private String jsonData = "";

	BaiduMap mBaiduMap = null;
	MapStatus mMapStatus = null;
	/**
	 * Initial camera centre, taken from the position stored in the application.
	 */
	LatLng cenpt = null;
	MapStatusUpdate mMapStatusUpdate = null;
	/**
	 * Replaced by the bean's list on each reply. Its indexes match the list groups, so day n sits
	 * at index n-1.
	 */
	private List<RouteDay> routeDayList = new ArrayList<RouteDay>();
	/**
	 * Holds all stops after a reply. It holds only one day's stops after a scroll, an overview
	 * pick or a marker tap. Its order matches mlist and markerList.
	 */
	private List<RoutePoi> routePoiList = new ArrayList<RoutePoi>();
	Polyline mPolyline;
	/**
	 * Positions of the markers drawn now, in the same order as the list last passed to addMark.
	 * The marker tap handler uses the index into this list to find the stop in routePoiList.
	 */
	List<LatLng> mlist = new ArrayList<LatLng>();
	/**
	 * The highlighted stop. addMark gives the highlighted view only to a stop whose coordinates
	 * equal these exactly.
	 */
	LatLng pos = new LatLng(31.82687, 117.235447);
	/**
	 * Emptied together with the map overlays in clearOverlay.
	 */
	List<Marker> markerList = new ArrayList<Marker>();
	ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
	boolean iszan = false;//是否已赞
	boolean isadd = false;//是否已加入行程
	boolean iscollect = false;//是否已收藏

	/**
	 * Local like count. It is seeded from getPraiseNum() and moved by one on each successful like
	 * or unlike, without asking the server again.
	 */
	private int zannums = 0;


	/**
	 * The overview dialog, created anew on every call to showoverview.
	 */
	Dialog myDialog;
	private String openId="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 如果被系统回收后重新打开就重启首页
		if (savedInstanceState != null) {
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			finish();
		}
		setContentView(R.layout.activity_traveldes);
		ButterKnife.bind(this);
		// The order matters. initView reads the extras that initData needs, and initMap sets
		// mBaiduMap, which bindListener uses.
		initView();
		initMap();
		initData();
		bindListener();
	}

	private void initMap() {
		// Centres the map at zoom 10 on the stored position. addMark later moves the camera to the
		// drawn stops.
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
		mMapStatus = new MapStatus.Builder().target(cenpt).zoom(10).build();
		mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);

	}

	private void initData() {
        // Both branches show the progress dialog and pass the same listener; only the service and
        // the key differ. The dialog is hidden inside that listener.
        if (fromactivity.equals("public")) {
            MyApplication.showProgressDialog(this);
            RepositoryService.routeService.getRouteBean(
                    MyApplication.getTokenServer(), routeid, listener);
        } else {
            MyApplication.showProgressDialog(this);
            RepositoryService.tripService.getMyTourDetail(
                    MyApplication.getTokenServer(), tourid, listener);
        }

	}

	// 清除覆盖物
	public void clearOverlay(View view) {
		// Removes every overlay, both markers and the polyline, and empties markerList to keep it
		// in step. The View argument is not read, so addMark passes null.
		mBaiduMap.clear();
		if (markerList != null && markerList.size() > 0) {
			markerList.clear();
		}
	}

	/**
	 * Redraws the map from scratch with one marker per stop. With isShowLine the label is the
	 * stop's 1-based position; otherwise it is "D" plus its day number. For example, a third stop
	 * on day 2 reads "3" or "D2". With isShowLine, two or more stops are also joined by a polyline
	 * in list order. A null list leaves the map as it is.
	 */
	private void addMark(List<RoutePoi> amPoiList, boolean isShowLine) {
		if (amPoiList != null) {
			// mlist and the overlays are reset together, so index i in mlist, markerList and
			// amPoiList always refers to the same stop.
			mlist.clear();
			clearOverlay(null);
			List<LatLng> points = new ArrayList<LatLng>();
			for (int i = 0; i < amPoiList.size(); i++) {
				RoutePoi rp = amPoiList.get(i);

				double lat = rp.lat;
				double lng = rp.lng;
				LatLng ll = new LatLng(lat, lng);
				mlist.add(ll);
				String se = "";
				if (isShowLine) {
					se = (i + 1) + "";
				} else {
					se = ("D" + rp.daynum);
				}
				BitmapDescriptor bd = null;
				// This is an exact double comparison, so only a stop at exactly the coordinates of
				// pos gets the highlighted view.
				if (lat == pos.latitude && lng == pos.longitude) {
					bd = BitmapDescriptorFactory.fromView(BaiduMapUtil.getMarkerView2(getApplicationContext(), rp, true, se
							));
				} else {
					bd = BitmapDescriptorFactory.fromView(BaiduMapUtil.getMarkerView2(getApplicationContext(), rp, false, se
							));
				}
				// Every marker shares zIndex 999 and has no drop animation. The stop's JSON is
				// stored in the marker's extra info under "markerJson".
				OverlayOptions oo = new MarkerOptions().position(ll).icon(bd).zIndex(999).draggable(true);
				((MarkerOptions) oo).animateType(MarkerOptions.MarkerAnimateType.none);
				Marker mMarker = (Marker) (mBaiduMap.addOverlay(oo));
				Bundle bundle = new Bundle();
				bundle.putString("markerJson", JSON.toJSONString(rp));
				mMarker.setExtraInfo(bundle);
				markerList.add(mMarker);
				giflist.add(bd);
				points.add(ll);
			}
			if (isShowLine) {
				// One point cannot form a line, so a day with a single stop shows only its marker.
				if (points != null && points.size() >= 2) {
					// 添加路线（折线）
					OverlayOptions ooPolyline = new PolylineOptions().width(4).color(0xAAFF8800).points(points);
					mBaiduMap.addOverlay(ooPolyline);
				}
			}
			BaiduMapUtil.setTravelDetailsZoom(points, mBaiduMap);
		}
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("行程");
		right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
		right1_tv.setVisibility(View.VISIBLE);

		// The result is compared with equals straight away, so it must never be null.
		fromactivity = StringUtil.removeNull(getIntent().getStringExtra("fromactivity"));
		if (fromactivity.equals("public")) {// 公开行程
			right_tv.setVisibility(View.VISIBLE);
			right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
			ly_travel_guade.setVisibility(View.INVISIBLE);
			img_travel.setImageResource(R.drawable.xc_qx_jrxc);
		} else {// 个人行程
			right_tv.setVisibility(View.GONE);
			ly_travel_guade.setVisibility(View.VISIBLE);
			add_travel.setText("调整行程");
			img_travel.setImageResource(R.drawable.xc_xq_zl);
			comment_ly.setVisibility(View.GONE);
            agree_ly.setVisibility(View.GONE);
		}
		routeid = StringUtil.removeNull(getIntent().getStringExtra("routeid"));
		tourid = StringUtil.removeNull(getIntent().getStringExtra("tourid"));
		topicSourceId = routeid;
		// The wrapper holds the real ExpandableListView, and the adapter and list listeners all go
		// on this inner view. It must therefore be set before bindListener runs.
		expandableListView = mPullRefreshListView.getRefreshableView();

	}

	private void bindListener() {
		// 收藏
		right_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Account actions first check for a logged-in user. Without one they open the
				// account screen instead of calling the server.
				if (MyApplication.user != null) {
					// iscollect chooses between cancel and collect. The flag and the icon change
					// only when the reply status is "200"; any other status shows the server's
					// message instead.
					if (iscollect) {
						MyApplication.showProgressDialog(TravelDetailsActivity.this);
						RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(),
								routeid, new Response.Listener<String>() {

									@Override
									public void onResponse(String response) {
										BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
										if (baseresult != null) {
											if (baseresult.getStatus().equals("200")) {
												iscollect = false;
												Toast.makeText(TravelDetailsActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
												showiscollect();
											} else {
												Toast.makeText(TravelDetailsActivity.this, baseresult.getMessage(), Toast.LENGTH_SHORT).show();
											}
										}
										// Runs whether the reply parsed or not, so the dialog
										// closes even when no toast appears.
										MyApplication.hideProgressDialog();
									}
								});
					} else {
						MyApplication.showProgressDialog(TravelDetailsActivity.this);
						RepositoryService.systemService.collect(MyApplication.getTokenServer(),
								routeid, 6, new Response.Listener<String>() {

									@Override
									public void onResponse(String response) {
										BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
										if (baseresult != null) {
											if (baseresult.getStatus().equals("200")) {
												iscollect = true;
												Toast.makeText(TravelDetailsActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
												showiscollect();
											} else {
												Toast.makeText(TravelDetailsActivity.this, baseresult.getMessage(), Toast.LENGTH_SHORT).show();
											}
										}
										MyApplication.hideProgressDialog();
									}
								});

					}
				} else {
					Intent intent = new Intent(TravelDetailsActivity.this, PersonAccountsActivity.class);
					startActivity(intent);
				}
			}

		});

		// 点赞
		agree_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (MyApplication.user != null) {
					// When already liked, the call passes 3; otherwise it passes 1. On status
					// "200" the count moves by one and is shown as "赞 " plus the number, so 12
					// becomes 13 after a like.
					if (iszan) {
						MyApplication.showProgressDialog(TravelDetailsActivity.this);
						RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), routeid, 3, 0,
								openId,new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
										if (baseresult != null) {
											if (baseresult.getStatus().equals("200")) {
												iszan = false;
                                                zannums = zannums - 1;
                                                zan_num.setText("赞 " + zannums);
												Toast.makeText(TravelDetailsActivity.this, "已取消赞",
														Toast.LENGTH_SHORT).show();
												showiszan();
											} else {
												Toast.makeText(TravelDetailsActivity.this, baseresult.getMessage(),
														Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(TravelDetailsActivity.this, "失败!",
													Toast.LENGTH_SHORT).show();
										}
										MyApplication.hideProgressDialog();
									}
								});
					} else {
						MyApplication.showProgressDialog(TravelDetailsActivity.this);
						RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(), routeid, 1, 0,
								openId,new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
										if (baseresult != null) {
											if (baseresult.getStatus().equals("200")) {
												iszan = true;
                                                zannums = zannums + 1;
                                                zan_num.setText("赞 " + zannums);
												Toast.makeText(TravelDetailsActivity.this, "已赞",
														Toast.LENGTH_SHORT).show();
												showiszan();
											} else {
												Toast.makeText(TravelDetailsActivity.this, baseresult.getMessage(),
														Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(TravelDetailsActivity.this, "失败!",
													Toast.LENGTH_SHORT).show();
										}
										MyApplication.hideProgressDialog();
									}
								});
					}

				}else {
					Intent intent = new Intent(TravelDetailsActivity.this, PersonAccountsActivity.class);
					startActivity(intent);
				}
			}
		});

		// 评论
		comment_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyApplication.cyanSdk.viewComment(topicSourceId, "title",
						TravelDetailsActivity.this);
			}

		});

		// 加入行程或调整行程
		addtravel_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (MyApplication.user != null) {
					// Only "private" opens the planner. It sets the app-wide isupdate flag and
					// passes jsonData, which stays empty until the route reply arrives.
					if (fromactivity.equals("private")) {
						MyApplication.isupdate = true;
						Intent intent = new Intent(TravelDetailsActivity.this, PlanTripActivity.class);
						intent.putExtra("jsonData", StringUtil.removeNull(jsonData));//路线细节详情数据
						startActivity(intent);
					} else {
						// isadd blocks a second copy only within this screen, because it starts
						// false each time the screen is created.
						if (!isadd) {
							MyApplication.showProgressDialog(TravelDetailsActivity.this);
							RepositoryService.tripService.addMyTour(
									MyApplication.getTokenServer(),
									routeid, new Response.Listener<String>() {

										@Override
										public void onResponse(String response) {
											BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
											if (baseresult != null) {
												if (baseresult.getStatus().equals("200")) {
													isadd = true;
													// Sets the same app-wide isupdate flag as the
													// planner branch, but only after a successful copy.
													MyApplication.isupdate = true;
													Toast.makeText(TravelDetailsActivity.this,
															"复制成功，可在我的行程中查看",
															Toast.LENGTH_SHORT).show();
												} else {
													Toast.makeText(TravelDetailsActivity.this, baseresult.getMessage(), Toast.LENGTH_SHORT).show();
												}
											} else {
												Toast.makeText(
														TravelDetailsActivity.this,
														"失败!",
														Toast.LENGTH_SHORT).show();
											}
											MyApplication.hideProgressDialog();
										}
									});
						} else {
							Toast.makeText(TravelDetailsActivity.this, "已加入行程，不可重复加入", Toast.LENGTH_SHORT).show();
						}
					}

				} else {
					Intent intent = new Intent(TravelDetailsActivity.this, PersonAccountsActivity.class);
					startActivity(intent);
				}
			}
		});

		// 总览
		overview_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showoverview();
			}
		});

		//安全中心
		ly_travel_guade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(MyApplication.user!=null) {
					Intent intent = new Intent(TravelDetailsActivity.this, TravelGuardNewActivity.class);
					intent.putExtra("tourid", tourid);
					// Opens the guard screen for this tourid with request code 1.
					startActivityForResult(intent, 1);
				}else {
					Intent intent = new Intent(TravelDetailsActivity.this, PersonAccountsActivity.class);
					startActivity(intent);
				}
			}
		});

		// Finds the index in mlist whose position matches the tapped marker. It selects the child
		// in group daynum-1 at the stop's index in that day's pois. It then sets pos and redraws
		// routePoiList with lines, so the tapped stop gets the highlighted view. It returns false
		// whether or not a match was found.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				for (int i = 0; i < mlist.size(); i++) {
					if (marker.getPosition() == mlist.get(i)) {
						System.out.println(marker.getPosition());
						RoutePoi clickedPoi = routePoiList.get(i);
						// daynum is 1-based, so a stop on day 1 is in group 0.
						expandableListView.setSelectedChild(clickedPoi.daynum - 1,
								routeDayList.get(clickedPoi.daynum - 1).pois.indexOf(clickedPoi), false);

						pos = mlist.get(i);
						addMark(routePoiList, true);
					}

				}
				return false;
			}
		});

		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TravelDetailsActivity.this.finish();
			}
		});

		// 分享
		right1_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Asks for a share link. The reply goes to shearelistener, which opens the
					// share panel; this catch only covers errors raised while sending the request.
					RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(), "LXXQ",
							routeid,shearelistener);
				} catch (Exception e) {
					Toast.makeText(TravelDetailsActivity.this, "无法分享！", Toast.LENGTH_SHORT).show();
				}
			}

		});

		// 父节点的点击事件
		expandableListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
												View v, int groupPosition, long id) {
						// Returning true consumes group clicks, so the days stay expanded as the
						// reply listener left them.
						return true;
					}
				});

		// 子节点点击：跳转到景点或餐厅详情
		expandableListView
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
												View v, int groupPosition, int childPosition, long id) {
						// Reads the tapped stop from routeBean, the same bean the adapter shows,
						// and routes by poitype. "Scenic" opens the scenic screen with id, name
						// and page code, and "Restaurant" opens the restaurant screen. Any other
						// type does nothing.
						if(routeBean!=null){
							RoutePoi rp = routeBean.getRouteDayList()
									.get(groupPosition).pois.get(childPosition);
							String poino = StringUtil.removeNull(rp.poino);
							String scenicname = StringUtil.removeNull(rp.poiname);
							String poitype = StringUtil.removeNull(rp.poitype);
							if (poitype.equals("Scenic")) {
								// 景点
								Intent intent = new Intent(TravelDetailsActivity.this, ScenicDetailsSp6Activity.class);
								intent.putExtra("scenicId", poino);
								intent.putExtra("scenicName",scenicname);
								intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
								startActivity(intent);
							} else if (poitype.equals("Restaurant")) {
								// 餐厅
								Intent intent = new Intent(TravelDetailsActivity.this,RestRantDetailsActivity.class);
								intent.putExtra("restaurantno", poino);
								startActivity(intent);
							}
						}

						return true;
					}
				});

		expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Acts only when scrolling stops, and the first visible item decides which day is
				// drawn. A stop item also becomes pos, so it is highlighted; a day header leaves
				// pos unchanged. In both cases routePoiList is narrowed to day daynum, at index
				// daynum-1.
				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						Object obj = view.getItemAtPosition(view
								.getFirstVisiblePosition());
						if (obj != null) {
							if (obj instanceof RoutePoi) {
								RoutePoi rd = (RoutePoi) obj;
								pos = new LatLng(rd.lat, rd.lng);
                                try {
                                    // Any exception here, such as a day number outside the list,
                                    // is caught and ignored, which leaves the previous markers on
                                    // the map.
                                    routePoiList = routeDayList.get(rd.daynum - 1)
                                            .pois;
                                    addMark(routePoiList, true);
                                } catch (Exception e) {
                                }

							}
							if (obj instanceof RouteDay) {
								RouteDay rd = (RouteDay) obj;
                                try {
                                    routePoiList = routeDayList.get(rd.daynum - 1).pois;
                                    addMark(routePoiList, true);
                                } catch (Exception e) {
                                }

							}
						}

						view.getLastVisiblePosition();
						view.getCount();
						view.getFirstVisiblePosition();

						break;

					default:
						break;
				}
			}

		});

	}

	public void showiscollect() {
		// Changes the icon only; callers must set iscollect first.
		if (iscollect) {
			right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
		} else {
			right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
		}
	}

	public void showiszan() {
		// Changes the icon only; callers must set iszan first.
		if (iszan) {
			zan_img.setImageResource(R.drawable.jd_xc_xq_dz_select);
		} else {
			zan_img.setImageResource(R.drawable.jd_xc_xq_dz_normal);
		}
	}

	/**
	 * 弹出总览视图框
	 */
	@SuppressLint("InflateParams")
	protected void showoverview() {
		// Builds a new dialog pinned to the top end corner at 0.6 alpha. Its width is 0.6 of the
		// first value from getDimension, and its height is the second value minus the pixel size
		// of 72dp. For example, with 1080 and 1920 and 216 px for 72dp, the dialog is 648 by 1704.
		View view = LayoutInflater.from(TravelDetailsActivity.this).inflate(R.layout.travel_ov_dialog, null);
		myDialog = new Dialog(this, R.style.BaseDialogStyle);
		myDialog.setContentView(view);
		int bottom=DensityUtil.dip2px(TravelDetailsActivity.this, 72);
		Window window = myDialog.getWindow();
		window.setGravity(Gravity.END | Gravity.TOP);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 0.6f; // 透明度
		int[] dim=DensityUtil.getDimension(TravelDetailsActivity.this);
		lp.width = (int)(dim[0]*0.6); // 宽高
		lp.height = dim[1]-bottom;
		window.setAttributes(lp);
		myDialog.setCanceledOnTouchOutside(true); // 外部点击取消
		ListView mlist = (ListView) view.findViewById(R.id.mlist);
		TravelOvAdapter tAdapter = new TravelOvAdapter(TravelDetailsActivity.this, routeDayList);
		mlist.setAdapter(tAdapter);

		myDialog.show();
		// The row index is used directly as both the group index and the routeDayList index.
		// Picking a row closes the dialog, jumps the list to that day and redraws only its stops.
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int index, long id) {
				myDialog.dismiss();
				expandableListView.setSelectedGroup(index);
				routePoiList = routeDayList.get(index).pois;
				addMark(routePoiList, true);
			}
		});

	}

	/**
	 * Reports each share outcome with a toast that names the platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(TravelDetailsActivity.this,platform + " 分享成功", Toast.LENGTH_SHORT).show();
		}


		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(TravelDetailsActivity.this,platform + " 分享失败", Toast.LENGTH_SHORT).show();
		}


		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(TravelDetailsActivity.this,platform + " 分享取消", Toast.LENGTH_SHORT).show();
		}
	};

	//分享回调
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// Fills the share with the route name replacing each "*" in the text template, the
			// name as title and the cover picture as image. Any exception inside the try,
			// including a null sb, is swallowed, so the panel simply does not open.
			ShareBean sb = JSON.parseObject(FastJsonUtil.getResult(response, TravelDetailsActivity.this), ShareBean.class);
			try {
				new ShareAction(TravelDetailsActivity.this)
						.setDisplayList(UMConfig.displaylist)
						.withText(UMConfig.lxNameShare.replace("*", StringUtil.removeNull(routeBean.getRoutename())))
						.withTitle(StringUtil.removeNull(routeBean.getRoutename()))
						.withTargetUrl(sb.getShareUrl())
						.withMedia(new UMImage(TravelDetailsActivity.this, StringUtil.removeNull(routeBean.getCoverpic())))
						.setListenerList(umShareListener)
						.open();
			} catch (Exception e) {
			}
		}
	};


	/**
	 * 行程数据
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// Handles the reply for both request kinds. It keeps the raw result for the planner,
			// hides the dialog, then parses the same result into routeBean.
			jsonData = FastJsonUtil.getResult(response, TravelDetailsActivity.this);
			MyApplication.hideProgressDialog();
			routeBean = JSON.parseObject(FastJsonUtil.getResult(response, TravelDetailsActivity.this), RouteBean.class);

			if (routeBean != null) {
                // Fills the summary row from the bean: traffic percentage, compactness text, stop
                // count and like count.
                tv_percentage.setText(StringUtil.removeNull(Integer.valueOf(routeBean.getTrafficPer())) + "%");
                tv_type.setText(StringUtil.removeNull(routeBean.getCompactDegree()));
                tv_num.setText(StringUtil.removeNull(Integer.valueOf(routeBean.getPoiCount())));
                zan_num.setText(StringUtil.removeNull(routeBean.getPraiseNum()));
                zannums=routeBean.getPraiseNum();
				zan_num.setText("赞 "+zannums);
				if (routeBean.isPraise()) {//是否已赞
					iszan = true;
				} else {
					iszan = false;
				}
				// Collected means getIsCollect() equals 1; any other value reads as not collected.
				if (routeBean.getIsCollect() == 1) {//是否已收藏
					iscollect = true;
				} else {
					iscollect = false;
				}

                mAdatper = new RouteAdapter(TravelDetailsActivity.this, null, 0, null, null,
                        null, 0, null, null,routeBean);
                expandableListView.setAdapter(mAdatper);
                routeDayList = routeBean.getRouteDayList();
                // Every day is expanded, and the stops of all days are gathered in day order.
                // routePoiList is cleared first so that a second reply does not append to it. This
                // first draw uses day labels and no lines, unlike the later per-day draws.
                if (routeDayList != null && routeDayList.size() > 0) {
                    routePoiList.clear();
                    for (int i = 0; i < routeDayList.size(); i++) {
                        expandableListView.expandGroup(i);
                        RouteDay rd = routeDayList.get(i);
                        List<RoutePoi> sList = rd.pois;
                        for (int j = 0; j < sList.size(); j++) {
                            routePoiList.add(sList.get(j));
                        }
                    }
                    addMark(routePoiList, false);
                }
                // Later collect, like, copy and share calls use the route's own id, even when the
                // screen was opened with only a tourid.
                routeid = StringUtil.removeNull(routeBean.getRouteid());
                // The icons are refreshed last, after the flags above have been set.
                showiszan();
                showiscollect();
            }

		}
	};


	@Override
	public void onResume() {
		super.onResume();
		// Forwards resume to the map view and logs a screen action. It also fetches the comment
		// count again, so the count updates after returning from the comment screen.
		mMapView.onResume();
		//记录app操作日志
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "003", DateUtil.getDateSSSToString(),
				MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);

		/**
		 *获取评论总数
		 */
		MyApplication.cyanSdk.getCommentCount(topicSourceId, "title", 0, new CyanRequestListener<TopicCountResp>(){
			@Override
			public void onRequestSucceeded(TopicCountResp data) {
				// Shows "评论" followed by the count. A failed request leaves the previous text in
				// place.
				comment_num.setText("评论"+StringUtil.removeNull(String.valueOf(data.count)));
			}

			@Override
			public void onRequestFailed(CyanException e) {
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves only the default state. onCreate treats any saved state as a cue to restart the
		// app rather than restore this screen.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The map view is paused and resumed together with the activity, keeping its rendering in
		// step with the screen.
		mMapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在Activity执行onDestroy时必须调用mMapView.onDestroy()
		mMapView.onDestroy();
	}

}
