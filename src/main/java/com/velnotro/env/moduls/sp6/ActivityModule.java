/*
 * Fragment that shows one clickable image from a page part. Its data comes either from the part's
 * stored JSON result or from a request started in the constructor, and is parsed into rob. The
 * first item's cover picture is then loaded into activity_iv. Clicking the image opens
 * WebViewActivity with that item's web URL.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class ActivityModule extends BaseFragment{
	
	@Bind(R.id.activity_iv)
	ImageView activity_iv;
	
	RecommendOutputBean rob;
	RecommendItemBean rib;
	
	public ActivityModule(){
		
	}
	
	/**
	 * With async loading the request is sent here, and getDatalistener fills rob later; otherwise
	 * a non-empty stored result is parsed at once. The listener field's initializer runs before
	 * this constructor body, so it is not null when passed.
	 */
	public ActivityModule(PagePartData ppd){
		
		if(ppd!=null){
			if(ppd.isAsyncLoad()){
				
				RepositoryService.pagepartService.getPagePartData(MyApplication.getTokenServer(), MyApplication.deviceToken, ppd
						.getPartCd(), MyApplication.lng, MyApplication.lat, ppd
						.getPagePartLoadConfig().getReqParams(), getDatalistener);
				
			}else{
				if(!StringUtil.removeNull(ppd.getResult()).equals("")){
					
					rob = JSON.parseObject(StringUtil.removeNull(ppd.getResult()), RecommendOutputBean.class);
		
				}
					
			}			
		}
				
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.module_activity, null);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();	
		bindListener();
	}

	private void initData() {
		
		// Only the first item is shown, and rib stays null until there is at least one item, which
		// the click handler relies on.
		if(rob!=null&&rob.items!=null&&rob.items.size()>0){
			
			rib = rob.items.get(0);
			
			try{
			
				String path = StringUtil.removeNull(rib.coverpic);
				
				Picasso.with(getActivity())
				.load(path)
				.error(R.drawable.zwt_wlb_4_3)
				.placeholder(R.drawable.zwt_wlb_4_3)
				.into(activity_iv);
				
			
			
			}catch(Exception e){
				
			}
			
		}
		
		
	}
	
	private void bindListener(){
		
		activity_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Before data arrives rib is null, and the activity is started with an empty url.
				String url = "";
				if(rib!=null){
					url = StringUtil.removeNull(rib.webUrl);
				}
				Intent intent = new Intent(getActivity(),WebViewActivity.class);
				intent.putExtra("url", url);
				getActivity().startActivity(intent);;
			}
		});
		
	}
	
	
	/**
	 * Parses the response body through FastJsonUtil.getResult and redraws the image via initData.
	 */
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
		
		@Override
		public void onResponse(String response) {			
			rob = JSON.parseObject(FastJsonUtil.getResult(response,getActivity()), RecommendOutputBean.class);	
			
			initData();
		}
	};

}
