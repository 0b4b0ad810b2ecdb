/*
 * Shows a paged, swipeable list of the user's collected items of collection type 6, where each
 * item holds a route as JSON, and lets the user open or delete one. onActivityCreated runs
 * initView before initdata and bindListener, because initView creates jdco_list and
 * collectAdapter, which both later steps use. initdata requests page pageNo, and listener appends
 * that page to jdco_list and switches between the list and the no_value text. Pull-to-refresh
 * clears the list and restarts at page 1, and load-more moves to the next page. A confirmed delete
 * calls cancelCollect, and its listener reloads from page 1.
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
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.adapter.CollectAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.bean.MRoute;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class XCCollectFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener{
	
	@Bind(R.id.no_value)
	TextView no_value;
	
	

	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	
	
	
	
	@Bind(R.id.swipelistview)
	SwipeListView swipelistview;
	
	/**
	 * One-based page sent by the next initdata. It is reset to 1 by refresh and by a successful
	 * delete, and raised by one on each load-more.
	 */
	int pageNo=1;
	int pageSize=10;
	
	boolean isready=false;
	
	/**
	 * Created in initView. It must exist before bindListener attaches its right-item listener.
	 */
	CollectAdapter collectAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so it is not attached to container here.
		View view = View.inflate(getActivity(), R.layout.fragment_allcollect, null);
		// Fills the @Bind fields. Every later step dereferences them, so this must come before
		// onActivityCreated.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView must come first: initdata's listener and bindListener both use jdco_list and
		// collectAdapter.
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
				
				// The row's collection string is parsed as an MRoute only to read its routeid for
				// the details screen.
				MRoute mroute= JSON.parseObject(jdco_list.get(position).getCollection(), MRoute.class);
				
				 Intent intent = new Intent(getActivity(), TravelDetailsActivity.class);  
				 intent.putExtra("routeid", StringUtil.removeNull(mroute.routeid));
				 intent.putExtra("fromactivity", "public");
			     startActivityForResult(intent, 1); 
				
			}
		});
		
		// Fires for the button revealed by swiping a row. The route id is taken the same way as
		// for a normal click, then confirmed before deleting.
		collectAdapter.setOnRightItemClickListener(new CollectAdapter.onRightItemClickListener() {
			public void onRightItemClick(View v, int position) {
				MRoute mroute= JSON.parseObject(jdco_list.get(position).getCollection(), MRoute.class);
				final String id = StringUtil.removeNull(mroute.routeid);
				showActionSheet(id);
			}
		});
	}
	
	
	public void showActionSheet(final String id){
		// The activity theme is set before the ActionSheet is built from that activity.
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(getActivity(), true);
		menuView.setCancelButtonTitle("取消");// before add items
		// Adds two rows to the sheet: a confirmation prompt and a delete action.
		menuView.addItems("确定要删除记录？", "删除");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			
			@Override
			public void onItemClick(int itemPosition) {
				// The progress dialog stays up until canclecollectlistener receives the answer.
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), id, canclecollectlistener);
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
		
	}
	
	/**
	 * Handles the delete reply. On status "200" it clears the rows and reloads from page 1, so the
	 * removed item disappears and paging starts over. Any other status shows the server message. A
	 * reply that parses to null shows a generic failure toast.
	 */
	private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if(baseresult!=null){
				if (baseresult.getStatus().equals("200")) {
					// The list is cleared and the adapter notified before the reload, so no stale
					// rows stay on screen while the request is in flight.
					jdco_list.clear();
					collectAdapter.notifyDataSetChanged();
					pageNo=1;
					initdata();
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getActivity(), baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(), "失败!", Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	

	/**
	 * 下拉刷新监听
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// Runs 2000 ms later on the main thread. Both finish calls happen right after the request
		// is sent, and the rows fill in later when listener runs.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pageNo=1;
				jdco_list.clear();
				collectAdapter.notifyDataSetChanged();
				initdata();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Keeps the layout passed in by the callback as the fragment's field.
		this.pullToRefreshLayout = pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Nothing is cleared here, so the next page is appended. With pageSize 10, the
				// second load-more sends page 3 while the 20 rows already loaded stay.
				pageNo++;
				initdata();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	
	
	/**
	 * Rows shown by collectAdapter, which holds this same list instance. listener appends to it,
	 * and refresh and delete clear it.
	 */
	private List<CollectNewBean> jdco_list;
	
	private void initView() {
		jdco_list = new ArrayList<CollectNewBean>();
		
		pullToRefreshLayout.setOnRefreshListener(this);
		// The show/hide callback is registered with an empty body, so it has no effect.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			public void isShow(boolean isShow) {
			}
		});
		
		// The swipe list's right view width is passed so the adapter can size the revealed delete
		// area of each row.
		collectAdapter = new CollectAdapter(getActivity() , jdco_list, this, swipelistview.getRightViewWidth());
		swipelistview.setAdapter(collectAdapter);
		
	}

	private void initdata() {
		// The dialog is hidden by listener once the page arrives.
		MyApplication.showProgressDialog(getActivity());
		
		// This value is sent as the collection type with the paging arguments.
		int type=6;
		RepositoryService.systemService.getMyCollection(MyApplication.getTokenServer(), type, pageNo, pageSize, listener);
	}
	
	
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The response goes through FastJsonUtil.getResult, and the text it returns is parsed
			// as an array of CollectNewBean.
			List<CollectNewBean> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), CollectNewBean.class);
			// A non-empty page is appended, the list shown, no_value hidden, and any row left
			// swiped open is closed. For an empty or null page, the no_value text appears only
			// when nothing has been loaded at all. So an empty page 3 after 20 rows leaves those
			// rows on screen.
			if (list != null && list.size() > 0) {
				jdco_list.addAll(list);
				swipelistview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				collectAdapter.notifyDataSetChanged();
				// Closes the right view of the item currently tracked by the swipe list, so
				// refreshed rows do not stay swiped open.
				swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
			} else {
				if (jdco_list == null || jdco_list.size() == 0) {
					swipelistview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				collectAdapter.notifyDataSetChanged();
			}
			// Runs on both branches, so the dialog from initdata is closed whether or not rows
			// came back.
			MyApplication.hideProgressDialog();
		}
		
	};

}
