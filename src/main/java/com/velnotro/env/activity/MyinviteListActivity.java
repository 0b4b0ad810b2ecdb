/*
 * Loads the user's invite records page by page into a pull-up list, and shows a text instead when
 * there are none. onCreate fetches page 1. Each pull-up raises pageNo and fetches the next page.
 * The shared listener appends the result to mlist and refreshes the inner adapter, which reads the
 * same list object.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.InviteFlow;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请: the user's invite records (who was invited and the growth it brought), paged, pull up
 * for more.
 */
public class MyinviteListActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	PullToRefreshListView invite_listview;
	TextView no_value;
	/**
	 * The adapter keeps this same reference, so adding rows here and calling notifyDataSetChanged
	 * is enough to show them.
	 */
	List<InviteFlow> mlist = new ArrayList<InviteFlow>();
	InviteFlowAdapter mAdapter;
	/**
	 * Next page to request, starting at 1; it is only ever raised.
	 */
	int pageNo = 1;
	int pageSize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinvite_list);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		invite_listview = (PullToRefreshListView) findViewById(R.id.invite_listview);
		no_value = (TextView) findViewById(R.id.no_value);
		center_tv.setText("我的邀请");
		// Only pull-up from the end is enabled, since there is no reload from the top.
		invite_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mAdapter = new InviteFlowAdapter(this, mlist);
		invite_listview.setAdapter(mAdapter);
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		invite_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// pageNo is raised before the request, so the first pull asks for page 2.
				pageNo++;
				initHttp();
			}
		});
		initHttp();
	}

	private void initHttp() {
		MyApplication.showProgressDialog(this);
		RepositoryService.inviteService.getMyInviteFlow(MyApplication.getTokenServer(), pageNo, pageSize, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<InviteFlow> list = JSON.parseArray(FastJsonUtil.getResult(response, MyinviteListActivity.this), InviteFlow.class);
			// A null result keeps the rows already loaded.
			if (list != null) {
				mlist.addAll(list);
				mAdapter.notifyDataSetChanged();
			}
			// The empty view depends on all loaded rows, not just this reply, so an empty later
			// page keeps the list visible.
			if (mlist.size() > 0) {
				invite_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
			} else {
				invite_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			// The pull indicator is ended after every reply, whether it added rows or not.
			invite_listview.onRefreshComplete();
		}
	};

	class InviteFlowAdapter extends BaseAdapter {
		private List<InviteFlow> mList;

		public InviteFlowAdapter(Context context, List<InviteFlow> list) {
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused as it is; only new rows are inflated, from the parent's
				// context, without being attached.
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myinvite_list, parent, false);
			}
			TextView nickname_tv = ViewHolder.get(convertView, R.id.invite_nickname_tv);
			TextView rule_tv = ViewHolder.get(convertView, R.id.invite_rule_tv);
			TextView growth_tv = ViewHolder.get(convertView, R.id.invite_growth_tv);
			TextView date_tv = ViewHolder.get(convertView, R.id.invite_date_tv);
			InviteFlow obj = mList.get(position);
			nickname_tv.setText(StringUtil.removeNull(obj.nickname));
			rule_tv.setText(StringUtil.removeNull(obj.growthRuleName));
			// The increment is shown with a plus sign, so 5 becomes "+5".
			growth_tv.setText("+" + obj.growthIncrement);
			date_tv.setText(StringUtil.removeNull(obj.recordDate));
			return convertView;
		}
	}
}
