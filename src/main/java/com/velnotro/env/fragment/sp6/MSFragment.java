/*
 * Shows a paged food list for one city, and optionally one scenic spot, both read from the host
 * activity's intent. onActivityCreated builds the adapter and reads the ids, sends the first
 * request, then binds the pull listeners. Every later load goes through initdata, which uses the
 * shared pageNo, pageSize and searchkey. One listener appends each returned page to mlist, the
 * same list FoodAdapter draws from. Pull-down and Search both start again at page 1 with an
 * emptied list, while pull-up asks for the next page.
 */
package com.velnotro.env.fragment.sp6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.FoodAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.Food;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食: paged food list of the city (and scenic spot) given to the host screen, searchable by
 * keyword; a row opens the food details (FoodAdapter).
 */
public class MSFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	/**
	 * Holds the page to request, starting at 1. Pull-up raises it, and a pull-down or Search puts
	 * it back to 1.
	 */
	int pageNo = 1;
	int pageSize = 10;
	String cityCode = "";
	String scenicid = "";
	/**搜索关键字*/
	String searchkey = "";
	private List<Food> mlist = new ArrayList<Food>();
	FoodAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_ms, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initdata();
		bindListener();
	}

	private void initView() {
		// BOTH lets pull-down reload from the start and pull-up fetch the next page.
		m_listview.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new FoodAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
		// A non-empty "itemId" extra wins over "cityCode", so the same fragment serves screens
		// that pass either extra.
		if (!StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId")).equals("")) {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId"));
		} else {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("cityCode"));
		}
		scenicid = StringUtil.removeNull(getActivity().getIntent().getStringExtra("scenicid"));
	}

	private void bindListener() {
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				// The list must be cleared before reloading, because the listener appends rather
				// than replaces. Without this, page 1 would be added below the old rows.
				mlist.clear();
				mAdapter.notifyDataSetChanged();
				initdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With pageSize 10, a third pull-up after the first load asks for page 4.
				pageNo++;
				initdata();
			}
		});
	}

	/**
	 * 搜索
	 * @param searchStr
	 */
	public void Search(String searchStr) {
		this.searchkey = searchStr;
		pageNo = 1;
		mlist.clear();
		// Search may arrive before initView has built the adapter. This guard skips only the
		// redraw; the request is still sent.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		initdata();
	}

	private void initdata() {
		MyApplication.showProgressDialog(getActivity());
		RepositoryService.foodService.foodList(MyApplication.getTokenServer(), MyApplication.deviceToken, scenicid,
				cityCode, searchkey, MyApplication.lng, MyApplication.lat, pageNo, pageSize, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			List<Food> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), Food.class);
			// When the parse gives null, the rows stay as they were, but the empty view is still
			// updated and the refresh still ends.
			if (list != null) {
				mlist.addAll(list);
				mAdapter.notifyDataSetChanged();
			}
			if (mlist.size() > 0) {
				m_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
			} else {
				m_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			// Stops the pull indicator after every response, whether or not rows came back, so the
			// next gesture can start.
			m_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};
}
