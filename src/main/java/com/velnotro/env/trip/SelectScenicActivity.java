/*
 * Lets the user pick scenic spots for the current trip day. A list of regions fetched from the
 * server drives a request for that region's destinations, which appear in one of three panes.
 * Checking a destination adds an entry to the shared TripHepler.selectPoiList, which a horizontal
 * strip displays. Control runs from onCreate to initData's region request, then to xzqhlistener,
 * which asks for the first region's destinations, then to listener, which refills sList and
 * re-marks items already chosen. Both destination adapters read sList, so every refill or
 * selection change notifies them.
 */
package com.velnotro.env.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.activity.FragmentGroupActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.DestinationAreaAdapter;
import com.velnotro.env.adapter.DestinationHotScienAdapter;
import com.velnotro.env.adapter.DestinationScienAdapter;
import com.velnotro.env.bean.Destination;
import com.velnotro.env.bean.DestinationBase;
import com.velnotro.env.bean.Xzqh;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.events.TripEditEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.trip.adapter.SelectPoiAdapter;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.trip.helper.TripHepler;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectScenicActivity extends Activity implements PullToRefreshLayout.OnRefreshListener{

	@Bind(R.id.cityname_tv) TextView cityname_tv;
	@Bind(R.id.city_rl) RelativeLayout city_rl;
	@Bind(R.id.refresh_view) PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.zb_ly) LinearLayout zb_ly;
	@Bind(R.id.save_tv) TextView save_tv;
	@Bind(R.id.city_gv) MyGridView city_gv;
	@Bind(R.id.city_ly) LinearLayout city_ly;
	@Bind(R.id.city_iv) ImageView city_iv;
	@Bind(R.id.select_poi_rv) RecyclerView select_poi_rv;
	@Bind(R.id.hotlistview) MyListView hotlistview;
	@Bind(R.id.search_tv) TextView search_tv;
	@Bind(R.id.cityweather_tv) TextView cityweather_tv;
	@Bind(R.id.zb_gv) MyGridView zb_gv;
	@Bind(R.id.area_lv) ListView area_lv;
	@Bind(R.id.listview_placemore) PullableScrollView scrollview;
	@Bind(R.id.search_rl) RelativeLayout search_rl;
	DestinationAreaAdapter areaadapter;
	DestinationScienAdapter scienAdapter;
	DestinationHotScienAdapter hotScienAdapter;
	/**
	 * Regions in server order. Position 0 is the one loaded first and the one the area adapter
	 * marks as selected at start.
	 */
	List<Xzqh> alist = new ArrayList<>();
	/**
	 * Destinations of the current region. A single list backs both destination adapters, so a
	 * position reported by either adapter indexes into it.
	 */
	List<Destination> sList = new ArrayList<>();
	SelectPoiAdapter dnAadapter;
	/**
	 * Holds the code of the region last requested. It starts empty and is assigned before each
	 * destination request.
	 */
	String cityCode = "";
	/**
	 * pageNo and pageSize go with every destination request. Nothing in this class changes them,
	 * so each request asks for page 1 with 10 items.
	 */
	int pageNo = 1;
	int pageSize = 10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views must be bound before the refresh listener is set. initView must also build the
		// adapters before bindListener and the network responses use them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plan_trip_select_scenic);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		initView();
		initData();
		bindListener();
	}
	
	private void initView(){
		city_rl.setVisibility(View.GONE);
		areaadapter = new DestinationAreaAdapter(this,alist);
		area_lv.setAdapter(areaadapter);
		areaadapter.setSelectItem(0);
		// The hot list has its own adapter, and both grids share scienAdapter. All of them read
		// the same sList, so each pane shows the same destinations.
		hotScienAdapter = new DestinationHotScienAdapter(this, sList, true);
		scienAdapter = new DestinationScienAdapter(this, sList, true);
		hotlistview.setAdapter(hotScienAdapter);
		zb_gv.setAdapter(scienAdapter);
		city_gv.setAdapter(scienAdapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		select_poi_rv.setLayoutManager(layoutManager);
		// This adapter is built on TripHepler.selectPoiList itself. Changing that shared list and
		// then notifying this adapter is what updates the strip.
		dnAadapter = new SelectPoiAdapter(TripHepler.selectPoiList);
		select_poi_rv.setAdapter(dnAadapter);
	}
	
	private void initData(){
		// The shared selection is emptied each time the screen is created, so a visit starts with
		// nothing picked.
		TripHepler.selectPoiList.clear();
		MyApplication.showProgressDialog(this);
		// The progress dialog shown here is hidden when xzqhlistener receives the response.
		RepositoryService.scenicService.getXzqhList4Modify(MyApplication.getTokenServer(),xzqhlistener);	
	}
	
	private Response.Listener<String> xzqhlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// If the region list is null or empty, nothing more is requested and the destination
			// panes stay empty.
			List<Xzqh> _list = JSON.parseArray(FastJsonUtil.getResult(response,SelectScenicActivity.this), Xzqh.class);
			if(_list != null && !_list.isEmpty()){
				alist.addAll(_list);
				areaadapter.notifyDataSetChanged();
				// The first region becomes the current one. Its destinations are requested with
				// the same arguments that a region click uses, and the result goes to listener.
				cityCode = StringUtil.removeNull(alist.get(0).getXzqhCode());
				MyApplication.showProgressDialog(SelectScenicActivity.this);
				RepositoryService.scenicService.getDestinationByCode(MyApplication.getTokenServer(), cityCode, MyApplication.lng, MyApplication.lat,1000.0, pageNo, pageSize, listener);
			}
		}
	};
	
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// When the body or its hot scenic list is null, sList is simply left empty.
			DestinationBase db = JSON.parseObject(FastJsonUtil.getResult(response,SelectScenicActivity.this), DestinationBase.class);
			List<Destination> _list = db == null ? null : db.getHotScenic();
			sList.clear();
			if(_list != null){
				sList.addAll(_list);
			}
			// Marks every item whose id equals the poino of an entry already picked, so picks stay
			// checked across region switches. For example, with one pick of poino "7" and new ids
			// "3" and "7", only the second item is marked.
			if(TripHepler.selectPoiList != null){
				for(int i=0;i<sList.size();i++){
					Destination obj = sList.get(i);
					for(int j=0;j<TripHepler.selectPoiList.size();j++){
						MyTripRouteDayOrPoi mrdp = TripHepler.selectPoiList.get(j);
						if(mrdp.getPoino().equals(obj.getId())){
							sList.get(i).setSelect(true);
						}
					}
				}
			}
			hotScienAdapter.notifyDataSetChanged();
			scienAdapter.notifyDataSetChanged();
		}
	};
	
	private void setCheckCB(View v,int position){
		// The new entry is a scenic-type POI for TripHepler.daynum. Its destination flag is true
		// only when the item's destination value is "1", and a null value counts as not "1". v
		// must be the CheckBox, whose state has already changed by the time this runs.
		Destination obj = sList.get(position);
		MyTripRouteDayOrPoi mRdp = new MyTripRouteDayOrPoi();
		mRdp.setDaynum(TripHepler.daynum);
		mRdp.setpDaynum(TripHepler.daynum);
		mRdp.setDayOrPoi(1);
		mRdp.setLat(obj.getLat());
		mRdp.setLng(obj.getLng());
		mRdp.setPoino(obj.getId());
		mRdp.setPoiname(obj.getName());
		mRdp.setPoitype("Scenic");
		mRdp.setDestination(StringUtil.removeNull(obj.getDestination()).equals("1"));
		CheckBox cb = (CheckBox)v;
		// Checked: the entry is appended and the item marked. Unchecked: the item is unmarked, and
		// entries with this id are removed by poino.
		if(cb.isChecked()){
			TripHepler.selectPoiList.add(mRdp);
			sList.get(position).setSelect(true);
		}else{
			if(TripHepler.selectPoiList != null){
				sList.get(position).setSelect(false);
				TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getId());
			}
		}
		// Only the strip is refreshed here. The destination adapters are not notified.
		dnAadapter.notifyDataSetChanged();
	}
	
	private void bindListener(){
		// Check-box clicks from the hot list and from the shared grid adapter both go through
		// setCheckCB, with positions taken from sList.
		hotScienAdapter.setOnClickListener(new DestinationHotScienAdapter.onClickListener() {
			
			@Override
			public void onClick(View v, int position) {
				setCheckCB(v, position);
			}
		});
		
		scienAdapter.setOnScienClickListener(new DestinationScienAdapter.onScienClickListener() {
			
			@Override
			public void onClick(View v, int position) {
				setCheckCB(v, position);
			}
		});
		
		// Removing an entry from the strip deletes it from the shared list and unmarks every sList
		// item with the same id. Both destination adapters are then refreshed so their check boxes
		// clear.
		dnAadapter.setOnRemoveListener(new SelectPoiAdapter.onRemoveListener() {
			
			
			@Override
			public void onRemove(View v, Object data) {
				MyTripRouteDayOrPoi obj = (MyTripRouteDayOrPoi)data;
				TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getPoino());
				dnAadapter.notifyDataSetChanged();
				for(int i=0;i<sList.size();i++){
					Destination d = sList.get(i);
					if(d.getId().equals(obj.getPoino())){
						sList.get(i).setSelect(false);
					}
				}
				hotScienAdapter.notifyDataSetChanged();
				scienAdapter.notifyDataSetChanged();
			}
		});
		
		save_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The event carries only an add flag. The picks themselves stay in
				// TripHepler.selectPoiList. The screen closes whether or not anything was picked.
				if(TripHepler.selectPoiList != null && TripHepler.selectPoiList.size()>0){
					TripEditEvent event = new TripEditEvent();
					event.setAdd(true);
					EventBus.getDefault().post(event);
				}
				SelectScenicActivity.this.finish();
			}
		});
		
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			
			@Override
			public void isShow(boolean show) {
				
			}
		});
		
		search_rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectScenicActivity.this,SearchScenicActivity.class);
				startActivity(intent);
			}
		});
		
		// The region's name picks the pane. One fixed name shows the hot list, a second shows
		// zb_ly, and any other name shows city_ly. The region's code then reloads the
		// destinations.
		area_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Xzqh obj = alist.get(position);
				String name = StringUtil.removeNull(obj.getName());
				if(name.equals("热门")){
					hotlistview.setVisibility(View.VISIBLE);
					zb_ly.setVisibility(View.GONE);
					city_ly.setVisibility(View.GONE);
				}else if(name.equals("周边")){
					hotlistview.setVisibility(View.GONE);
					zb_ly.setVisibility(View.VISIBLE);
					city_ly.setVisibility(View.GONE);
				}else{
					hotlistview.setVisibility(View.GONE);
					zb_ly.setVisibility(View.GONE);
					city_ly.setVisibility(View.VISIBLE);
				}
				areaadapter.setSelectItem(position);
				// Invalidating redraws the whole region list, so the highlight moves to the
				// clicked position.
				areaadapter.notifyDataSetInvalidated();
				cityCode = StringUtil.removeNull(obj.getXzqhCode());
				MyApplication.showProgressDialog(SelectScenicActivity.this);
				RepositoryService.scenicService.getDestinationByCode(MyApplication.getTokenServer(), cityCode,MyApplication.lng, MyApplication.lat,1000.0,pageNo, pageSize, listener);
			}
		});
		
		// Opens the detail screen for the clicked destination and also stores its id in
		// MyApplication.scenicId. pageCd is the destination detail page when the destination flag
		// is "1", and the scenic detail page otherwise.
		hotlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(sList != null && sList.size()>0){
					Destination obj = sList.get(position);
					Intent intent = new Intent(SelectScenicActivity.this,FragmentGroupActivity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					MyApplication.scenicId = StringUtil.removeNull(obj.getId());
					if(StringUtil.removeNull(obj.getDestination()).equals("1")){
						intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
					}else{
						intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
					}
					startActivity(intent);
				}
			}
		});

		// Same detail navigation as the hot list, indexed into the shared sList.
		zb_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(sList != null && sList.size()>0){
					Destination obj = sList.get(position);
					Intent intent = new Intent(SelectScenicActivity.this,FragmentGroupActivity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					MyApplication.scenicId = StringUtil.removeNull(obj.getId());
					if(StringUtil.removeNull(obj.getDestination()).equals("1")){
						intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
					}else{
						intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
					}
					startActivity(intent);
				}
			}
		});

		// Same detail navigation again, for the city grid.
		city_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(sList != null && sList.size()>0){
					Destination obj = sList.get(position);
					Intent intent = new Intent(SelectScenicActivity.this,FragmentGroupActivity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					MyApplication.scenicId = StringUtil.removeNull(obj.getId());
					if(StringUtil.removeNull(obj.getDestination()).equals("1")){
						intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
					}else{
						intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
					}
					startActivity(intent);
				}
			}
		});

	}
	/**
	 * No data is reloaded. A Handler on the calling thread ends both the refresh and the load-more
	 * states 2000 ms later.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler() {
			@Override
			public void handleMessage(Message msg) {{
					pullToRefreshLayout.refreshFinish(0);
					pullToRefreshLayout.loadmoreFinish(0);
				}
			}
		}.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Stores the layout passed in, then ends both states after the same 2000 ms delay without
		// loading anything.
		this.pullToRefreshLayout = pullToRefreshLayout;
		// 加载操作
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
		
					
					// 千万别忘了告诉控件加载完毕了哦！
					pullToRefreshLayout.refreshFinish(0);
					pullToRefreshLayout.loadmoreFinish(0);
				}
			
		}.sendEmptyMessageDelayed(0, 2000);
		
	}
}
