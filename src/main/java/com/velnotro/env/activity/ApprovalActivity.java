/*
 * Lists the users who praised an item, ten per page, in a pull-to-refresh list. The item id and
 * praise count come from the launching intent. initHttp requests one page, and listener appends it
 * to the list the adapter shows. Pulling down clears the list and reloads page 1, and pulling up
 * requests the next page; an empty first load shows the no-value text in place of the list.
 */
package com.velnotro.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.ApprovalAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.SjImgUser;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ApprovalActivity extends BaseActivity {
	/**
	 * Page requested most recently: it starts at 1, grows only on pull-up and is reset to 1 on
	 * pull-down.
	 */
	private int pageNo = 1;
	@Bind(R.id.no_value)
	TextView no_value;
	@Bind(R.id.tv_count)
	TextView tv_count;

	private ApprovalAdapter mAdapter;

	@Bind(R.id.approval_listview)
	PullToRefreshListView approval_listview;
	private ListView listview;
	/**
	 * Shared with the adapter, so it is changed in place and never replaced.
	 */
	private List<SjImgUser> sjImgUserlist = new ArrayList<SjImgUser>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approvallist);
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	private void initData() {
		initHttp(pageNo);
	}

	private void initView() {
		// Without a count extra, the header reads 0人赞过.
		int count = getIntent().getIntExtra("count", 0);
		tv_count.setText(count + "人赞过");
		// BOTH enables pull-down and pull-up, matching the two callbacks in bindListener.
		approval_listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview = approval_listview.getRefreshableView();
		registerForContextMenu(listview);
		mAdapter = new ApprovalAdapter(this, sjImgUserlist);
		approval_listview.setAdapter(mAdapter);

	}

	private void bindListener() {
		approval_listview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list shared with the adapter is emptied so reloaded rows reach the
						// screen.
						sjImgUserlist.clear();
						mAdapter.notifyDataSetChanged();
						pageNo = 1;
						initHttp(pageNo);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// pageNo advances even after an empty page, so repeated pulls at the end
						// keep asking for higher pages.
						pageNo++;
						initHttp(pageNo);
					}
				});
	}

	protected void initHttp(int pagno) {
		MyApplication.showProgressDialog(this);
		// A missing id extra is sent as an empty string.
		String id = StringUtil.removeNull(getIntent().getStringExtra("id"));

		RepositoryService.scenicService.findUserPraiseList(
				MyApplication.getTokenServer(), id, pagno, 10, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			List<SjImgUser> list = JSON.parseArray(
					FastJsonUtil.getResult(response, ApprovalActivity.this),
					SjImgUser.class);
			// A non-empty page is appended after earlier ones. An empty page hides the list only
			// when nothing has been loaded yet, so reaching the end keeps earlier rows visible.
			if (list != null && list.size() > 0) {
				sjImgUserlist.addAll(list);
				approval_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
				approval_listview.onRefreshComplete();
			} else {
				if (sjImgUserlist == null || sjImgUserlist.size() == 0) {
					approval_listview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				approval_listview.onRefreshComplete();
			}
			MyApplication.hideProgressDialog();
		}
	};
}
