/*
 * Shows the growth level rules as a single non-paged list. onCreate binds the views, then initView
 * attaches the adapter to integral_list, adds a header and a footer row, and sends the
 * getMyGrowthLevelInfo request. Its listener appends the returned levels and switches between the
 * list and the no_value text. Tapping no_value repeats that request.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.VipGrowthGZAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.VipLevel;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class VipGrowthGZActivity extends BaseActivity {

	@Bind(R.id.left_tv)
	TextView left_tv;
	
	@Bind(R.id.right_tv)
	TextView right_tv;
	
	@Bind(R.id.center_tv)
	TextView center_tv;
	
	//无内容显示
	@Bind(R.id.no_value)
	TextView no_value;
	

	@Bind(R.id.integral_listview)
	PullToRefreshListView integral_listview;
	
	/**
	 * The ListView inside integral_listview; the header, footer and context-menu registration are
	 * applied to it rather than to the pull-to-refresh wrapper.
	 */
	private ListView integrallistview;

	private VipGrowthGZAdapter vipGrowthAdapter;

	private List<VipLevel> integral_list = new ArrayList<>();
	
	@Bind(R.id.head_ly)
	LinearLayout head_ly;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipgrowthze);
		ButterKnife.bind(this);
		initView();
		bindListener();
	}

	/**
	 * The header and footer rows are inflated with no parent, which is what the lint suppression
	 * covers.
	 */
	@SuppressLint("InflateParams")
	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("成长值规则");
		// DISABLED turns off both pull gestures, so this list is filled only through initHttp.
		integral_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		integrallistview = integral_listview.getRefreshableView();
        registerForContextMenu(integrallistview);
		vipGrowthAdapter = new VipGrowthGZAdapter(this, integral_list);
		integral_listview.setAdapter(vipGrowthAdapter);
		View convertView = LayoutInflater.from(this).inflate(
				R.layout.vip_list_item, null);
		integrallistview.addHeaderView(convertView);
		View footView = LayoutInflater.from(this).inflate(
				R.layout.vip_listfoot_item, null);
		integrallistview.addFooterView(footView);
		initHttp();
	}

	protected void initHttp() {
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.getMyGrowthLevelInfo(
				MyApplication.getTokenServer(), listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			List<VipLevel> list = JSON.parseArray(FastJsonUtil.getResult(response, VipGrowthGZActivity.this), VipLevel.class);

				// Each response is appended rather than swapped in, so calling initHttp again adds
				// the levels after the ones already held.
				if (list!=null&&list.size()>0) {
					integral_list.addAll(list);
					integral_listview.setVisibility(View.VISIBLE);
					no_value.setVisibility(View.GONE);
					vipGrowthAdapter.notifyDataSetChanged();
					integral_listview.onRefreshComplete();
				}else {
					// The empty text appears only if no levels were ever loaded; onRefreshComplete
					// is called in both branches to end any refresh state.
					if(integral_list==null||integral_list.size()==0){
						integral_listview.setVisibility(View.GONE);
						no_value.setVisibility(View.VISIBLE);
					}
					integral_listview.onRefreshComplete();
				}
			MyApplication.hideProgressDialog();

		}

	};

	private void bindListener() {
		no_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initHttp();
			}
		});
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
