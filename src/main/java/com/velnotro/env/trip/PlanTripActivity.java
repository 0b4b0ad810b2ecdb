/*
 * Lets the user edit a multi-day trip as one flat list of day-header and POI rows, shows the
 * chosen day's POIs as markers and a line on a map, and sends the edited route to the server.
 * onCreate parses the route from the "jsonData" intent extra into etList (every row) and
 * daynumList (headers only). It then hands both lists to adapters whose click, drag and swipe
 * callbacks rewrite etList and redraw the map through addMark. Each POI row records its day in
 * pDaynum, and moves and deletes update that field. Adding POIs goes out to SelectPoiActivity
 * through static fields on TripHepler and comes back as a TripEditEvent, while saving serializes
 * etList in prepareData and posts events on EventBus after a "200" status.
 */
package com.velnotro.env.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.bean.RouteDay;
import com.velnotro.env.bean.RoutePoi;
import com.velnotro.env.events.TripDateEvent;
import com.velnotro.env.events.TripEditEvent;
import com.velnotro.env.map.util.BaiduMapUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.trip.adapter.DayNumAdapter;
import com.velnotro.env.trip.adapter.EditTripAdapter;
import com.velnotro.env.trip.bean.MyTripRoute;
import com.velnotro.env.trip.bean.MyTripRouteDay;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.trip.bean.MyTripRoutePoi;
import com.velnotro.env.trip.helper.SimpleItemTouchHelperCallback;
import com.velnotro.env.trip.helper.TripHepler;
import com.velnotro.env.trip.helper.onMoveAndSwipedListener;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 计划行程
 *
 */
