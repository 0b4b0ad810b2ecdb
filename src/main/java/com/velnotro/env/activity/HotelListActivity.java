/*
 * Shows a pageable list of hotels with three drop-down filters. After the views are bound,
 * initData reads scenicid and cityCode from the intent, attaches HotelListAdapter to the shared
 * list, and sends the first hotel query plus three lookups that fill cList1, cList2 and cList3.
 * Every hotel query goes through hotelService.hotelList with the current pageNo and filter strings
 * and lands in listener, which clears the list only when pageNo is 1 and otherwise appends.
 * Checking cb1, cb2 or cb3 opens sx_ly with that box's options, and tapping an option stores it in
 * one filter field and reloads from page one; pull gestures refresh the list or fetch the next
 * page.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.TVListAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Hotel;
import com.velnotro.env.bean.TVBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表
 *
 */
public class HotelListActivity extends BaseActivity  implements PullToRefreshLayout.OnRefreshListener{
	
	@Bind(R.id.center_tv)
	TextView center_tv;
	
	@Bind(R.id.listview_placemore) 
	PullableScrollView scrollview;

	@Bind(R.id.cb2)
	CheckBox cb2;
	@Bind(R.id.cb1)
	CheckBox cb1;
	@Bind(R.id.listview_sx)
	MyListView listview_sx;
	@Bind(R.id.cb3)
	CheckBox cb3;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.sx_ly)
	LinearLayout sx_ly;
	
	@Bind(R.id.listview)
	MyListView listview;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.nodata_tv)
	TextView nodata_tv;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.right_tv)
	TextView right_tv;
	
	/**
	 * Uses the same list object that the responses fill, so changes to list show up after
	 * notifyDataSetChanged.
	 */
	private HotelListAdapter mAdapter;
	/**
	 * Rebuilt each time a filter box is checked, over that box's option list; item clicks on
	 * listview_sx read from whichever adapter was built last.
	 */
	private TVListAdapter cAdapter;
	
	private List<Hotel> list = new ArrayList<Hotel>();
	
	/**
	 * Options for cb1, cb2 and cb3, in that order. Each starts empty and is replaced by its
	 * response, so opening a box before its response arrives shows no options.
	 */
	private List<TVBean> cList1 = new ArrayList<TVBean>();
	private List<TVBean> cList2 = new ArrayList<TVBean>();
	private List<TVBean> cList3 = new ArrayList<TVBean>();
	
	/**
	 * A 1-based page number sent with every hotel query; listener treats 1 as "replace the rows"
	 * and any higher value as "append".
	 */
	int pageNo = 1; 
	int pageSize = 10;
	
	/**
	 * Sent unchanged with every hotelList call; keyword stays empty here, and the other two are
	 * set from intent extras in initData.
	 */
	String keyword = "";
	String scenicid = "";
	String cityCode = "";
	
	/**
	 * Filter values sent to hotelList; tapping an option overwrites one of them with that option's
	 * type. sortType starts at "6" and the other two start empty.
	 */
	String sortType = "6";
	String starRatedId ="";
	String priceRangeType ="";
	
	
	/**
	 * setContentView must come before ButterKnife.bind so the ids resolve, and bind must come
	 * before initView and bindListener, which both use the bound fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_list);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		initView();
		initData(); 
		bindListener();
	}

	private void initView(){
		center_tv.setText("酒店");
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		
		// Registers a listener whose isShow callback does nothing.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
		    @Override
		    public void isShow(boolean isShow) {
		    }
		});
	}
	
	/**
	 * Shared handler for every hotel page. With pageNo 1 the old rows are dropped first; after a
	 * load-more, pageNo is 2 and the up to ten new rows (pageSize) are added after the existing
	 * ones. A null parse result adds nothing, but the adapter is still notified and
	 * SystemUtil.isNoDataForView still checks the existing list against listview and nodata_tv.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<Hotel> tlist = JSON.parseArray(FastJsonUtil.getResult(response, HotelListActivity.this),Hotel.class);
			if(pageNo == 1){
				list.clear();
			}
			if(tlist != null){
				list.addAll(tlist);
			}
			mAdapter.notifyDataSetChanged();
			SystemUtil.isNoDataForView(list, listview, nodata_tv);
		}

	};
	
	/**
	 * The adapter must be attached before the first request, because listener calls
	 * mAdapter.notifyDataSetChanged. The hotel query and the three option lookups are sent one
	 * after another without waiting, so their responses can arrive in any order.
	 */
	private void initData(){
		Intent intent = getIntent();
		// Each extra goes through StringUtil.removeNull, and both values are then sent with every
		// later hotel query.
		scenicid = StringUtil.removeNull(intent.getStringExtra("scenicid"));
		cityCode = StringUtil.removeNull(intent.getStringExtra("cityCode"));
		mAdapter = new HotelListAdapter(this, list);
		listview.setAdapter(mAdapter);
		
		MyApplication.showProgressDialog(this);
		RepositoryService.hotelService.hotelList(scenicid, cityCode,pageNo,
				 pageSize,MyApplication.lng,MyApplication.lat, keyword, sortType, starRatedId,
				 priceRangeType, listener);
		System.out.println("========cityCode====="+cityCode+"    "+MyApplication.lng+"   "+MyApplication.lat);
		// Fills cList1, the options for cb1, for this city and the stored longitude and latitude.
		RepositoryService.hotelService.getHotelOrderList(cityCode,MyApplication.lng,MyApplication.lat,syslistener1);
		
		// These two property lookups fill cList2 and cList3, the options for cb2 and cb3.
		RepositoryService.systemService.getPropertiesByKey("AW_CONFIG_PRICERANGE", syslistener2);
		RepositoryService.systemService.getPropertiesByKey("AW_CONFIG_HOTELTYPE", syslistener3);
		
	}
	/**
	 * Replaces cList1 with a new list rather than filling the old one, so only an adapter built
	 * after this response sees the options; the same holds for the other two listeners below.
	 */
	private Response.Listener<String> syslistener1 = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			System.out.println("===="+"response====="+response);
				cList1 = JSON.parseArray(FastJsonUtil.getResult(response, HotelListActivity.this),TVBean.class);	
		}

	};
	private Response.Listener<String> syslistener2 = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
				cList2 = JSON.parseArray(FastJsonUtil.getResult(response, HotelListActivity.this),TVBean.class);	
		}

	};
	private Response.Listener<String> syslistener3 = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
				cList3 = JSON.parseArray(FastJsonUtil.getResult(response, HotelListActivity.this),TVBean.class);	
		}

	};
	
	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				HotelListActivity.this.finish();
			}
		});
		// Opens the tapped hotel's details; position indexes straight into list, which is the
		// adapter's data.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(HotelListActivity.this, HotelDetailsActivity.class);
				intent.putExtra("hotelId", StringUtil.removeNull(list.get(position).getHotelId()));
				intent.putExtra("source", list.get(position).getSource());
				startActivity(intent);
			}
		});
		// Only one box can be checked at a time, because checking any box unchecks the other two,
		// so at most one of the three ifs takes the option. For example, with cb2 checked, tapping
		// an option sets priceRangeType to its type and shows its value as cb2's label.
		listview_sx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				TVBean obj = (TVBean)cAdapter.getItem(position);
				if(cb1.isChecked()){
					sortType = obj.getType();
					cb1.setText(obj.getValue());
				}
				if(cb2.isChecked()){
					priceRangeType = obj.getType();
					cb2.setText(obj.getValue());
				}
				if(cb3.isChecked()){
					starRatedId = obj.getType();
					cb3.setText(obj.getValue());
				}
				// Unchecking runs the box's listener, whose else branch hides sx_ly and restores
				// the grey text colour; the explicit GONE below covers the case where no box was
				// checked.
				cb1.setChecked(false);
				cb2.setChecked(false);
				cb3.setChecked(false);
				sx_ly.setVisibility(View.GONE);
				MyApplication.showProgressDialog(HotelListActivity.this);
				// a new filter starts again from the first page
				pageNo = 1;
				RepositoryService.hotelService.hotelList(scenicid, cityCode,pageNo,
						 pageSize,MyApplication.lng,MyApplication.lat, keyword, sortType, starRatedId,
						 priceRangeType, listener);
			}
		});
		// cb2 and cb3 are unchecked before sx_ly is made visible, because their listeners hide
		// sx_ly when unchecked; reversing the order would close the panel just opened. The box's
		// current label is then passed to setValue on the new adapter.
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
	           
	            @Override  
	            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { 
	            	if(isChecked){
	            		cAdapter = new TVListAdapter(HotelListActivity.this,cList1);
	    				listview_sx.setAdapter(cAdapter);
	            		cb1.setTextColor(getResources().getColor(R.color.main_color));
	                	cb2.setChecked(false);
	                	cb3.setChecked(false);
	                	sx_ly.setVisibility(View.VISIBLE);
	                	cAdapter.setValue(cb1.getText().toString());
	                }else{
	                	sx_ly.setVisibility(View.GONE);
	                	cb1.setTextColor(getResources().getColor(R.color.word3_color));
	                }
	            }  
	        });
		// Same pattern as cb1, with cList2 as the options.
		cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
            
            @Override  
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
            	if(isChecked){
            		cAdapter = new TVListAdapter(HotelListActivity.this,cList2);
    				listview_sx.setAdapter(cAdapter);
            		cb2.setTextColor(getResources().getColor(R.color.main_color));
            		cb1.setChecked(false);
                	cb3.setChecked(false);
                	sx_ly.setVisibility(View.VISIBLE);
                	cAdapter.setValue(cb2.getText().toString());
                }else{
                	sx_ly.setVisibility(View.GONE);
                	cb2.setTextColor(getResources().getColor(R.color.word3_color));
                }
            }  
        });
		// Same pattern as cb1, with cList3 as the options.
		cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
            
            @Override  
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
            	if(isChecked){
            		cAdapter = new TVListAdapter(HotelListActivity.this,cList3);
    				listview_sx.setAdapter(cAdapter);
            		cb3.setTextColor(getResources().getColor(R.color.main_color));
                	cb1.setChecked(false);
                	cb2.setChecked(false);
                	sx_ly.setVisibility(View.VISIBLE);
                	cAdapter.setValue(cb3.getText().toString());
                }else{
                	sx_ly.setVisibility(View.GONE);
                	cb3.setTextColor(getResources().getColor(R.color.word3_color));
                }
            }  
        });	
	}
	
	/**
	 * Resets to page one so that listener replaces the rows instead of appending.
	 */
	private void refreshData() {
		pageNo = 1;
		RepositoryService.hotelService.hotelList(scenicid, cityCode,pageNo,
				 pageSize,MyApplication.lng,MyApplication.lat, keyword, sortType, starRatedId,
				 priceRangeType, listener);
    }
	
	/**
	 * Advances pageNo before sending, so listener sees a value above 1 and appends.
	 */
	private void loadMoreData() {
		pageNo ++;
		RepositoryService.hotelService.hotelList(scenicid, cityCode,pageNo,
				 pageSize,MyApplication.lng,MyApplication.lat, keyword, sortType, starRatedId,
				 priceRangeType, listener);
    }
	
	/**
	 * Waits 2000 ms on the main thread, sends the page-one query, then marks both refresh and
	 * load-more as finished right away; the rows arrive later in listener.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件刷新完毕了哦！
				refreshData();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}  
	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) 
	{ 
		// Replaces the bound field with the layout passed in, so later code uses the instance that
		// raised the gesture.
		this.pullToRefreshLayout = pullToRefreshLayout;
		// Uses the same 2000 ms delay and immediate finish as onRefresh, but fetches the next
		// page.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件加载完毕了哦！
				loadMoreData();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	/**
	 * On every resume, including the first one after onCreate, reports an app action with the
	 * server token, device token, current timestamp, system version, device model and network
	 * type; the reply goes to SystemConfig.listener.
	 */
	@Override
	public void onResume() {
		super.onResume();
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken),1,1, "011", 
				DateUtil.getDateSSSToString(), MyApplication.sys_version	, 
				Build.MODEL,MyApplication.network_Type, SystemConfig.listener);
	}
	
	/**
	 * Keeps a reference to the list passed in, not a copy, so the activity's clear and addAll
	 * change its rows directly; the constructor discards the field's initial ArrayList.
	 */
	class HotelListAdapter extends BaseAdapter {
		private Context mContext;
		private List<Hotel> mList = new ArrayList<Hotel>();
		
		public HotelListAdapter(Context mContext,List<Hotel> mList) {
			this.mContext = mContext;
			this.mList = mList;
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
		@SuppressLint("InflateParams") 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is offered; the image and text fields
			// below are then rewritten for the current hotel.
			if(convertView==null){
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_hotel_item,parent,false); 
            }
			Hotel obj = mList.get(position);
			ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
			TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
			TextView point_tv = ViewHolder.get(convertView, R.id.point_tv);
			TextView address_tv = ViewHolder.get(convertView, R.id.address_tv);
			TextView starRated_tv = ViewHolder.get(convertView, R.id.starRated_tv);
			TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
			RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);
			
			// If building the Picasso request throws, any pending load into icon_iv is cancelled
			// and the placeholder is shown, so the row does not keep an earlier image.
			try {
				Picasso
				.with(mContext)
				.load(StringUtil.removeNull(obj.getCoverPic()))
				.placeholder(R.drawable.zwt_wlb_1_1)
				.error( R.drawable.zwt_wlb_1_1)
				.into(icon_iv);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(icon_iv);
				icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
			}		
			name_tv.setText(StringUtil.removeNull(obj.getHotelName()));
			point_tv.setText(StringUtil.removeNull(obj.getPoint())+"分");
			address_tv.setText(StringUtil.removeNull(obj.getAddress()));
			starRated_tv.setText(StringUtil.removeNull(obj.getStarRated()));
			// For example, a point of "4.5" sets 4.5 stars; a point that does not parse as a
			// float, such as an empty string, throws here and the rating bar is left unchanged.
			try{
				float d = Float.parseFloat(obj.getPoint());
				ratingBar.setRating(d);
			}catch(Exception e){
				
			}
			// Builds HTML so that the price and its suffix get different colours; a price of 299
			// renders as a large orange "¥299" followed by a grey " 起", which Html.fromHtml draws
			// from the font and big tags.
			StringBuffer psb = new StringBuffer();
			psb.append("<font color='#FF8800'><big>¥"+StringUtil.removeNull(obj.getPrice())+"</big></font>");
			psb.append("<font color='#666666'> 起</font>");
			price_tv.setText(Html.fromHtml(psb.toString()));
			return convertView;
		}

	}
}
