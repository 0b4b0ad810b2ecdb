/*
 * Shows a user's trips on the personal home page, one page more each time the user pulls up.
 * onActivityCreated reads the "openId" extra, enables pull-from-end, builds TripAdapter over
 * mlist, binds the paging and row clicks, then loads page 1. initdata picks the own-trips or the
 * other-user request from openId. One listener appends each page to mlist and switches between the
 * list and the empty text. TripAdapter draws each trip as a cover image, name, start date with day
 * count, and city names.
 */
package com.velnotro.env.fragment.sp6;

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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程 tab of the personal home page: the trips of the user in the "openId" extra (the logged-in
 * user's own trips when it is empty or their own id), paged; a row opens the trip, as the
 * owner's ("private") or as a visitor's ("public").
 */
public class PMTripFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	/**
	 * Holds the next page to load. Only pull-up raises it and nothing resets it, because rows are
	 * never cleared.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**拜访者id*/
	String openId = "";
	private List<RouteBean> mlist = new ArrayList<RouteBean>();
	TripAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_pm_trip, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		openId = StringUtil.removeNull(getActivity().getIntent().getStringExtra("openId"));
		// Only pulling from the end is enabled, so the empty pull-down handler below is never
		// reached by a gesture.
		m_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mAdapter = new TripAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				initdata();
			}
		});
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the pull-to-refresh header row
				RouteBean trip = mlist.get(position - 1);
				Intent intent = new Intent(getActivity(), TravelDetailsActivity.class);
				intent.putExtra("routeid", StringUtil.removeNull(trip.getRouteid()));
				intent.putExtra("tourid", StringUtil.removeNull(trip.getTourid()));
				// A trip opens as the owner's ("private") only when openId is empty. initdata also
				// empties openId when it matches the logged-in user's own id.
				intent.putExtra("fromactivity", openId.equals("") ? "private" : "public");
				startActivity(intent);
			}
		});
		initdata();
	}

	private void initdata() {
		if (MyApplication.user != null) {
			MyApplication.showProgressDialog(getActivity());
			if (openId.equals("") || openId.equals(StringUtil.removeNull(MyApplication.user.getOpen_id()))) {
				// Clearing the id here makes a visit to one's own page count as the owner's view.
				// For example, an openId equal to the logged-in open id becomes "", so a tap then
				// passes "private" rather than "public".
				openId = "";
				RepositoryService.tripService.getMyTour(MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
			} else {
				RepositoryService.tripService.getOtherTourList(openId, 0, pageNo, pageSize, listener);
			}
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is hidden before parsing, so it also closes on a response that parses to
			// null.
			MyApplication.hideProgressDialog();
			List<RouteBean> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), RouteBean.class);
			if (list != null) {
				// Each page is appended after the earlier ones. With pageSize 10, the second page
				// fills rows 11 to 20 once it holds ten trips.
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
			// Ends the pull-up indicator after every response, including an empty last page.
			m_listview.onRefreshComplete();
		}
	};

	/**
	 * Reads the fragment's own mlist, so each notifyDataSetChanged after an append shows the new
	 * rows.
	 */
	class TripAdapter extends BaseAdapter {
		private Context mContext;
		private List<RouteBean> mList;

		public TripAdapter(Context context, List<RouteBean> list) {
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

		@Override
		public View getView(int position, View conView, ViewGroup pView) {
			// A recycled row is reused as it is, and only a missing one is inflated. attachToRoot
			// is false because the list view attaches the row itself.
			if (conView == null) {
				conView = LayoutInflater.from(pView.getContext()).inflate(R.layout.item_pm_trip_fragment, pView, false);
			}
			ImageView trip_img = ViewHolder.get(conView, R.id.trip_img);
			TextView trip_name_tv = ViewHolder.get(conView, R.id.trip_name_tv);
			TextView trip_date_tv = ViewHolder.get(conView, R.id.trip_date_tv);
			TextView trip_city_tv = ViewHolder.get(conView, R.id.trip_city_tv);
			RouteBean obj = mList.get(position);
			// The same drawable serves as placeholder and as error image. If load throws, the
			// pending request on the recycled view is cancelled, so an earlier row's image cannot
			// arrive in it, and the placeholder is shown instead.
			try {
				Picasso.with(mContext).load(StringUtil.removeNull(obj.getCoverpic())).error(R.drawable.zwt_wlb_1_1)
						.placeholder(R.drawable.zwt_wlb_1_1).into(trip_img);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(trip_img);
				trip_img.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			trip_name_tv.setText(StringUtil.removeNull(obj.getRoutename()));
			// A 3-day trip reads as its start date, two spaces, then "3天".
			trip_date_tv.setText(StringUtil.removeNull(obj.getStartdate()) + "  " + obj.getDays() + "天");
			trip_city_tv.setText(StringUtil.removeNull(obj.getCitynames()));
			return conView;
		}
	}
}
