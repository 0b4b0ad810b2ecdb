/*
 * Shows a paged list of scenic spots fetched from the scenic service, filtered by the ids passed
 * in the starting Intent. The list can be sorted by three radio buttons and supports both pull
 * directions. onCreate binds the views, sets up the list and adapter, fires the first request,
 * then attaches the listeners. Every reload goes through initData, which sends the current sortBy,
 * pageNo and pageSize. The shared listener then either replaces the list (page 1) or appends to it
 * (later pages). Tapping a row opens the detail screen for that spot.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.ScenicListAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.JsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点列表
 * 
 */
public class ScenicListActivity extends BaseActivity {
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.select_rg)
	RadioGroup select_rg;
	@Bind(R.id.radio3)
	RadioButton radio3;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.radio2)
	RadioButton radio2;
	@Bind(R.id.radio1)
	RadioButton radio1;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.nodata_tv)
	TextView nodata_tv;
	@Bind(R.id.pListview)
	PullToRefreshListView pListview;

	/**
	 * Holds every spot loaded so far; the adapter is built over it and notified after each change
	 * made by the response listener.
	 */
	List<Scenic> list = new ArrayList<Scenic>();

	private ScenicListAdapter mAdapter;
	/**
	 * Page numbers start at 1; any value of 1 makes the next response replace the list rather than
	 * extend it.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private ListView actListView;

	String scenicid = "";
	String cityCode = "";
	/**
	 * 1, 2 or 3, chosen from the radio button labels in the sort listener; starts at 1.
	 */
	int sortBy = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic_list);
		// Must run before initView, which already uses the bound fields.
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("景点");

		// removeNull keeps these as strings, so an Intent without the extra sends an empty value
		// rather than null.
		scenicid = StringUtil.removeNull(getIntent().getStringExtra("scenicid"));
		cityCode = StringUtil.removeNull(getIntent().getStringExtra("cityCode"));
		// BOTH enables pull-down and pull-up, which drive the two callbacks of the
		// OnRefreshListener2 set in bindListener.
		pListview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = pListview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new ScenicListAdapter(this, list);
		actListView.setAdapter(mAdapter);
	}

	private void initData() {
		MyApplication.showProgressDialog(this);
		// The reply arrives asynchronously in listener, which also hides the progress dialog shown
		// above.
		RepositoryService.scenicService.findScenicListById(MyApplication.getTokenServer(), scenicid, cityCode, "", MyApplication.lng, MyApplication.lat, sortBy, pageNo, pageSize, listener);

	}

	private void bindListener() {

		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (list.size() > 0) {
					// The pull-to-refresh list adds a header row to its ListView, so positions are
					// shifted by one: tapping the first spot gives position 1 and reads index 0.
					Scenic obj = list.get(arg2 - 1);
					Intent intent = new Intent(ScenicListActivity.this, ScenicDetailsSp6Activity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
					startActivity(intent);
				}
			}
		});

		pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Back to the first page, so the response clears the old rows before adding the
				// new ones.
				pageNo = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Requests the next page, which is appended: after page 1 holds 10 spots, page 2
				// adds spots 11 to 20.
				pageNo++;
				initData();
			}
		});
		select_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// The sort key comes from the checked button's label; a label matching none of the
				// three leaves sortBy unchanged.
				RadioButton rb = (RadioButton) select_rg.findViewById(checkedId);
				String value = StringUtil.removeNull(rb.getText());
				if (value.equals("推荐排序")) {
					sortBy = 1;
				}

				if (value.equals("距离最近")) {
					sortBy = 2;
				}
				if (value.equals("评分最高")) {
					sortBy = 3;
				}
				// A new sort order restarts at page 1 so the list is replaced, not mixed with rows
				// in the old order.
				pageNo = 1;
				initData();

			}
		});

	}

	/**
	 * Handles every list response, whether first load, refresh, next page or new sort.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<Scenic> _list = (List<Scenic>) JsonUtil.BaseJsonListFilter(response, Scenic.class);
			// pageNo is read when the reply arrives, not when the request was sent.
			if (pageNo == 1) {
				list.clear();
			}
			// A null parse result adds nothing; on page 1 the list is already cleared, so the
			// empty-state text shows.
			if (_list != null) {
				list.addAll(_list);
			}
			mAdapter.notifyDataSetChanged();
			if (list != null && list.size() > 0) {
				actListView.setVisibility(View.VISIBLE);
				nodata_tv.setVisibility(View.GONE);
			} else {
				actListView.setVisibility(View.GONE);
				nodata_tv.setVisibility(View.VISIBLE);
			}
			// Stops the refresh indicator started by either pull direction.
			pListview.onRefreshComplete();

		}

	};

	@Override
	public void onResume() {
		super.onResume();
		// Each time the screen resumes, an app-action record is posted with the token, device
		// token, a timestamp, system version, device model and network type; the reply goes to the
		// shared SystemConfig listener.
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken),
				1, 1, "015", DateUtil.getDateSSSToString(), MyApplication.sys_version, Build.MODEL,
				MyApplication.network_Type, SystemConfig.listener);
	}

}
