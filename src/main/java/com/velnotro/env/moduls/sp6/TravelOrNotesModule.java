/*
 * Shows a recommended travel note or route under a title, using two data paths: an async page-part
 * request whose listener stores rob and refreshes the bound views, or the page part's inline
 * result parsed in the constructor. initData writes the title and hands the first item, kept in
 * rib, to the ModulePlay view. The title opens TravelOrNotesListActivity for cityCode. The play
 * view opens a note or route detail screen depending on the item's type.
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
import com.velnotro.env.activity.sp6.TravelOrNotesListActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 游记/路线
 */
public class TravelOrNotesModule extends BaseFragment{
	@Bind(R.id.travel_notes_title)
	ModuleTitle travel_notes_title;
	@Bind(R.id.tn_play)
	ModulePlay tn_play;
	public TravelOrNotesModule(){};
	/**
	 * The listener here is an inline anonymous class, so it belongs to this fragment and writes
	 * rob directly when the reply arrives.
	 */
	public TravelOrNotesModule(PagePartData ppd){
		if(ppd!=null){
			if(ppd.isAsyncLoad()){
				RepositoryService.pagepartService.getPagePartData(
							MyApplication.getTokenServer(), 
							MyApplication.deviceToken, 
							ppd.getPartCd(), 
							MyApplication.lng, MyApplication.lat, 
							ppd.getPagePartLoadConfig().getReqParams(),
							new Response.Listener<String>() {
					        @Override
					        public void onResponse(String response) {
					        	// The callback may fire before the view is bound or after it is destroyed,
					        	// so initData runs here only while the views exist.
					        	rob = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()),RecommendOutputBean.class);
					        	if(getView()!=null&&travel_notes_title!=null){
					        		initData();
					        	}
					        }
					    }
				);
			}
			else{
				if(!StringUtil.removeNull(ppd.getResult()).equals("")){
					rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()),RecommendOutputBean.class);
				}
			}
			// Unlike scenicId in TaskModule, this takes the value with no null guard, so cityCode
			// can become null.
			cityCode =  ppd.getPagePartLoadConfig().getReqParams().get("cityCode");
		}
	}
    /**
     * Although declared after the constructor, this initializer runs first, so the constructor's
     * assignment replaces the empty default.
     */
    String cityCode = "";
	RecommendOutputBean rob;
	RecommendItemBean rib;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.module_travel_notes, null);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData runs after onCreateView has bound the views and before bindListener; while rob
		// is still null it leaves the layout as inflated.
		initData();
		bindListener();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		if(rob!=null){
			travel_notes_title.setTitle(StringUtil.removeNull(rob.title), StringUtil.removeNull(rob.titleDesc));
			if(rob.items!=null&&rob.items.size()>0){
				// rib is saved in a field because the tn_play click handler reads it later to
				// choose which screen to open.
				rib =  rob.items.get(0);
				tn_play.isHot=true;
				tn_play.setData(rib);
			}
		}
	}
	

	/**
	 * 绑定监听
	 */
	private void bindListener(){
		travel_notes_title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), TravelOrNotesListActivity.class);
				intent.putExtra("module", "推荐");
				intent.putExtra("cityCode", cityCode);
				startActivity(intent);
			}
		});
		
		// For an item with itemType "Route" and itemId "r1", a tap opens TravelDetailsActivity
		// with routeid "r1". With a null rib, or an itemType other than "Note" or "Route", the tap
		// does nothing.
		tn_play.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rib!=null){
					switch (StringUtil.removeNull(rib.itemType)) {
					case "Note":	
						Intent noteIntent = new Intent(getActivity(),TravelsViewActivity.class);
						noteIntent.putExtra("notesId", StringUtil.removeNull(rib.itemId));
				    	noteIntent.putExtra("isPublish", true);
				        startActivity(noteIntent);
						break;
					case "Route":
						 Intent intent = new Intent(getActivity(),TravelDetailsActivity.class);
	                     intent.putExtra("routeid",StringUtil.removeNull(rib.itemId));
	                     intent.putExtra("fromactivity", "public");
	                     startActivity(intent);
						break;
					}
				}
			}
		});
	}
}
