/*
 * Lists routes for the city given to the host screen, in one of two modes chosen by the "module"
 * extra. onActivityCreated builds the adapter and reads the extras, sends the first request, then
 * binds the pull and click listeners. initdata uses module to choose between a single recommended
 * list and the hot list, which is paged and filtered by searchkey. Both requests feed one listener
 * that appends to mlist. Search moves the fragment into hot-list mode for good and starts again at
 * page 1.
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
 * 行程: routes of the city given to the host screen. With module "推荐" the recommended routes
 * (one list), otherwise the hot routes, paged and searchable by keyword. A row opens the route.
 */
public class XCFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	int pageNo = 1;
	int pageSize = 10;
	String cityCode = "";
	/**
	 * "推荐" selects the recommended routes. Any other value, including the empty string, selects
	 * the hot routes.
	 */
	String module = "";
	/**搜索关键字*/
	String searchkey = "";
	private List<RouteBean> mlist = new ArrayList<RouteBean>();
	XCAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_xc, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView has to come first, because initdata reads the module and cityCode that initView
		// fills in.
		initView();
		initdata();
		bindListener();
	}

	private void initView() {
		mAdapter = new XCAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
		module = StringUtil.removeNull(getActivity().getIntent().getStringExtra("module"));
		// A non-empty "itemId" extra wins over "cityCode".
		if (!StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId")).equals("")) {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId"));
		} else {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("cityCode"));
		}
		// the recommended list comes in one piece
		m_listview.setMode(module.equals("推荐") ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.BOTH);
	}

	private void bindListener() {
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				// The list is emptied before reloading, because the listener appends. Otherwise
				// page 1 would follow the old rows.
				mlist.clear();
				mAdapter.notifyDataSetChanged();
				initdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// While the recommended list is shown, pull gestures are off, so pageNo stays at
				// 1.
				pageNo++;
				initdata();
			}
		});
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the pull-to-refresh header row
				Intent intent = new Intent(getActivity(), TravelDetailsActivity.class);
				// Only the route id is passed, and always as "public". The trip tab, by contrast,
				// also sends a tour id.
				intent.putExtra("routeid", StringUtil.removeNull(mlist.get(position - 1).getRouteid()));
				intent.putExtra("fromactivity", "public");
				startActivity(intent);
			}
		});
	}

	/**
	 * 搜索
	 * @param searchStr
	 */
	public void Search(String searchStr) {
		this.searchkey = searchStr;
		// a keyword search always goes to the (searchable) hot routes
		module = "";
		// Pulling is switched back on, because the recommended mode may have disabled it.
		m_listview.setMode(PullToRefreshBase.Mode.BOTH);
		pageNo = 1;
		// Clearing and redrawing before the request keeps results from an earlier keyword out of
		// the new list.
		mlist.clear();
		mAdapter.notifyDataSetChanged();
		initdata();
	}

	private void initdata() {
		MyApplication.showProgressDialog(getActivity());
		// The recommended request takes no page or keyword, so it is fetched once with paging off.
		// The hot request carries searchkey, pageNo and pageSize.
		if (module.equals("推荐")) {
			RepositoryService.routeService.getRecommendRouteList(MyApplication.getTokenServer(), MyApplication.deviceToken,
					cityCode, MyApplication.lng, MyApplication.lat, listener);
		} else {
			RepositoryService.routeService.getHotRouteList(MyApplication.getTokenServer(), MyApplication.deviceToken,
					cityCode, searchkey, MyApplication.lng, MyApplication.lat, "", "", "", pageNo, pageSize, listener);
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// When the parse gives null, the rows stay as they are, but the empty view is still
			// updated.
			List<RouteBean> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), RouteBean.class);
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
			// The pull indicator is ended and the dialog hidden after every response, whichever
			// request it answers.
			m_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};

	/**
	 * Reads the fragment's mlist directly, so every append or clear shows after
	 * notifyDataSetChanged.
	 */
	class XCAdapter extends BaseAdapter {
		private Context mContext;
		private List<RouteBean> mList;

		public XCAdapter(Context context, List<RouteBean> list) {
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
			if (conView == null) {
				// A recycled row is reused, and only a missing one is inflated, with attachToRoot
				// false.
				conView = LayoutInflater.from(pView.getContext()).inflate(R.layout.item_xc_fragment, pView, false);
			}
			ImageView route_img = ViewHolder.get(conView, R.id.route_img);
			TextView route_name_tv = ViewHolder.get(conView, R.id.route_name_tv);
			TextView route_days_tv = ViewHolder.get(conView, R.id.route_days_tv);
			TextView route_desc_tv = ViewHolder.get(conView, R.id.route_desc_tv);
			RouteBean obj = mList.get(position);
			// If load throws, the recycled view's pending request is cancelled, so an earlier
			// row's image cannot arrive in it, and the shared placeholder is shown instead.
			try {
				Picasso.with(mContext).load(StringUtil.removeNull(obj.getCoverpic())).error(R.drawable.zwt_wlb_1_1)
						.placeholder(R.drawable.zwt_wlb_1_1).into(route_img);
			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(route_img);
				route_img.setImageResource(R.drawable.zwt_wlb_1_1);
			}
			route_name_tv.setText(StringUtil.removeNull(obj.getRoutename()));
			// The day count is printed with "天" after it, so 2 days reads "2天".
			route_days_tv.setText(obj.getDays() + "天");
			route_desc_tv.setText(StringUtil.removeNull(obj.getDescription()));
			return conView;
		}
	}
}
