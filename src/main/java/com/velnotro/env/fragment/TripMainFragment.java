/*
 * Shows the user's trips as a swipeable list and fetches them page by page from
 * RepositoryService.tripService. Every fetch reports to listener, which replaces the shared list
 * when pageNo is 1 and appends to it otherwise, then switches between the list with its header and
 * the empty placeholder. TripAdapter reads that same list instance, so notifyDataSetChanged is
 * enough to show new rows. Row actions open date selection, name editing, or an action sheet whose
 * delete request reports to delListener, which reloads from page 1 on success. The fragment is
 * registered with EventBus from onCreate to onDestroy, so a TripDateEvent also triggers a reload.
 */
package com.velnotro.env.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.roc.actionsheet.ActionSheet;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.DateSelectActivity;
import com.velnotro.env.activity.EditTripNameActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.RouteBean;
import com.velnotro.env.events.TripDateEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;
import com.velnotro.env.widget.SwipeListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程-主界面
 */
public class TripMainFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener {

	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.noTrip_rl)
	RelativeLayout noTrip_rl;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.swipelistview)
	SwipeListView swipelistview;
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.addxc_tv)
	TextView addxc_tv;
	/**
	 * Created once and never reassigned, because the adapter keeps a reference to this exact
	 * instance.
	 */
	List<RouteBean> list = new ArrayList<RouteBean>();
	TripAdapter mAdapter;
	/**
	 * Set to 1 by initData, onHiddenChanged and onRefresh, and incremented by onLoadMore. listener
	 * reads it when the response arrives, not when the request was sent, to choose between
	 * replacing and appending.
	 */
	int pageNo = 1; // 页数
	int pageSize = 20;// 每页条数

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			
			// The response is passed through FastJsonUtil.getResult and then parsed as a RouteBean
			// array. A null parse result adds nothing to the list.
			List<RouteBean> tlist = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), RouteBean.class);

			// A page-1 result replaces the list. For example, a reload after a delete empties the
			// 20 loaded rows and refills them with the new first page. Any other page is appended,
			// so page 2 takes 20 rows to 40.
			if (pageNo == 1) {
				list.clear();
			}

			if (tlist != null) {
				list.addAll(tlist);
			}
			
			mAdapter.notifyDataSetChanged();
			
			swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
				
			
			// list is never null, so only its size decides between the list view and the empty
			// placeholder.
			if(list!=null&&list.size()>0){
				head_ly.setVisibility(View.VISIBLE);
				// mutate gives the header its own drawable state so the alpha change does not
				// reach other users of the same drawable. On the 0–255 scale, an alpha of 1 is
				// almost fully transparent.
				head_ly.getBackground().mutate().setAlpha(1);
				swipelistview.setVisibility(View.VISIBLE);
				noTrip_rl.setVisibility(View.GONE);
			}else{
				head_ly.setVisibility(View.GONE);
				swipelistview.setVisibility(View.GONE);
				noTrip_rl.setVisibility(View.VISIBLE);
			}
		}
	};

	private Response.Listener<String> delListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {

			// The raw response is parsed here without FastJsonUtil. Success is the status string
			// "200", which marks MyApplication.isupdate and reloads from page 1. A null result
			// shows no toast but still hides the dialog.
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				if (baseresult.getStatus().equals("200")) {
					MyApplication.isupdate = true;
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT)
							.show();
					// 刷新列表
					initData();
				} else {
					Toast.makeText(getActivity(), "删除失败!", Toast.LENGTH_SHORT)
							.show();
				}
			}
			
			MyApplication.hideProgressDialog();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_tripmain,
				null);
		ButterKnife.bind(this, view);

		// Pull gestures start disabled here. initView later sets the separate canPullDown and
		// canPullUp flags to true.
		pullToRefreshLayout.setOnRefreshListener(this);
		pullToRefreshLayout.isSlideDown = false; // 控制下拉
		pullToRefreshLayout.isSlideUp = false;
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 空实现，不调用父类
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView must run before initData, because listener calls mAdapter.notifyDataSetChanged
		// and the adapter only exists once initView has created it.
		initView();
		initData();
		bindListener();

	}

	private void initView() {

		center_tv.setText("行程");

		pullToRefreshLayout.canPullDown = true;
		pullToRefreshLayout.canPullUp = true;
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {

			@Override
			public void isShow(boolean show) {
			}
		});

		// 设置侧滑的adapter
		mAdapter = new TripAdapter(getActivity(), list,
				swipelistview.getRightViewWidth());
		swipelistview.setAdapter(mAdapter);

	}

	/**
	 * Reloads from page 1, so the results replace the list.
	 */
	private void initData() {
		
		pageNo = 1;
		MyApplication.showProgressDialog(getActivity());
		RepositoryService.tripService.getMyTour(
				MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
	}

	private void bindListener() {

		swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// The click position is used directly as an index into list, which relies on the
				// adapter showing list in the same order.
				RouteBean trip = list.get(arg2);
				// 进入详情
				Intent intent = new Intent(getActivity(),
						TravelDetailsActivity.class);
				intent.putExtra("routeid",
						StringUtil.removeNull(trip.getRouteid()));
				intent.putExtra("tourid",
						StringUtil.removeNull(trip.getTourid()));
				intent.putExtra("fromactivity", "private");
				startActivity(intent);
			}
		});

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		// Refetches each time the fragment becomes visible, without a progress dialog, from
		// page 1.
		if (!hidden) {
			pageNo = 1;
			RepositoryService.tripService.getMyTour(
					MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
		}
	}

	/**
	 * Builds rows from the list passed to its constructor. Item ids are simply positions.
	 */
	class TripAdapter extends BaseAdapter {
		private Context mContext;
		private List<RouteBean> mList;
		private int mRightWidth = 0;

		public TripAdapter(Context mContext, List<RouteBean> mList,
				int rightWidth) {
			this.mContext = mContext;
			this.mList = mList;
			mRightWidth = rightWidth;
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

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 声明侧滑界面需要用到的控件
			if (convertView == null) {

				LayoutInflater inflater = (LayoutInflater) parent
						.getContext().getSystemService(
								Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_trip_main,
						null);
			}

			final RouteBean obj = mList.get(position);
			ImageView l_img_iv = ViewHolder.get(convertView, R.id.l_img_iv);
			TextView l_name_tv = ViewHolder.get(convertView, R.id.l_name_tv);
			TextView startdate_tv = ViewHolder.get(convertView,
					R.id.startdate_tv);
			ImageView edit_iv = ViewHolder.get(convertView, R.id.edit_iv);
			// 侧滑出现的删除按钮
			TextView item_right_txt = (TextView) convertView
					.findViewById(R.id.item_right_txt);
			RelativeLayout item_left = (RelativeLayout) convertView
					.findViewById(R.id.item_left);
			RelativeLayout item_right = (RelativeLayout) convertView
					.findViewById(R.id.item_right);
			// 用来控制滑动后最右边View的宽度
			LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// The left panel fills the row and the right panel is fixed at mRightWidth, so a swipe
			// exposes exactly that width of delete area.
			item_left.setLayoutParams(lp1);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
					mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			item_right.setLayoutParams(lp2);

			try {
				// Any exception from building or starting the image load is swallowed, and the
				// image view is reset to the placeholder.
				String url = StringUtil.removeNull(obj.getCoverpic());
				Picasso.with(mContext).load(url)
						.error(R.drawable.zwt_wlb_16_9)
						.placeholder(R.drawable.zwt_wlb_16_9).into(l_img_iv);

			} catch (Exception e) {
				Picasso.with(mContext).cancelRequest(l_img_iv);
				l_img_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
			l_name_tv.setText(StringUtil.removeNull(obj.getRoutename()));

			// With an empty start date, the row shows the day count and a prompt; otherwise it
			// shows the date. For example, 3 days and no date gives "3天  选择出发日期".
			if (StringUtil.removeNull(obj.getStartdate()).equals("")) {
				startdate_tv.setText(obj.getDays() + "天  选择出发日期");
			} else {
				startdate_tv.setText(obj.getDays() + "天  "
						+ StringUtil.removeNull(obj.getStartdate()));
			}

			if (obj.getDiffType() == 1) {

			}else if (obj.getDiffType() == 2) {

			}else if (obj.getDiffType() == 3) {

			}

			// Listeners are set again on every call because convertView may be a reused row. Each
			// listener captures the RouteBean at this position.
			startdate_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							DateSelectActivity.class);
					intent.putExtra("tourid",
							StringUtil.removeNull(obj.getTourid()));
					intent.putExtra("date",
							StringUtil.removeNull(obj.getStartdate()));
					// The date screen is started from the adapter's context, while the name editor
					// below is started through the fragment.
					mContext.startActivity(intent);
					
				}
			});

			item_right_txt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String tourid = StringUtil.removeNull(obj.getTourid());
					showActionSheet(tourid);

				}
			});

			edit_iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 进入编辑名字
					Intent intent = new Intent(mContext,
							EditTripNameActivity.class);
					intent.putExtra("tourid",
							StringUtil.removeNull(obj.getTourid()));
					intent.putExtra("tripname",
							StringUtil.removeNull(obj.getRoutename()));
					startActivity(intent);

				}
			});

			return convertView;
		}

	}

	public void showActionSheet(final String tourid) {
		// The theme is applied to the activity before the ActionSheet is built from it.
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(getActivity(), true);
		menuView.setCancelButtonTitle("取消");// before add items
		menuView.addItems("确定要删除记录？", "删除");
		// itemPosition is not checked, so tapping either added item shows the progress dialog and
		// sends the delete request for tourid.
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				MyApplication
						.showProgressDialog(TripMainFragment.this.getActivity());
				RepositoryService.tripService.deleteMyTour(
						MyApplication.getTokenServer(), tourid, delListener);
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// The Handler is created on the calling thread and runs the reload 2000 ms later. Both
		// refreshFinish and loadmoreFinish are called right after the request is sent, not when
		// its response arrives.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNo = 1;
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.tripService.getMyTour(
						MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);

	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Stores the layout passed in, replacing the bound field.
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// A page above 1 makes listener append. For example, pageNo goes from 1 to 2 and
				// the next 20 trips follow the first 20. pageNo stays advanced even when that page
				// comes back empty.
				pageNo++;
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.tripService.getMyTour(
						MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	// EventBus
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered from creation to destruction, so date events reach the fragment even while it
		// is hidden.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 日期更新后刷新列表
	public void onEventMainThread(TripDateEvent event) {
		// Reloads from page 1 only when the event reports an update.
		if (event.isUpdate()) {
			// 初始化数据
			initData();
		}
	}
}
