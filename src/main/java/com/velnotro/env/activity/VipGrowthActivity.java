/*
 * Shows the signed-in member's growth profile and a paged history of growth records. Profile data
 * is fetched with getMyGrowthInfo on every onResume and written straight into the header views by
 * viplistener. The record list is fetched once from onCreate and then by pull gestures through
 * initHttp, whose listener appends each page to integral_list, the same list the adapter reads.
 * Both requests open the shared progress dialog, and each listener closes it.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.VipGrowthAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.VipFlow;
import com.velnotro.env.bean.VipInfo;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VipGrowthActivity extends BaseActivity {

	
	@Bind(R.id.left_tv)
	TextView left_tv;
	
	@Bind(R.id.center_tv)
	TextView center_tv;
	
	@Bind(R.id.right_tv)
	TextView right_tv;
	
	//无内容显示
	@Bind(R.id.no_value)
	TextView no_value;
	
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	
	@Bind(R.id.buyvip)
	TextView buyvip;

	/**
	 * Last page requested. It starts at 1, pull-down resets it, and pull-up increments it before
	 * sending, so a page that comes back empty still leaves it advanced.
	 */
	private int pageNo = 1;
	@Bind(R.id.growth_listview)
	PullToRefreshListView growth_listview;

	private VipGrowthAdapter vipGrowthAdapter;

	/**
	 * Shared with VipGrowthAdapter from initView. listener appends to it and pull-down clears it,
	 * each followed by notifyDataSetChanged so the adapter sees the change.
	 */
	private List<VipFlow> integral_list = new ArrayList<VipFlow>();
	
	@Bind(R.id.photo_icon)
	CircleImageView photo_icon;
	
	@Bind(R.id.lv)
	TextView lv;
	
	@Bind(R.id.growthnum)
	TextView growthnum;
	
	@Bind(R.id.name)
	TextView name;
	
	@Bind(R.id.lvname_img)
	ImageView lvname_img;
	
	@Bind(R.id.lvname_tv)
	TextView lvname_tv;
	
	
	
	 VipInfo vipinfo = new VipInfo();
	private Response.Listener<String> viplistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// The response passes through FastJsonUtil.getResult before being parsed into VipInfo;
			// when the parse yields null, the header keeps its previous contents.
			vipinfo= JSON.parseObject(FastJsonUtil.getResult(response, VipGrowthActivity.this), VipInfo.class);
				if (vipinfo!=null) {
					name.setText(StringUtil.removeNull(vipinfo.getNickName()));
					lv.setText("等级：" + StringUtil.removeNull(vipinfo.getLevelName()));
					// An exception thrown while starting an image load is swallowed, so the
					// remaining header fields are still set. The placeholder shows while loading
					// and on error.
					try {
						Picasso.with(VipGrowthActivity.this)
								.load(StringUtil.removeNull(vipinfo.getPortrait()))
								.placeholder(R.drawable.zwt_wlb_1_1)
								.error(R.drawable.zwt_wlb_1_1).into(photo_icon);
					} catch (Exception e) {
					}
					try {
						Picasso.with(VipGrowthActivity.this)
								.load(StringUtil.removeNull(vipinfo.getIconUrl()))
								.into(lvname_img);
					} catch (Exception e) {
					}
					growthnum.setText("成长值：" + vipinfo.getGrowth());
					lvname_tv.setText( StringUtil.removeNull(vipinfo.getLevelName()));
				}
			
		}

	};
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			List<VipFlow> list = JSON.parseArray(FastJsonUtil.getResult(response, VipGrowthActivity.this), VipFlow.class);
				// A non-empty page is appended and the list is shown. Example: page 1 returns 10
				// rows, a pull-up fetches page 2 with 3 rows, and the list shows 13.
				if (list!=null&&list.size()>0) {
					integral_list.addAll(list);
					growth_listview.setVisibility(View.VISIBLE);
					no_value.setVisibility(View.GONE);
					vipGrowthAdapter.notifyDataSetChanged();
					growth_listview.onRefreshComplete();
				}else {
					// On an empty page, the no_value text replaces the list only when nothing has
					// been loaded yet, so an empty page after 13 rows keeps those rows visible.
					if(integral_list==null||integral_list.size()==0){
						growth_listview.setVisibility(View.GONE);
						no_value.setVisibility(View.VISIBLE);
					}
					// Called in both branches so the pull indicator stops even when no rows
					// arrive.
					growth_listview.onRefreshComplete();
				}
			MyApplication.hideProgressDialog();

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipgrowth);
		ButterKnife.bind(this);
		initView();
		bindListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The header is re-fetched each time the screen comes back into view, for example after
		// returning from VipBuyActivity; the record list is not reloaded here.
		initData();
	}

	private void initData() {
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.getMyGrowthInfo(
				MyApplication.getTokenServer(), viplistener);
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("成长值");
		// BOTH enables pull-down (reload from page 1) and pull-up (next page), handled by the
		// refresh listener in bindListener.
		growth_listview.setMode(PullToRefreshBase.Mode.BOTH);
		vipGrowthAdapter = new VipGrowthAdapter(this, integral_list);
		growth_listview.setAdapter(vipGrowthAdapter);
		// Sends the first page request; the adapter must already be attached because listener
		// calls notifyDataSetChanged on it.
		initHttp(pageNo);
	}

	private void initHttp(int pageNo) {
		MyApplication.showProgressDialog(this);
		// Requests the given page with a page size of 10; the response goes to listener.
		RepositoryService.growthService.getMyGrowthFlow(
				MyApplication.getTokenServer(), pageNo, 10, listener);
	}

	private void bindListener() {
		no_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Asks for page 1 again without clearing integral_list or resetting pageNo.
				initHttp(1);
			}
		});
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		buyvip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VipGrowthActivity.this, VipBuyActivity.class);
				startActivity(intent);
			}
		});
		// 下拉刷新上拉加载更多
		growth_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing and notifying before the request makes the old rows disappear at once,
				// and resetting pageNo means the next pull-up asks for page 2.
				integral_list.clear();
				vipGrowthAdapter.notifyDataSetChanged();
				pageNo = 1;
				initHttp(pageNo);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				pageNo++;
				initHttp(pageNo);
			}
		});
	}
}
