/*
 * Shows a single trip reminder, a TripRemindBean loaded either by an async page-part request or
 * from the page part's inline result, in one of three stacked views. initData picks the view from
 * the bean's itemType, fills it, hides the other two and gives it a click handler that opens the
 * matching screen. It runs from onActivityCreated once ButterKnife has bound the views, and again
 * from the response listener when a reply arrives while the view exists.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.TripRemindBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.WriteTravelsTitleActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 系统推送的游记
 */
public class TripRemindModule extends BaseFragment{
	@Bind(R.id.weather_m)
	ModuleWeather weather_m;
	@Bind(R.id.next_m)
	ModuleNextRemind next_m;
	@Bind(R.id.note_m)
	ModuleNoteRemind note_m;
	/**
	 * 旅游提示模块，会传入不同的数据进来，依据itemType (tripNextRemind、 tripBeforeRemind、 writeNoteRemind、holidayEndRemind)显示不同的view
	 */
	public TripRemindModule(){};
	/**
	 * Unlike the other modules, nothing from the request parameters is kept here; the only state
	 * is trb.
	 */
	public TripRemindModule(PagePartData ppd){
		if(ppd!=null){
			if(ppd.isAsyncLoad()){
				RepositoryService.pagepartService.getPagePartData(
							MyApplication.getTokenServer(), 
							MyApplication.deviceToken, 
							ppd.getPartCd(), 
							MyApplication.lng, MyApplication.lat, 
							ppd.getPagePartLoadConfig().getReqParams(),
							getDatalistener);
			}
			else{
				if(!StringUtil.removeNull(ppd.getResult()).equals("")){
					trb = JSON.parseObject(StringUtil.removeNull(ppd.getResult()),TripRemindBean.class);
				}
			}
		}
	}
	/**
	 * Field initializers run before the constructor body, so this listener is non-null when the
	 * constructor passes it to the request.
	 */
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        	// initData runs on arrival only while the view exists; otherwise onActivityCreated
        	// applies the data once the view is bound.
        	trb = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()),TripRemindBean.class);
        	if(getView()!=null){
        		initData();
        	}
        }
    };
    
    
    TripRemindBean trb;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.module_trip_remind, null);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		bindListener();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		if(trb!=null){
			// Each case makes exactly one of weather_m, next_m and note_m visible. writeNoteRemind
			// and holidayEndRemind both use note_m and lead to WriteTravelsTitleActivity.
			switch (trb.itemType) {
			//写游记提示
			case "writeNoteRemind":
				note_m.setData(trb);
				weather_m.setVisibility(View.GONE);
				next_m.setVisibility(View.GONE);
				note_m.setVisibility(View.VISIBLE);
				note_m.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), WriteTravelsTitleActivity.class);
						startActivity(intent);
					}
				});
				break;
			//行程开始提示
			case "tripNextRemind":
				next_m.setData(trb);
				weather_m.setVisibility(View.GONE);
				next_m.setVisibility(View.VISIBLE);
				note_m.setVisibility(View.GONE);
				// The handler reads trb when tapped, not when it was created, so if a later reply
				// replaces trb the tap uses the new itemId.
				next_m.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), TravelDetailsActivity.class);
						intent.putExtra("routeid", StringUtil.removeNull(trb.itemId));
						intent.putExtra("fromactivity", "public");
						startActivity(intent);
					}
				});
				break;
			//天气预警提示
			case "tripBeforeRemind":
				weather_m.setData(trb);
				weather_m.setVisibility(View.VISIBLE);
				next_m.setVisibility(View.GONE);
				note_m.setVisibility(View.GONE);
				// Compared with tripNextRemind, this opens the same detail screen with the id
				// under tourid and fromactivity "private", rather than routeid and "public".
				weather_m.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), TravelDetailsActivity.class);
						intent.putExtra("tourid", StringUtil.removeNull(trb.itemId));
						intent.putExtra("fromactivity", "private");
						startActivity(intent);
					}
				});
				break;
			//该长假已经走过了提示
			case "holidayEndRemind":
				note_m.setData(trb);
				weather_m.setVisibility(View.GONE);
				next_m.setVisibility(View.GONE);
				note_m.setVisibility(View.VISIBLE);
				note_m.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), WriteTravelsTitleActivity.class);
						startActivity(intent);
					}
				});
				break;
			// An unrecognised itemType changes no visibility or handler, so the views keep
			// whatever the layout or an earlier call set.
			default:
				break;
			}
		}
	}
	

	/**
	 * 绑定监听
	 */
	private void bindListener(){
		
	}
}
