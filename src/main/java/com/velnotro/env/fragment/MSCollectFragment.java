/*
 * Shows a paged list of the user's collections, fetched with type 2, in a swipeable list inside a
 * pull-to-refresh layout, with a text shown instead when nothing has loaded. Once the views are
 * bound, onActivityCreated runs initView, then initdata, then bindListener. Each response appends
 * its page to allco_list, which backs the adapter, so refresh and a successful delete first clear
 * that list and reset pageNo to 1. Tapping a row opens the food detail screen. A row's right-side
 * action asks for confirmation, then cancels that collection on the server and reloads from page
 * 1.
 */
package com.velnotro.env.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.CollectAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.bean.Food;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class MSCollectFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener {

	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;

	@Bind(R.id.no_value)
	TextView no_value;

	@Bind(R.id.swipelistview)
	SwipeListView swipelistview;

	CollectAdapter collectAdapter;

	/**
	 * Starts at 1 and goes up by one on each load-more, so rows arrive in pages of pageSize.
	 */
	int pageNo = 1;
	int pageSize = 10;
	boolean isready = false;
	/**
	 * Created in initView and handed to the adapter. After that the code only clears it or appends
	 * to it.
	 */
	private List<CollectNewBean> allco_list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_allcollect,
				null);
		// Fills the three bound fields, which initView and bindListener use right away.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run first, because it creates allco_list and collectAdapter, which the
		// request listener and bindListener both use.
		initView();
		initdata();
		bindListener();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void bindListener() {
		swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Each entry's collection value is a JSON string holding a Food. The click
				// position indexes allco_list directly.
				Food food = JSON.parseObject(allco_list.get(position).getCollection(), Food.class);

				Intent intent = new Intent(getActivity(),
						FoodDetailsActivity.class);
				intent.putExtra("foodno", StringUtil.removeNull(food.getFoodno()));
				startActivityForResult(intent, 1);
			}
		});

		collectAdapter.setOnRightItemClickListener(new CollectAdapter.onRightItemClickListener() {
			@Override
			public void onRightItemClick(View v, int position) {
				Food food = JSON.parseObject(allco_list.get(position).getCollection(), Food.class);
				// This foodno is the id that the delete request sends to cancelCollect.
				final String id = StringUtil.removeNull(food.getFoodno());
				showActionSheet(id);
			}
		});
	}

	public void showActionSheet(final String id) {
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(getActivity(), true);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("确定要删除记录？", "删除");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

			@Override
			public void onItemClick(int itemPosition) {
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), id,
						canclecollectlistener);
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNo = 1;
				// The list is cleared before requesting page 1 so the fresh rows are not appended
				// after the old ones.
				allco_list.clear();
				collectAdapter.notifyDataSetChanged();
				initdata();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The next page's rows are appended after the current ones by listener.
				pageNo++;
				initdata();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				// A status of "200" counts as success. For example, after deleting one of 15
				// loaded rows, the list is emptied and pages are fetched again from page 1.
				if (baseresult.getStatus().equals("200")) {
					allco_list.clear();
					collectAdapter.notifyDataSetChanged();
					pageNo = 1;
					initdata();
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(getActivity(), baseresult.getMessage() + "",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A response that does not parse into a BaseResult gets a generic failure toast.
				Toast.makeText(getActivity(), "失败!", Toast.LENGTH_SHORT).show();
			}
		}
	};

	private void initView() {
		allco_list = new ArrayList<CollectNewBean>();
		pullToRefreshLayout.setOnRefreshListener(this);

		// This callback does nothing, so the show state is ignored.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean show) {

			}
		});

		// The list's right view width goes to the adapter along with the shared list.
		collectAdapter = new CollectAdapter(getActivity(), allco_list, this,
				swipelistview.getRightViewWidth());
		swipelistview.setAdapter(collectAdapter);
	}

	private void initdata() {
		MyApplication.showProgressDialog(getActivity());

		// Every load uses the fixed type 2 with the current pageNo and a pageSize of 10.
		int type = 2;
		RepositoryService.systemService.getMyCollection(MyApplication.getTokenServer(),
				type, pageNo, pageSize, listener);

	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// Whatever string FastJsonUtil.getResult returns is parsed as an array of
			// CollectNewBean.
			List<CollectNewBean> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()),
					CollectNewBean.class);
			if (list != null && list.size() > 0) {
				allco_list.addAll(list);
				swipelistview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				collectAdapter.notifyDataSetChanged();
				// Closes any row whose right-side action is still open after the data changes.
				swipelistview.hiddenRight(swipelistview.getmCurrentItemView());//添加平滑关闭效果
			} else {
				// An empty page shows the empty text only if nothing has been loaded before. If
				// page 3 comes back empty after 20 rows, those rows stay visible.
				if (allco_list == null || allco_list.size() == 0) {
					swipelistview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				collectAdapter.notifyDataSetChanged();
			}
			MyApplication.hideProgressDialog();
		}
	};
}
