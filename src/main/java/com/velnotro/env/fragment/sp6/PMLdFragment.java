/*
 * Lists the places a user has lit, loaded once with no paging. onActivityCreated reads the
 * "openId" extra, wires the adapter and the row clicks, then calls initdata. initdata sends the
 * own-list request when the id is empty or matches the logged-in user, and the other-user request
 * otherwise. Both requests share one listener, which appends to ldlist, the same list MyldAdapter
 * draws from.
 */
package com.velnotro.env.fragment.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.ConChartsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.footprint.MyldAdapter;
import com.velnotro.env.footprint.bean.LightFoot;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 领地 tab of the personal home page: the places lit by the user in the "openId" extra (the
 * logged-in user's own when it is empty or their own id); a row opens the place's ranking, as in
 * MyLdActivity.
 */
public class PMLdFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	/**拜访者id*/
	String openId = "";
	private List<LightFoot> ldlist = new ArrayList<LightFoot>();
	MyldAdapter ldAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_pm_ld, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		openId = StringUtil.removeNull(getActivity().getIntent().getStringExtra("openId"));
		// Pull gestures are off, so the list is fetched only once, when the fragment's activity is
		// created.
		m_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		ldAdapter = new MyldAdapter(getActivity(), ldlist);
		m_listview.setAdapter(ldAdapter);
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the pull-to-refresh header row
				Intent intent = new Intent(getActivity(), ConChartsActivity.class);
				intent.putExtra("light", "light");
				// ldlist.get(position - 1) only matches the tapped row because the adapter holds
				// this same list.
				intent.putExtra("poiname", StringUtil.removeNull(ldlist.get(position - 1).poiName));
				intent.putExtra("poino", StringUtil.removeNull(ldlist.get(position - 1).poino));
				startActivity(intent);
			}
		});
		initdata();
	}

	private void initdata() {
		if (MyApplication.user != null) {
			MyApplication.showProgressDialog(getActivity());
			// The own list is fetched with the token alone, while another user's list is fetched
			// with their open id alone. For example, an empty openId, or one equal to the
			// logged-in user's open id, takes the first branch.
			if (openId.equals("") || openId.equals(StringUtil.removeNull(MyApplication.user.getOpen_id()))) {
				RepositoryService.taskService.getMyHoldPlaceList(MyApplication.getTokenServer(), listener);
			} else {
				RepositoryService.taskService.getOtherHoldPlaceLis(openId, listener);
			}
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is hidden first, before parsing, so it closes even when the parse gives
			// null.
			MyApplication.hideProgressDialog();
			List<LightFoot> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), LightFoot.class);
			// Rows are only ever appended. This works because initdata runs once per creation of
			// the fragment's activity.
			if (list != null) {
				ldlist.addAll(list);
				ldAdapter.notifyDataSetChanged();
			}
			// An empty result hides the list and shows the no_value text in its place.
			if (ldlist.size() > 0) {
				m_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
			} else {
				m_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
		}
	};
}
