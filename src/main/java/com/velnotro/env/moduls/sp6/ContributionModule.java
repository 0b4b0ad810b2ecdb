/*
 * Fragment that shows a grid of contributions for a scenic spot or restaurant under a fixed title.
 * The constructor takes a page part and either parses its stored JSON list or starts a request
 * whose listener parses the reply; it also picks the place id from the part's request parameters.
 * onActivityCreated reads a display name from the activity's intent, then builds the adapter and
 * wires the clicks. The title opens ScencImgActivity for the place, and a grid item opens
 * SjDetailsActivity for that contribution.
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
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScencImgActivity;
import com.velnotro.env.activity.SjDetailsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.moduls.bean.ContributeInfo;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContributionModule extends BaseFragment {
	
	@Bind(R.id.contribution_title)
	ModuleTitle contribution_title;
	@Bind(R.id.contribution_gv)
	MyGridView contribution_gv;
	
	ContributionAdapter mAdapter;
	
	/**
	 * Starts as an empty list so the adapter has something before any data arrives; a parse result
	 * may replace it.
	 */
	List<ContributeInfo> dataList = new ArrayList<ContributeInfo>();
	
	String id = "";  //景点，餐厅id
	String name = "";
	
	public ContributionModule(){
		
	}
		
	public ContributionModule(PagePartData ppd){
	
		if(ppd!=null){
			if(ppd.isAsyncLoad()){
				
				RepositoryService.pagepartService.getPagePartData(MyApplication.getTokenServer(), MyApplication.deviceToken, ppd
						.getPartCd(), MyApplication.lng, MyApplication.lat, ppd
						.getPagePartLoadConfig().getReqParams(), getDatalistener);
				
			}else{
				if(!StringUtil.removeNull(ppd.getResult()).equals(""))
				dataList = JSON.parseArray(StringUtil.removeNull(ppd.getResult()), ContributeInfo.class);
				
				
			}
			
			// Runs in both load modes. A non-empty scenicId wins over restaurantno: with scenicId
			// empty and restaurantno "R9", id becomes "R9".
			Map<String, String> param = ppd.getPagePartLoadConfig().getReqParams();
			String scenicId = StringUtil.removeNull(param.get("scenicId"));
			if(!scenicId.equals("")){
				id = scenicId;
			}else{
				id = StringUtil.removeNull(param.get("restaurantno"));
			}
			
					
		}
		
		
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.module_contribution, null);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// scenicName is preferred to name, and if both extras are empty, name keeps its initial
		// empty value.
		if(!StringUtil.removeNull(getActivity().getIntent().getStringExtra("scenicName")).equals("")){
			name = StringUtil.removeNull(getActivity().getIntent().getStringExtra("scenicName"));
		}else if(!StringUtil.removeNull(getActivity().getIntent().getStringExtra("name")).equals("")){
			name = StringUtil.removeNull(getActivity().getIntent().getStringExtra("name"));
		}
		 
		initData();
		bindListener();
	}

	private void initData() {
		
		contribution_title.setTitle("贡献榜", "分享您身边的美");
		
		// A new adapter is made on every call, so a second call after the async reply replaces the
		// grid's contents. A null list leaves the grid as it was.
		if(dataList !=null){
			
			mAdapter = new ContributionAdapter(getActivity(),dataList);
			contribution_gv.setAdapter(mAdapter);
			
		}
		
		
	}
	
	private void bindListener(){
		
		contribution_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(getActivity(),ScencImgActivity.class);
				intent.putExtra("scenicno", id);
				intent.putExtra("name", name);
				startActivity(intent);
				
			}
		});
		
		// The listener's id parameter shadows the field id. The extras come from the clicked item
		// in dataList, the same list the adapter was built from.
		contribution_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				
				Intent intent = new Intent(getActivity(),SjDetailsActivity.class);
				intent.putExtra("openId", StringUtil.removeNull(dataList.get(position).getOpen_id()));
				intent.putExtra("id", StringUtil.removeNull(dataList.get(position).getContributeid()));
				startActivity(intent);
				
			}
		});
		
	}
	
	
	/**
	 * Rows are built from the list reference handed in, so the adapter sees later changes to that
	 * list object but not a reassigned dataList.
	 */
	class ContributionAdapter extends BaseAdapter{

		private Context mContext;
		private List<ContributeInfo> mList;
		
		public ContributionAdapter(Context context,List<ContributeInfo> list){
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
								
			if(convertView==null){
				// A recycled convertView is reused and only a new row is inflated, with
				// attachToRoot false because the grid attaches the row itself.
				convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_module_contribution, parent, false);
			}	
			
			ContributeInfo obj = mList.get(position);
			
			ImageView image_iv = (ImageView) ViewHolder.get(convertView, R.id.image_iv);
			CircleImageView photo_icon = (CircleImageView)ViewHolder.get(convertView, R.id.photo_icon);
			TextView time_tv = (TextView) ViewHolder.get(convertView, R.id.time_tv);
			
			try{
				
					String url = StringUtil.removeNull(obj.getImageurl());
					
					Picasso.with(mContext)
					.load(url)
					.placeholder(R.drawable.zwt_wlb_16_9)
					.error(R.drawable.zwt_wlb_16_9)
					.into(image_iv);
				
			}catch(Exception e){
				// If the load call throws (Picasso rejects an empty path, for example), any
				// request still pending on this possibly recycled view is cancelled so an older
				// image cannot land, and the placeholder is set directly.
				Picasso.with(mContext).cancelRequest(image_iv);
				image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			
			try{
				
				String pUrl = StringUtil.removeNull(obj.getPortrait());
				
				Picasso.with(mContext)
				.load(pUrl)
				.placeholder(R.drawable.zwt_wlb_1_1)
				.error(R.drawable.zwt_wlb_1_1)
				.into(photo_icon);
		
			}catch(Exception e){
				Picasso.with(mContext).cancelRequest(photo_icon);
				photo_icon.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			
			time_tv.setText(StringUtil.removeNull(obj.getTimeDesc()));
			
			return convertView;
		}
		
	}
	
	
	/**
	 * Stores the parsed reply. getView() is null until onCreateView has returned, and in that case
	 * onActivityCreated's initData shows the stored list later.
	 */
	private Response.Listener<String> getDatalistener = new Response.Listener<String>() {
		
		@Override
		public void onResponse(String response) {			
			dataList = JSON.parseArray(FastJsonUtil.getResult(response,getActivity()), ContributeInfo.class);	
			
			if(getView() != null){
				initData();
			}
			
		}
	};
		
	

}
