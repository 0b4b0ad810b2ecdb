/*
 * Shows a paged, pull-to-refresh list of food entries from the food service. onCreate binds the
 * views, attaches the adapter to food_list, requests page 1 and then wires the listeners. Every
 * request goes through initHttp, and the shared listener appends each reply to food_list. A
 * pull-down restarts at page 1, and a pull-up asks for the next page.
 */
package com.velnotro.env.activity;

import android.os.Build;
import android.os.Bundle;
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
import com.velnotro.env.adapter.FoodAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Food;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodListActivity extends BaseActivity {

	@Bind(R.id.food_listview)
	PullToRefreshListView food_listview;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.no_value)
	TextView no_value;
	@Bind(R.id.left_tv)
	TextView left_tv;
	private ListView foodlistview;
	/**
	 * Page sent by the next initHttp call; only the refresh listeners change it.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private FoodAdapter foodAdapter;
	/**
	 * Shared with FoodAdapter and changed in place, so each change needs a call to
	 * notifyDataSetChanged.
	 */
	private List<Food> food_list = new ArrayList<Food>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foodlist);
		ButterKnife.bind(this);
		initView();
		initHttp();
		bindListener();
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("美食");
		food_listview.setMode(PullToRefreshBase.Mode.BOTH);// 设置启用刷新
		foodlistview = food_listview.getRefreshableView();
		registerForContextMenu(foodlistview);
		foodAdapter = new FoodAdapter(FoodListActivity.this, food_list);
		food_listview.setAdapter(foodAdapter);
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		food_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Clearing before the request empties the screen at once, and setting pageNo to 1
				// makes the reply start a fresh list.
				food_list.clear();
				foodAdapter.notifyDataSetChanged();
				pageNo = 1;
				initHttp();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Incremented first, so from page 1 a pull-up requests pageNo 2 with pageSize 10
				// and appends the reply after the rows already shown.
				pageNo++;
				initHttp();
			}
		});
	}

	/**
	 * 初始化HTTP
	 */
	protected void initHttp() {
		// The extras are reread on each call, so every page uses the scenicid and cityCode the
		// activity was started with. The listener hides this progress dialog when the reply
		// arrives.
		MyApplication.showProgressDialog(FoodListActivity.this);
		String scenicid = StringUtil.removeNull(getIntent().getStringExtra(
				"scenicid"));
		String cityCode = StringUtil.removeNull(getIntent().getStringExtra(
				"cityCode"));
		RepositoryService.foodService.foodList(MyApplication.getTokenServer(),
				MyApplication.deviceToken, scenicid, cityCode, "",
				MyApplication.lng, MyApplication.lat, pageNo, pageSize, listener);
	}



	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			List<Food> list = JSON.parseArray(
					FastJsonUtil.getResult(response, FoodListActivity.this),
					Food.class);
			if (list != null && list.size() > 0) {
				food_list.addAll(list);
				food_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				foodAdapter.notifyDataSetChanged();
				food_listview.onRefreshComplete();
			} else {
				// An empty reply shows no_value only when nothing is loaded yet. For example, if
				// page 3 comes back empty after two full pages, the 20 rows stay visible. Both
				// branches end the refresh.
				if (food_list == null || food_list.size() == 0) {
					food_listview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				food_listview.onRefreshComplete();
			}
			MyApplication.hideProgressDialog();
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Reports app action "016" with a timestamp, the system version, the device model and the
		// network type on every resume.
		RepositoryService.systemService.postAppAction(
				StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1,
				"016", DateUtil.getDateSSSToString(),
				MyApplication.sys_version, Build.MODEL,
				MyApplication.network_Type, SystemConfig.listener);
	}

}