public class PlanTripActivity extends Activity implements onMoveAndSwipedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * PlanTripActivity$$ViewBinder. Each stays null until that call, so initMap, initView and the
     * rest must run after it.
     */
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.bmapView)
    MapView mMapView;
    /**
     * Sliding panel that holds the editable list; its expanded and anchored states set the height
     * of edit_rv in the slide listener.
     */
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @Bind(R.id.daynum_rv)
    RecyclerView daynum_rv;

    @Bind(R.id.edit_rv)
    RecyclerView edit_rv;
    @Bind(R.id.dragBar)
    LinearLayout dragBar;
    @Bind(R.id.switch_u_iv)
    ImageView switch_u_iv;
    @Bind(R.id.switch_d_iv)
    ImageView switch_d_iv;
    @Bind(R.id.viewRoute_tv)
    TextView viewRoute_tv;
    @Bind(R.id.content_rl)
    RelativeLayout content_rl;
    @Bind(R.id.add_day)
    ImageView add_day;

    /**
     * Map controller taken from mMapView in initMap; every marker and polyline that addMark draws
     * goes through it.
     */
    BaiduMap mBaiduMap = null;
    MapStatus mMapStatus = null;
    LatLng cenpt = null;
    MapStatusUpdate mMapStatusUpdate = null;
    /**
     * Markers from the most recent addMark call. The list is emptied before each redraw, so it
     * only mirrors what is on the map.
     */
    List<Marker> markerList = new ArrayList<Marker>();

    /**
     * Each marker icon that addMark creates is appended here.
     */
    ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
    /**
     * Day-header rows only, backing the horizontal day strip. In converData the same header
     * objects go into both this list and etList. After a day is added or deleted, the list is
     * rebuilt from etList with TripHepler.getDayNumList.
     */
    List<MyTripRouteDayOrPoi> daynumList = new ArrayList<MyTripRouteDayOrPoi>();
    /**
     * All rows in display order: a day header (dayOrPoi 0) followed by the POI rows (dayOrPoi 1)
     * of that day. It backs edit_rv, and prepareData relies on this order to rebuild the days.
     */
    List<MyTripRouteDayOrPoi> etList = new ArrayList<MyTripRouteDayOrPoi>();
    DayNumAdapter dnAadapter;
    EditTripAdapter etAdapter;
    String jsonData = "";
    /**
     * Filled from the intent in converData; after that it is read only for its tourid when saving.
     */
    RouteBean routeBean = new RouteBean();
    MyTripRoute mRoute = new MyTripRoute();

    /**
     * Full height of content_rl, captured once after the first layout. setRvTop and setRvCenter
     * size edit_rv from it, so it is 0 until that layout pass.
     */
    int a_height = 0;
    int b_height = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_trip);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives posted TripEditEvent objects.
        EventBus.getDefault().register(this);
        initMap();//初始化地图
        initView();//初始化view
        initData();
        // bindListener must follow initData because it attaches listeners to dnAadapter and
        // etAdapter, which initData creates. In the reverse order those calls would hit null
        // fields.
        bindListener();


        /**
         * 重新布局 滑动的panel
         */
        ViewTreeObserver vto2 = content_rl.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is read only on the first
                // layout pass and not on each later one.
                content_rl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                a_height = content_rl.getHeight();
                // Starts the list at 70% of that height to match the anchored panel state set in
                // initView; for example, an a_height of 1000 gives 700.
                setRvCenter();
            }
        });

    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Centres on MyApplication.lat/lng at zoom 11 until addMark later hands a day's points to
        // BaiduMapUtil.setZoom.
        cenpt = new LatLng(MyApplication.lat, MyApplication.lng);
        mMapStatus = new MapStatus.Builder().target(cenpt).zoom(11).build();
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void initView() {
        center_tv.setText("行程规划");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        right_tv.setText("保存");

        mLayout.setAnchorPoint(0.7f);//设置可以滑动的范围
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);//设置滑动大小的范围
        mLayout.setDragView(dragBar);

        center_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    private void converData() {
        // Only a non-empty extra is parsed; otherwise both lists stay empty and the map keeps its
        // initial centre.
        jsonData = StringUtil.removeNull(getIntent().getStringExtra("jsonData"));
        if (!jsonData.equals("")) {
            routeBean = JSON.parseObject(jsonData, RouteBean.class);
            if (routeBean != null && routeBean.getRouteDayList() != null) {
                List<RouteDay> rdList = routeBean.getRouteDayList();
                if (rdList != null) {
                    // Builds rows day by day: a header for day i, then one POI row per RoutePoi,
                    // each tagged with rd.daynum in both daynum and pDaynum.
                    for (int i = 0; i < rdList.size(); i++) {
                        RouteDay rd = rdList.get(i);
                        MyTripRouteDayOrPoi mDay = new MyTripRouteDayOrPoi();
                        mDay.setDayOrPoi(0);
                        mDay.setDaynum(rd.daynum);
                        // Re-read from routeBean on each pass, so the offset i counts from the
                        // route's start date and not from the previous day's date; the day at
                        // index 2 gets the start date offset by 2 through TripHepler.getRouteDay.
                        String startDate = StringUtil.removeNull(routeBean.getStartdate());
                        if (!startDate.equals("")) {
                            startDate = TripHepler.getRouteDay(startDate, i);
                            mDay.setDate(startDate);
                        }
                        etList.add(mDay);
                        // The same header object goes into both lists, so a change made to a
                        // header through one list shows through the other.
                        daynumList.add(mDay);

                        List<RoutePoi> pois = rd.pois;
                        for (int j = 0; j < pois.size(); j++) {
                            RoutePoi poi = pois.get(j);

                            MyTripRouteDayOrPoi mPoi = new MyTripRouteDayOrPoi();
                            mPoi.setDayOrPoi(1);
                            mPoi.setPoino(StringUtil.removeNull(poi.poino));
                            mPoi.setPoiname(StringUtil.removeNull(poi.poiname));
                            mPoi.setPoitype(StringUtil.removeNull(poi.poitype));
                            mPoi.setDestination(poi.destination);
                            mPoi.setLat(poi.lat);
                            mPoi.setLng(poi.lng);
                            mPoi.setDaynum(rd.daynum);
                            mPoi.setpDaynum(rd.daynum);

                            // POI rows carry their day's date, because add_day later reads the
                            // date from the last row, which may be a POI.
                            if (!startDate.equals("")) {
                                mPoi.setDate(startDate);
                            }

                            etList.add(mPoi);
                        }
                    }

                    if (etList != null) {
                        // Only day 1's POIs are drawn at start, matching the day strip's initial
                        // selection of index 0 in initData.
                        addMark(TripHepler.getPoiByDay(etList, 1));
                    }
                }
            }
        }
    }

    /**
     * Redraws the map for one set of POIs. It clears all overlays, adds a marker per POI in list
     * order, joins them with a polyline when there are at least two, then passes the points to
     * BaiduMapUtil.setZoom. A null list leaves the map as it is; an empty list clears it and draws
     * nothing.
     */
    private void addMark(List<MyTripRouteDayOrPoi> amPoiList) {
        if (amPoiList != null) {
            mBaiduMap.clear();
            if (markerList != null && markerList.size() > 0) {
                markerList.clear();
            }

            List<LatLng> points = new ArrayList<LatLng>();
            for (int i = 0; i < amPoiList.size(); i++) {
                MyTripRouteDayOrPoi rp = amPoiList.get(i);

                double lat = rp.getLat();
                double lng = rp.getLng();

                LatLng ll = new LatLng(lat, lng);

                // Label for the marker view: the first POI gets the start label and the last POI
                // gets the end label. With three POIs they read start, blank, end. With one POI
                // both checks pass, and the end label wins because it is set second.
                String se = "";
                if (i == 0) {
                    se = "起";
                }

                if (i == amPoiList.size() - 1) {
                    se = "终";
                }

                // Tells the marker view whether the day has a route line, which is true only when
                // the day has more than one POI.
                boolean isShowLine = false;
                if (amPoiList.size() > 1) {
                    isShowLine = true;
                }
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(BaiduMapUtil.getMarkerView_Trip(getApplicationContext(), rp, isShowLine, se));
                //坐标点
                MarkerOptions oo = new MarkerOptions().position(ll).icon(bd).zIndex(999).draggable(true);
                //设置添加方式，默认是GRAOW--从无到有动画，设置为Fall--坠落动画
                oo.animateType(MarkerOptions.MarkerAnimateType.grow);
                // addOverlay returns the overlay it created; it is kept in markerList so the
                // current set of markers is known.
                Marker mMarker = (Marker) mBaiduMap.addOverlay(oo);
                markerList.add(mMarker);

                giflist.add(bd);
                points.add(ll);
            }


            //画连线
            if (points.size() >= 2) {
                // A single point cannot form a line, so a day with one POI gets a marker only.
                OverlayOptions ooPolyline = new PolylineOptions().width(4)
                        .color(0xAAFF8800).points(points);
                mBaiduMap.addOverlay(ooPolyline);
            }

            BaiduMapUtil.setZoom(points, mBaiduMap);
        }
    }

    private void initData() {
        converData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        daynum_rv.setLayoutManager(layoutManager);
        dnAadapter = new DayNumAdapter(this, daynumList);
        daynum_rv.setAdapter(dnAadapter);
        // Highlights the first day in the strip, consistent with converData drawing day 1.
        dnAadapter.setSelectItem(0);


        etAdapter = new EditTripAdapter(this, etList);
        edit_rv.setHasFixedSize(true);
        edit_rv.setAdapter(etAdapter);
        edit_rv.setLayoutManager(new LinearLayoutManager(this));


        // The callback is given this activity, whose onItemMove and onItemDismiss implement drag
        // and swipe for edit_rv.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(this);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(edit_rv);
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        add_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the trip at 30 days, as counted by TripHepler.getDayCount over etList.
                if (TripHepler.getDayCount(etList) >= 30) {
                    Toast.makeText(PlanTripActivity.this, "最多只能添加30天", Toast.LENGTH_SHORT).show();
                } else {
                    MyTripRouteDayOrPoi mDay = new MyTripRouteDayOrPoi();
                    mDay.setDayOrPoi(0);
                    // The new day is numbered one past the current count (3 days gives daynum 4)
                    // and is appended at the end of etList.
                    int num = TripHepler.getDayCount(etList) + 1;
                    mDay.setDaynum(num);
                    // The last row is either the last day's header or one of its POIs. Its date
                    // offset by one becomes the new day's date; if that row has no date, none is
                    // set.
                    String startDate = StringUtil.removeNull(etList.get(etList.size() - 1).getDate());
                    if (!startDate.equals("")) {
                        mDay.setDate(TripHepler.getRouteDay(startDate, 1));
                    }

                    etList.add(mDay);
                    // The strip is rebuilt from etList rather than appended to, so it reflects the
                    // header rows now present.
                    daynumList.clear();
                    daynumList.addAll(TripHepler.getDayNumList(etList));
                    dnAadapter.notifyDataSetChanged();
                    etAdapter.notifyDataSetChanged();
                    edit_rv.smoothScrollToPosition(etList.size() - 1);
                }
            }
        });

        viewRoute_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndExit();
            }
        });

        etAdapter.setOnDayItemClickListener(new EditTripAdapter.onDayClickListener() {
            @Override
            public void onDayItemClick(View v, int position) {
                // The clicked row's daynum selects which POIs in etList are drawn.
                MyTripRouteDayOrPoi mtrdp = etList.get(position);

                List<MyTripRouteDayOrPoi> tlist = TripHepler.getPoiByDay(etList, mtrdp.getDaynum());
                addMark(tlist);

                // Pans to the day's first POI; a day with no POIs leaves the map cleared and
                // unmoved.
                if (tlist.size() > 0) {
                    double lat = tlist.get(0).getLat();
                    double lng = tlist.get(0).getLng();
                    LatLng ll = new LatLng(lat, lng);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);
                }

                /**
                 * 跟选择天后的图片设置select状态一致
                 */
                try {
                    // The strip is indexed from 0 while day numbers start at 1, so day 3 selects
                    // strip index 2. Any exception from the adapter here is swallowed.
                    dnAadapter.setSelectItem(mtrdp.getDaynum() - 1);
                    dnAadapter.notifyDataSetChanged();
                } catch (Exception e) {

                }

            }
        });


        dnAadapter.setOnDayItemClickListener(new DayNumAdapter.onDayClickListener() {
            @Override
            public void onDayItemClick(View v, int position) {
                // Strip positions index daynumList, not etList; the header found there supplies
                // the daynum used to filter etList.
                MyTripRouteDayOrPoi mtrdp = daynumList.get(position);


                List<MyTripRouteDayOrPoi> tlist = TripHepler.getPoiByDay(etList, mtrdp.getDaynum());
                addMark(tlist);

                if (tlist.size() > 0) {
                    MyTripRouteDayOrPoi o = tlist.get(0);
                    double lat = o.getLat();
                    double lng = o.getLng();
                    LatLng ll = new LatLng(lat, lng);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);
                    // edit_rv is scrolled only when the day has a POI, using that POI's getIndex()
                    // minus one as the target position.
                    edit_rv.smoothScrollToPosition(o.getIndex() - 1);
                }

                dnAadapter.setSelectItem(position);
                dnAadapter.notifyDataSetChanged();


            }
        });

        etAdapter.setOnPoiAddItemClickListener(new EditTripAdapter.onPoiAddClickListener() {
            @Override
            public void onPoiAddItemClick(View v, int position) {
                MyTripRouteDayOrPoi mtrdp = etList.get(position);


                // The chosen day is left in the static TripHepler.daynum for onEventMainThread to
                // read when the selection comes back; SelectPoiActivity is started without extras.
                TripHepler.daynum = mtrdp.getDaynum();

                Intent intent = new Intent(PlanTripActivity.this, SelectPoiActivity.class);
                startActivity(intent);
            }
        });

        etAdapter.setOnPoiLocationItemClickListener(new EditTripAdapter.onPoiLocationItemClickListener() {
            @Override
            public void onPoiLocationItemClick(View v, int position) {
                MyTripRouteDayOrPoi mtrdp = etList.get(position);
                // Uses pDaynum, the day this POI row belongs to, to redraw that whole day before
                // centring on the clicked POI.
                addMark(TripHepler.getPoiByDay(etList, mtrdp.getpDaynum()));

                double lat = mtrdp.getLat();
                double lng = mtrdp.getLng();
                LatLng ll = new LatLng(lat, lng);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        });

        etAdapter.setOnPoiItemClickListener(new EditTripAdapter.onPoiItemClickListener() {
            @Override
            public void onPoiItemClick(View v, int position) {
                MyTripRouteDayOrPoi mtrdp = etList.get(position);
                Intent intent;
                String poino = StringUtil.removeNull(mtrdp.getPoino());
                String scenicname = StringUtil.removeNull(mtrdp.getPoiname());
                String poitype = StringUtil.removeNull(mtrdp.getPoitype());
                // Only the Scenic and Restaurant types open a detail screen; any other poitype
                // does nothing on click.
                if (poitype.equals("Scenic")) {
                    intent = new Intent(PlanTripActivity.this, ScenicDetailsSp6Activity.class);
                    intent.putExtra("scenicId", poino);
                    intent.putExtra("scenicName", scenicname);
                    intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
                    startActivity(intent);
                } else if (poitype.equals("Restaurant")) {
                    intent = new Intent(PlanTripActivity.this, RestRantDetailsActivity.class);
                    intent.putExtra("restaurantno", poino);
                    intent.putExtra("name", scenicname);
                    startActivity(intent);
                }
            }
        });


        mLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelHidden(View panel) {
            }

            @Override
            public void onPanelExpanded(View panel) {
                // When expanded, edit_rv takes the full content height.
                switch_u_iv.setVisibility(View.GONE);
                switch_d_iv.setVisibility(View.VISIBLE);
                setRvTop();

            }

            @Override
            public void onPanelCollapsed(View panel) {
                // Collapsing leaves the height of edit_rv unchanged; only the handle icons switch.
                switch_u_iv.setVisibility(View.VISIBLE);
                switch_u_iv.setImageResource(R.drawable.xc_bj_tdlb_up);
                switch_d_iv.setVisibility(View.GONE);
            }

            @Override
            public void onPanelAnchored(View panel) {
                switch_u_iv.setVisibility(View.VISIBLE);
                switch_u_iv.setImageResource(R.drawable.xc_bj_tdlb_middle);
                switch_d_iv.setVisibility(View.GONE);
                // When anchored, edit_rv returns to 70% of the content height, matching the 0.7
                // anchor point.
                setRvCenter();
            }
        });
    }


    /**
     * Sets edit_rv to the full a_height captured after the first layout, keeping its current
     * width.
     */
    private void setRvTop() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) edit_rv.getLayoutParams();
        linearParams.height = a_height;
        linearParams.width = edit_rv.getWidth();
        edit_rv.setLayoutParams(linearParams);
    }

    private void setRvCenter() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) edit_rv.getLayoutParams();
        // The cast truncates, so an a_height of 1001 gives 700.
        int th = (int) (a_height * 0.7);
        linearParams.height = th;
        linearParams.width = edit_rv.getWidth();
        edit_rv.setLayoutParams(linearParams);
    }

    /**
     * Called on each drag step. After the swap, the moved row takes its day from the row above. If
     * that row is a day header, the moved row takes the header's daynum. If it is a POI, the moved
     * row takes that POI's pDaynum. Both daynum and pDaynum are set so the row fully joins that
     * day. A move to toPosition 0 is refused, as no row lies above it.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (toPosition <= 0) {
            return false;
        }
        // Swapping before reading the row above makes toPosition - 1 the moved row's new
        // neighbour. For [D1, P1, P2, D2, P3], dragging P3 from 4 to 3 gives [D1, P1, P2, P3, D2].
        // The row above is then P2 with pDaynum 1, so P3 becomes part of day 1.
        Collections.swap(etList, fromPosition, toPosition);

        MyTripRouteDayOrPoi upMR = etList.get(toPosition - 1);
        if (upMR.getDayOrPoi() == 0) {
            etList.get(toPosition).setDaynum(upMR.getDaynum());
            etList.get(toPosition).setpDaynum(upMR.getDaynum());
        } else if (upMR.getDayOrPoi() == 1) {
            etList.get(toPosition).setDaynum(upMR.getpDaynum());
            etList.get(toPosition).setpDaynum(upMR.getpDaynum());
            // Only the branch where the row above is a POI redraws the map, and it draws the day
            // the moved row joined.
            addMark(TripHepler.getPoiByDay(etList, upMR.getpDaynum()));
        }

        // Reports only the two positions involved, matching the single swap made above.
        etAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // A swipe is acted on only while etList has more than one row; otherwise nothing is
        // removed and the adapters are not refreshed.
        if (etList != null && etList.size() > 1) {
            MyTripRouteDayOrPoi obj = etList.get(position);
            etList.remove(position);

            // For a deleted header, an iterator over etList and the removed daynum are passed to
            // TripHepler.iteratorDelete, and then the later days are renumbered.
            if (obj.getDayOrPoi() == 0) {
                Iterator<MyTripRouteDayOrPoi> it = etList.iterator();
                TripHepler.iteratorDelete(it, obj.getDaynum());

                // Headers and POI rows of later days shift down one day number and one date step.
                // Removing day 2 of 4 turns headers 3 and 4 into 2 and 3, and POIs with pDaynum 3
                // or 4 get 2 or 3; on POI rows only pDaynum is changed.
                for (int i = 0; i < etList.size(); i++) {
                    MyTripRouteDayOrPoi o1 = etList.get(i);
                    if (o1.getDayOrPoi() == 0 && o1.getDaynum() > obj.getDaynum()) {
                        o1.setDaynum(o1.getDaynum() - 1);
                        String startDate = StringUtil.removeNull(o1.getDate());
                        if (!startDate.equals("")) {
                            o1.setDate(TripHepler.getRouteDay(startDate, -1));
                        }

                    }
                    if (o1.getDayOrPoi() == 1 && o1.getpDaynum() > obj.getDaynum()) {
                        o1.setpDaynum(o1.getpDaynum() - 1);
                        String startDate = StringUtil.removeNull(o1.getDate());
                        if (!startDate.equals("")) {
                            o1.setDate(TripHepler.getRouteDay(startDate, -1));
                        }
                    }
                }

                // After a day is removed, the map shows day 1 again.
                addMark(TripHepler.getPoiByDay(etList, 1));
            } else if (obj.getDayOrPoi() == 1) {

                // After a POI is removed, its day is redrawn without it.
                addMark(TripHepler.getPoiByDay(etList, obj.getpDaynum()));
            }

            // Both adapters refresh fully and the strip is rebuilt, because deleting a day can
            // change several numbers at once.
            etAdapter.notifyDataSetChanged();
            daynumList.clear();
            daynumList.addAll(TripHepler.getDayNumList(etList));
            dnAadapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy, and EventBus unregistration pairs with
        // the register call in onCreate.
        mMapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted TripEditEvent. It acts only when
     * isAdd is set and a day is pending in TripHepler.daynum from the add-POI click.
     */
    public void onEventMainThread(TripEditEvent event) {
        if (event.isAdd()) {
            if (TripHepler.daynum > 0 && etList != null) {
                int index = -1;
                // Scans all rows and keeps the last one that belongs to the target day, whether
                // header or POI, so the selection goes in after that day's last row. For [D1, P1,
                // D2] and day 1, index ends at 1 and the new POIs go in at 2, before D2. With no
                // match, index stays -1 and they go in at 0.
                for (int i = 0; i < etList.size(); i++) {
                    MyTripRouteDayOrPoi obj = etList.get(i);
                    if (obj.getDayOrPoi() == 0) {
                        if (obj.getDaynum() == TripHepler.daynum) {
                            index = i;
                        }
                    } else if (obj.getDayOrPoi() == 1) {
                        if (obj.getpDaynum() == TripHepler.daynum) {
                            index = i;
                        }
                    }
                }

                index++;
                etList.addAll(index, TripHepler.selectPoiList);
                etAdapter.notifyDataSetChanged();


                // The shared selection and day are reset, so a later event with no new pick adds
                // nothing.
                TripHepler.selectPoiList.clear();
                TripHepler.daynum = 0;
            }
        }
    }

    /**
     * Rebuilds the nested route from the flat etList order: each header opens a new day with a
     * fresh POI list, and each following POI row is appended to the most recent day. Only daynum
     * is sent per day and poino, poiname and pDaynum per POI, together with the tourid from the
     * parsed route.
     */
    private String prepareData() {
        MyTripRoute mtr = new MyTripRoute();
        mtr.setTourid(StringUtil.removeNull(routeBean.getTourid()));
        List<MyTripRouteDay> mtrdList = new ArrayList<MyTripRouteDay>();
        List<MyTripRoutePoi> mtrpList = new ArrayList<MyTripRoutePoi>();
        for (int i = 0; i < etList.size(); i++) {
            MyTripRouteDayOrPoi mtrdp = etList.get(i);
            if (mtrdp.getDayOrPoi() == 0) {
                mtrpList = new ArrayList<MyTripRoutePoi>();
                MyTripRouteDay mtrd = new MyTripRouteDay();
                mtrd.setDaynum(mtrdp.getDaynum());
                mtrd.setPois(mtrpList);
                mtrdList.add(mtrd);
            } else if (mtrdp.getDayOrPoi() == 1) {
                MyTripRoutePoi mtrp = new MyTripRoutePoi();
                mtrp.setPoino(mtrdp.getPoino());
                mtrp.setPoiname(mtrdp.getPoiname());
                mtrp.setpDaynum(mtrdp.getpDaynum());
                mtrpList.add(mtrp);
            }
        }

        mtr.setRouteDayList(mtrdList);

        return JSON.toJSONString(mtr);
    }

    /**
     * Shows the progress dialog before the request; save_and_exit_listener hides it.
     */
    private void saveAndExit() {
        MyApplication.showProgressDialog(this);
        RepositoryService.tripService.modifyMyTour(MyApplication.getTokenServer(), prepareData(), save_and_exit_listener);
    }

    /**
     * On status 200 it posts a TripEditEvent marked as saved with the tourid, plus a TripDateEvent
     * marked for update. The screen closes after any response, including a non-200 status.
     */
    private Response.Listener<String> save_and_exit_listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();


            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult.getStatus().equals("200")) {
                TripEditEvent event = new TripEditEvent();
                event.setSave(true);

                event.setTourid(StringUtil.removeNull(routeBean.getTourid()));
                EventBus.getDefault().post(event);

                TripDateEvent devent = new TripDateEvent();
                devent.setUpdate(true);
                EventBus.getDefault().post(devent);

            }

            finish();
        }
    };


    /**
     * Sends the same request as saveAndExit but keeps the screen open and reports the outcome with
     * a toast through savelistener.
     */
    private void save() {
        RepositoryService.tripService.modifyMyTour(MyApplication.getTokenServer(), prepareData(), savelistener);
    }

    /**
     * On 200 it shows a success toast and posts the same two events as the save-and-exit path; any
     * other status shows a failure toast.
     */
    private Response.Listener<String> savelistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();

            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult.getStatus().equals("200")) {
                Toast.makeText(PlanTripActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                TripEditEvent event = new TripEditEvent();
                event.setSave(true);

                event.setTourid(StringUtil.removeNull(routeBean.getTourid()));
                EventBus.getDefault().post(event);

                TripDateEvent devent = new TripDateEvent();
                devent.setUpdate(true);
                EventBus.getDefault().post(devent);
            } else {
                Toast.makeText(PlanTripActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
