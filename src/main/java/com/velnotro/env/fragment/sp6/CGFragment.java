/*
 * Lists restaurants for a city and an optional search keyword, ten per page, and opens a detail
 * screen when a row is tapped. initView reads the city from the launching intent and attaches
 * CGAdapter to mlist. initdata sends pageNo, the keyword, the device token and MyApplication's
 * location to the restaurant service, and hmListener appends the parsed page to mlist. Pulling
 * down resets to page 1 and clears the list, pulling up asks for the next page, and Search does
 * the same reset with a new keyword. hmListener shows either the list or no_value, depending on
 * whether mlist has rows.
 */
package com.velnotro.env.fragment.sp6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.RestaurantBean;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐馆
 *
 */
public class CGFragment extends BaseFragment{
	@Bind(R.id.m_listview)
	PullToRefreshListView m_listview;
	@Bind(R.id.no_value)
	TextView no_value;  //暂无
	int pageNo=1;
	int pageSize=10;
	/**
	 * Set in initView from the itemId extra, or from the cityCode extra when itemId is empty.
	 */
	String cityCode = "";
	/**搜索关键字*/
	String searchkey = "";
	String formactivity=""; //来源
	/**
	 * Shared with CGAdapter; every refresh path either clears this same object or appends to it.
	 */
	private List<RestaurantBean> mlist = new ArrayList<RestaurantBean>();
	CGAdapter mAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(),R.layout.fragment_rim,null);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// initView must run first: it creates the adapter and sets cityCode, and initdata and the
		// listeners depend on both.
		initdata();
		bindListener();
	}

	private void bindListener(){
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
				Intent intent = new Intent(getActivity(),RestRantDetailsActivity.class);
				// Click positions run one ahead of mlist indexes because the pull-to-refresh list
				// counts a header row first, so position 1 maps to mlist.get(0).
				intent.putExtra("restaurantno", StringUtil.removeNull(mlist.get(position-1).restaurantno));
				intent.putExtra("name", StringUtil.removeNull(mlist.get(position-1).restaurantname));
				startActivity(intent);
			}
		});
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The list is cleared here, before the request, because hmListener only appends;
				// otherwise page 1 would be added twice.
				pageNo=1;
				mlist.clear();
				mAdapter.notifyDataSetChanged();
				initdata();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Nothing is cleared on pull-up, so the next page's rows go after the current
				// ones.
				pageNo++;
				initdata();
			}
		});
	}

	private void initView() {
		// Both pull directions are enabled: down to reload and up to page.
		m_listview.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new CGAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
		formactivity = StringUtil.removeNull(getActivity().getIntent().getStringExtra("formactivity"));
		// A non-empty itemId extra takes priority over cityCode.
		if(!StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId")).equals("")){
			cityCode =  StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId"));
		}else{
			cityCode =  StringUtil.removeNull(getActivity().getIntent().getStringExtra("cityCode"));
		}
	}
	
	/**
	 * 搜索
	 * @param searchStr
	 */
	public void Search(String searchStr){
		// A new keyword clears the current items and requests again from page 1.
		this.searchkey = searchStr;
		pageNo=1;
		mlist.clear();
		mAdapter.notifyDataSetChanged();
		initdata();
	}
	
	private void initdata() {
		// Shown for every request, including each paging step; hmListener hides it.
		MyApplication.showProgressDialog(getActivity());
		RepositoryService.foodService.restaurantList(MyApplication.getTokenServer(),MyApplication.deviceToken, cityCode, searchkey, 
				MyApplication.lng, MyApplication.lat, pageNo, pageSize, hmListener);
	}
	
	private Response.Listener<String> hmListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String arg0) {
			// A null parse result skips the append but still reaches the empty-state check and the
			// refresh-complete call.
			List<RestaurantBean> list = JSON.parseArray(FastJsonUtil.getResult(arg0, getActivity()),RestaurantBean.class);
			if(list!=null){
				mlist.addAll(list);
				m_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
			}
			// Checked after the append, so the empty message appears only when no page so far has
			// produced rows; an empty later page leaves the list visible.
			if(mlist==null||mlist.size()==0){
				m_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			// Stops whichever pull indicator started this request.
			m_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};

	class CGAdapter extends BaseAdapter {
		private Context mContext;
		private List<RestaurantBean> mList;

		/**
		 * Keeps a reference to the fragment's mlist, so clears and appends done there show after
		 * notifyDataSetChanged.
		 */
		public CGAdapter(Context context, List<RestaurantBean> list) {
			this.mContext = context;
			this.mList = list;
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
		public View getView(int position, View conView, ViewGroup pView) {
			// A row is inflated only when no recycled view is passed in, and every child view is
			// rewritten below.
			if(conView == null){
				LayoutInflater mlLayoutInflater = (LayoutInflater) pView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 //实例化
				conView = mlLayoutInflater.inflate(R.layout.adapter_cg,null);
			}
			ImageView cg_img = ViewHolder.get(conView, R.id.cg_img);
			MyTextView cg_restaurantname_tv = ViewHolder.get(conView, R.id.cg_restaurantname_tv);
			RatingBar gc_ratingBar = ViewHolder.get(conView, R.id.gc_ratingBar);
			TextView cg_tags_tv = ViewHolder.get(conView, R.id.cg_tags_tv);
			TextView cg_price_tv = ViewHolder.get(conView, R.id.cg_price_tv);
			TextView cg_distancedesc_tv = ViewHolder.get(conView, R.id.cg_distancedesc_tv);
			// The adapter's own positions have no header offset, so position indexes mList
			// directly.
			RestaurantBean obj = mList.get(position);
			// Any exception from image loading falls back to the placeholder so one bad cover cannot break the row.
			// The placeholder drawable shows while loading and the error drawable on failure.
			try{
				String path = StringUtil.removeNull(obj.coverpic);
				Picasso.with(mContext).load(path).error(R.drawable.zwt_wlb_1_1).placeholder(R.drawable.zwt_wlb_1_1).into(cg_img);
			}catch(Exception e){
				Picasso.with(mContext).cancelRequest(cg_img);
				cg_img.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			cg_restaurantname_tv.setText(StringUtil.removeNull(obj.restaurantname));
			// The star value goes straight into the rating bar.
			gc_ratingBar.setRating(obj.star);
			String tags = StringUtil.removeNull(obj.tags);
			tags.replace("", "&#160;&#160;");
			cg_tags_tv.setText(tags);
			
			// Price and distance text are shown as the server sent them, passed through
			// removeNull.
			cg_price_tv.setText(StringUtil.removeNull(obj.price));
			cg_distancedesc_tv.setText(StringUtil.removeNull(obj.distancedesc));
			return conView;
		}
	}
	
}
