/*
 * Shows the user's point total and a paged history of point records. initView sets up the list and
 * sends two requests with MyApplication.getTokenServer(). getMyIntegral's reply fills integnum_tv.
 * getMyIntegralFlow asks for page pageNo in pages of 10, and listener appends its reply to
 * integral_list. The adapter is built over integral_list, so appending and then calling
 * notifyDataSetChanged updates the rows.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.velnotro.env.adapter.IntegralAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Integral;
import com.velnotro.env.bean.IntegralBean;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.no_value)
	TextView no_value;
	@Bind(R.id.sign_ly)
	LinearLayout sign_ly;
	@Bind(R.id.integcountnum_tv)
	TextView integcountnum_tv;
	@Bind(R.id.integral_listview)
	PullToRefreshListView integral_listview;
	@Bind(R.id.photo_icon)
	CircleImageView photo_icon;

	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.howget_ly)
	LinearLayout howget_ly;
	@Bind(R.id.sign_tv)
	TextView sign_tv;
	@Bind(R.id.integnum_tv)
	TextView integnum_tv;
	private IntegralAdapter integralAdapter;
	private int pageNo = 1;

	private List<Integral> integral_list = new ArrayList<Integral>();

	boolean issign = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		ButterKnife.bind(this);

		initView();
		bindListener();
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("我的积分");
		// BOTH lets a pull-down reload from page 1 and a pull-up fetch the next page.
		integral_listview.setMode(PullToRefreshBase.Mode.BOTH);
		integralAdapter = new IntegralAdapter(IntegralActivity.this,
				integral_list);
		integral_listview.setAdapter(integralAdapter);
		initData();
		initHttp(pageNo);
	}

	private void initData() {
		RepositoryService.integralService.getMyIntegral(
				MyApplication.getTokenServer(), getintegrallistener);
	}

	protected void initHttp(int pagno) {
		// Only the paged request shows the progress dialog, and listener hides it on each reply it
		// handles.
		MyApplication.showProgressDialog(this);
		RepositoryService.integralService.getMyIntegralFlow(
				MyApplication.getTokenServer(), pagno, 10, listener);
	}

	private Response.Listener<String> getintegrallistener = new Response.Listener<String>() {

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onResponse(String response) {
			// getResult takes the payload out of the raw reply before FastJSON maps it to
			// IntegralBean. Only its integral value is displayed.
			IntegralBean integralBean = JSON.parseObject(FastJsonUtil
					.getResult(response, IntegralActivity.this),
					IntegralBean.class);
			integnum_tv.setText(StringUtil.removeNull(integralBean
					.getIntegral()));
		}
	};

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			List<Integral> list = JSON.parseArray(FastJsonUtil.getResult(
					response, IntegralActivity.this), Integral.class);
			// A non-empty page is appended and the list is shown. An empty page hides the list
			// only if nothing has loaded yet, so reaching the end keeps the earlier rows.
			if (list != null && list.size() > 0) {
				integral_list.addAll(list);
				integral_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				integralAdapter.notifyDataSetChanged();
				integral_listview.onRefreshComplete();
			} else {
				if (integral_list == null || integral_list.size() == 0) {
					integral_listview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				integral_listview.onRefreshComplete();
			}
			MyApplication.hideProgressDialog();
		}
	};

	private void bindListener() {
		howget_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(IntegralActivity.this,
						GetintegralActivity.class);
				startActivity(intent);
			}
		});
		no_value.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the empty-state text asks for page 1 again. It does not reset pageNo or
				// clear integral_list.
				initHttp(1);
			}
		});
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		integral_listview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Clearing before the request keeps page 1 from being appended after older
						// rows.
						integral_list.clear();
						integralAdapter.notifyDataSetChanged();
						pageNo = 1;
						initHttp(pageNo);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// pageNo advances before the reply arrives, even if that page turns out to
						// be empty.
						pageNo = pageNo + 1;
						initHttp(pageNo);
					}
				});
	}
}
