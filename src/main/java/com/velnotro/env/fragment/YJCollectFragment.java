/*
 * Shows a paged, swipeable list of the user's collected items of collection type 9, where each
 * item holds a TNotes record as JSON, and lets the user open or delete one. onActivityCreated
 * calls initView, then initdata, then bindListener, because the last two need the jdco_list and
 * collectAdapter that initView creates. initdata asks for page pageNo, and listener appends what
 * comes back and switches between the list and the no_value text. Refresh clears everything and
 * restarts at page 1, and load-more fetches the next page. A confirmed delete goes through
 * cancelCollect, whose listener reloads from page 1.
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
import com.velnotro.env.adapter.CollectAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

public class YJCollectFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener{
	@Bind(R.id.no_value)
	TextView no_value;
	
	@Bind(R.id.swipelistview)
	SwipeListView swipelistview;
	
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	
	CollectAdapter collectAdapter;
	
	/**
	 * One-based page for the next initdata call. Refresh and a successful delete set it back to 1,
	 * and load-more adds one.
	 */
	int pageNo=1;
	int pageSize=10;
	
	boolean isready=false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with no parent, so it is not attached to container here.
		View view = View.inflate(getActivity(), R.layout.fragment_allcollect, null);
		// Populates the @Bind fields, which initView, bindListener and both listeners dereference.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The order matters: initView builds the list and adapter that initdata's listener and
		// bindListener use.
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
				// The row's collection string is parsed as TNotes to get the notesId that the
				// viewer screen receives.
				TNotes tnotes = JSON.parseObject(jdco_list.get(position).getCollection(), TNotes.class);
				
				
				Intent intent = new Intent(getActivity(), TravelsViewActivity.class);
				intent.putExtra("notesId", StringUtil.removeNull(tnotes.notesId));
				// Passes false for isPublish to the viewer.
				intent.putExtra("isPublish", false);
				startActivityForResult(intent, 1);
			}
		});
		
		// Fires for the swiped-open button on a row. The notes id is read the same way as for a
		// click, and the user is asked to confirm.
		collectAdapter.setOnRightItemClickListener(new CollectAdapter.onRightItemClickListener() {
			
			@Override
			public void onRightItemClick(View v, int position) {
				TNotes tnotes = JSON.parseObject(jdco_list.get(position).getCollection(), TNotes.class);
				final String id = StringUtil.removeNull(tnotes.notesId);
				showActionSheet(id);
			}
		});
	}
	
	
	public void showActionSheet(final String id){
		// The activity theme is set before the ActionSheet is constructed from that activity.
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(getActivity(), true);
		menuView.setCancelButtonTitle("取消");// before add items
		// Adds two rows to the sheet: a confirmation prompt and a delete action.
		menuView.addItems("确定要删除记录？", "删除");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			
			@Override
			public void onItemClick(int itemPosition) {
				// The dialog shown here is hidden when canclecollectlistener receives the reply.
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), id, canclecollectlistener);
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
		
	}
	
	/**
	 * On status "200" the rows are cleared and page 1 is fetched again, so the removed note
	 * disappears and paging restarts. Other statuses show the server message. A reply that parses
	 * to null gets a generic failure toast.
	 */
	private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if(baseresult!=null){
				if (baseresult.getStatus().equals("200")) {
					// The list is emptied and the adapter notified before reloading, so the old
					// rows are not shown while page 1 is loading.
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
		// Delayed 2000 ms on the main thread. The finish calls run as soon as the request is sent,
		// and listener fills the rows in later.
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
				// The list is kept, so the new page is appended. After two load-mores, page 3 is
				// requested and 20 rows are already shown.
				pageNo++;
				initdata();
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	
	
	/**
	 * Rows behind collectAdapter, which holds this same list instance. It is appended by listener
	 * and cleared by refresh and delete.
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
		
		// The right view width lets the adapter size each row's revealed delete area.
		collectAdapter = new CollectAdapter(getActivity() , jdco_list, this, swipelistview.getRightViewWidth());
		swipelistview.setAdapter(collectAdapter);
		
	}

	private void initdata() {
		// The dialog is hidden again in listener.
		MyApplication.showProgressDialog(getActivity());
		
		// This value is sent as the collection type with the paging arguments.
		int type=9;
		RepositoryService.systemService.getMyCollection(MyApplication.getTokenServer(), type, pageNo, pageSize, listener);
	}
	
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The text returned by FastJsonUtil.getResult for this response is parsed as an array
			// of CollectNewBean.
			List<CollectNewBean> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), CollectNewBean.class);
			// A non-empty page is appended, the list shown, no_value hidden, and any open swiped
			// row closed. For an empty or null page, no_value appears only when jdco_list holds
			// nothing. So an empty later page keeps the rows already loaded.
			if (list != null && list.size() > 0) {
				jdco_list.addAll(list);
				swipelistview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				collectAdapter.notifyDataSetChanged();
				// Closes the right view of the item the swipe list currently tracks, so updated
				// rows are not left swiped open.
				swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
			} else {
				if (jdco_list == null || jdco_list.size() == 0) {
					swipelistview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				collectAdapter.notifyDataSetChanged();
			}
			// Runs on both branches, so initdata's dialog always closes once a response is
			// handled.
			MyApplication.hideProgressDialog();
		}
		
	};

}
