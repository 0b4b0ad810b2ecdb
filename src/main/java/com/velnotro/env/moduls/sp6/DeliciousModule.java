/*
 * Fragment that shows a titled grid of recommended food and restaurant items. The constructor
 * keeps the page part and fills rob either from its stored JSON result or from a request answered
 * by getDatalistener. initData then sets the title text, points the grid at rob.items and reads
 * scenicid and cityCode from the part's request parameters. Clicking the title opens
 * DeliciousFoodListActivity, and clicking an item opens the food or restaurant details page chosen
 * by its item type.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.sp6.DeliciousFoodListActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.moduls.bean.RecommendOutputBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeliciousModule extends BaseFragment{

	@Bind(R.id.delicious_title)
	ModuleTitle delicious_title;
	@Bind(R.id.delicious_gv)
	MyGridView delicious_gv;
	
	
	DeliciousAdapter mAdapter;
	RecommendOutputBean rob;
	/**
	 * The item click handler reads this field, which is set just before the adapter is built from
	 * it.
	 */
	List<RecommendItemBean> dataList = new ArrayList<RecommendItemBean>();
	String scenicid = "";
	String cityCode = "";
	/**
	 * Kept so that initData can read the request parameters; it is null when the fragment is built
	 * with the no-argument constructor.
	 */
	PagePartData ppd;
	
 	public DeliciousModule(){
		
	}
	
	/**
	 * A null part leaves rob and ppd null, so initData sets nothing and the click extras stay
	 * empty.
	 */
	public DeliciousModule(PagePartData ppd){
		if(ppd!=null){
			this.ppd = ppd;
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
		View view = View.inflate(getActivity(), R.layout.module_delicious, null);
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
		// Without rob the title and grid are left untouched, and a null items list also leaves the
		// grid without a new adapter.
		if(rob!=null){
		delicious_title.setTitle(StringUtil.removeNull(rob.title), StringUtil.removeNull(rob.titleDesc));
		
		dataList = rob.items;
		
		if(dataList!=null){
			mAdapter = new DeliciousAdapter(getActivity(), dataList);
			delicious_gv.setAdapter(mAdapter);
		}}
		
		// Read on every initData call, independent of rob, so the title click has scenicid even
		// before data arrives.
		if(ppd!=null){
			scenicid = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("scenicid"));
			cityCode = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("cityCode"));
		}
		
		
	}
	
	private void bindListener(){
		
		delicious_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),DeliciousFoodListActivity.class);
				
				intent.putExtra("scenicid", scenicid);
				intent.putExtra("cityCode", MyApplication.cityCode);
				intent.putExtra("home_model", true);
				startActivity(intent);
				
			}
		});
		
		delicious_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				RecommendItemBean rib = dataList.get(position);
				
				
				// Items are routed by itemType: "Food" opens FoodDetailsActivity with foodno,
				// "Restaurant" opens RestRantDetailsActivity with restaurantno and name, and any
				// other type does nothing.
				if(StringUtil.removeNull(rib.itemType).equals("Food")){
					Intent intent = new Intent(getActivity(),FoodDetailsActivity.class);
					intent.putExtra("foodno", StringUtil.removeNull(rib.itemId));
					startActivity(intent);
				}else if(StringUtil.removeNull(rib.itemType).equals("Restaurant")){
					Intent intent = new Intent(getActivity(),RestRantDetailsActivity.class);
					intent.putExtra("restaurantno", StringUtil.removeNull(rib.itemId));
					intent.putExtra("name", StringUtil.removeNull(rib.name));
					startActivity(intent);
				}
				
				
			}
		});
		
	}
	
	
	/**
	 * Holds the list reference passed in, and each row shows the item's name and cover picture.
	 */
	class DeliciousAdapter extends BaseAdapter{

		private Context mContext;
		private List<RecommendItemBean> mList;
		
		public DeliciousAdapter(Context context,List<RecommendItemBean> list){
			mContext = context;
			mList = list;
		}
		
		@Override
		public int getCount() {			
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
								
			// Only a new row is inflated; a recycled convertView keeps its layout and just gets
			// new content.
			if(convertView==null){
				convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_module_delicious, parent, false);
			}	
			
			RecommendItemBean obj = mList.get(position);
			
			ImageView d_image_iv = (ImageView) ViewHolder.get(convertView, R.id.d_image_iv);
			TextView a_d_title = (TextView) ViewHolder.get(convertView, R.id.a_d_title);
			
			// The title is set before the image load, and an exception from the image load resets
			// the image to the placeholder.
			try{
				a_d_title.setText(StringUtil.removeNull(obj.name));
				String url = StringUtil.removeNull(obj.coverpic);				
				Picasso.with(mContext)
				.load(url)
				.placeholder(R.drawable.zwt_wlb_16_9)
				.error(R.drawable.zwt_wlb_16_9)
				.into(d_image_iv);		
			
			}catch(Exception e){
				// Cancelling first stops a request still pending on this recycled view from
				// overwriting the placeholder.
				Picasso.with(mContext).cancelRequest(d_image_iv);
				d_image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			
			
			return convertView;
		}
		
	}
	
	/**
	 * Stores the parsed reply. delicious_title is set only once the view is bound, so a reply that
	 * comes before then is shown by onActivityCreated's initData instead.
	 */
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
		
		@Override
		public void onResponse(String response) {			
			rob = JSON.parseObject(FastJsonUtil.getResult(response,getActivity()), RecommendOutputBean.class);	
			
			if(delicious_title!=null){
				initData();
			}
		}
	};
	
	
}
