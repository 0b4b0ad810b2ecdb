/*
 * Shows the user's saved scenic spots as a paged, swipeable list with pull-to-refresh and delete.
 * onActivityCreated builds the list and adapter, asks for page one, then attaches click handlers.
 * Every page request is answered in listener, which appends rows to jdco_list and switches between
 * the list and the empty-state text. Refresh, load-more and a successful delete each set pageNo
 * and call initdata again, so jdco_list, pageNo and collectAdapter are shared state these paths
 * keep in step. Each row holds its spot as JSON text that is parsed into a Scenic when the row is
 * tapped or deleted.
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
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.adapter.CollectAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.CollectNewBean;
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.widget.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点收藏fragment
 * 
 *
 */
public class JDCollectFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener{
	
	CollectAdapter collectAdapter;
	
	@Bind(R.id.swipelistview) SwipeListView swipelistview;
	@Bind(R.id.no_value) TextView no_value;
	@Bind(R.id.refresh_view) PullToRefreshLayout pullToRefreshLayout ;
	
	/**
	 * Created once in initView and handed to collectAdapter; afterwards it is only cleared or
	 * appended to, so the adapter always sees the same instance.
	 */
	private List<CollectNewBean> jdco_list;  //景点
	
	/**
	 * Page cursor sent with every request: reset to 1 on refresh or delete, raised by one per
	 * load-more, so after two load-mores the request asks for page 3 of 10 rows.
	 */
	int pageNo = 1;
	int pageSize = 10;
	boolean isready = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_allcollect, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run first: it creates jdco_list and collectAdapter, which initdata's reply
		// appends to and bindListener attaches a listener to.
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
	
	private void bindListener(){
		swipelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's collection field is JSON text; parsing it into a Scenic yields the id
				// and name passed to the detail screen, each run through removeNull.
				Scenic scenic = JSON.parseObject(jdco_list.get(position).getCollection(),Scenic.class);
				Intent intent = new Intent(getActivity(), ScenicDetailsSp6Activity.class);
				intent.putExtra("scenicId",StringUtil.removeNull(scenic.getId()));
				intent.putExtra("scenicName",StringUtil.removeNull(scenic.getName()));
				intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
				startActivityForResult(intent, 1);
			}
		});
		
		//取消收藏
		collectAdapter.setOnRightItemClickListener(new CollectAdapter.onRightItemClickListener() {
			@Override
			public void onRightItemClick(View v, int position) {
				//景点
				Scenic scenic = JSON.parseObject(jdco_list.get(position).getCollection(),Scenic.class);
				String id = StringUtil.removeNull(scenic.getId());
				// The id goes to the confirmation sheet; the server call only happens once the
				// user picks the delete item there.
				showActionSheet(id);
			}
		});
	}
	
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Starting again from page one with an emptied list makes the next reply replace
				// the rows instead of adding to them.
				pageNo = 1;// 从第一页开始
				jdco_list.clear();
				collectAdapter.notifyDataSetChanged();
				initdata();
				// 千万别忘了告诉控件刷新完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Keeps the layout from this callback in the bound field.
		this.pullToRefreshLayout = pullToRefreshLayout;
		// 加载操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Rows already shown stay; listener appends the next page's rows below them.
				pageNo++;
				initdata();
				// 千万别忘了告诉控件加载完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	private void initView() {
		jdco_list = new ArrayList<CollectNewBean>();
		
		pullToRefreshLayout.setOnRefreshListener(this);
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean show) {
			}
		});
		
		// The adapter gets the same jdco_list instance plus the width of the swipe list's
		// right-side view.
		collectAdapter = new CollectAdapter(getActivity(), jdco_list, this,swipelistview.getRightViewWidth());
		swipelistview.setAdapter(collectAdapter);
		
	}
	
	
	/**
	 * 查询景点收藏
	 */
	private void initdata(){
		MyApplication.showProgressDialog(getActivity());
		int type = 1;
		// Sends the current pageNo and pageSize, so callers set pageNo before calling; the reply
		// always arrives in listener.
		RepositoryService.systemService.getMyCollection(MyApplication.getTokenServer(), type, pageNo, pageSize, listener);
	}
	
	/**
	 * 取消收藏
	 */
	private Response.Listener<String> canclecollectlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response,BaseResult.class);
			if (baseresult!=null) {
				// A status of "200" counts as success; the list is then emptied and reloaded from
				// page one rather than dropping a single row locally.
				if (baseresult.getStatus().equals("200")) {
					jdco_list.clear();
					collectAdapter.notifyDataSetChanged();
	    			pageNo = 1;
	    			initdata();
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(getActivity(), baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(getActivity(), "失败!", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// getResult pulls the payload out of the response before parsing; a null or empty list
			// means this page had no rows.
			List<CollectNewBean> list = JSON.parseArray(FastJsonUtil.getResult(response,getActivity()), CollectNewBean.class);
			if (list!=null&&list.size()>0) {
				jdco_list.addAll(list);
				swipelistview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				collectAdapter.notifyDataSetChanged();
				// Hides the right-side view of the list's current item after new rows arrive.
				swipelistview.hiddenRight(swipelistview.getmCurrentItemView());
			}else{
				// The empty-state text appears only when nothing is loaded at all; an empty later
				// page leaves the earlier rows on screen.
				if (jdco_list==null||jdco_list.size()==0) {
					swipelistview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				collectAdapter.notifyDataSetChanged();
			}
			MyApplication.hideProgressDialog();
		}
	};
	
	
	//取消收藏选择框
	public void showActionSheet(final String id) {
		// The action-sheet style is applied to the activity before the sheet is built against it.
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet menuView = new ActionSheet(getActivity(), true);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("确定要删除记录？", "删除");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				// 取消收藏
				MyApplication.showProgressDialog(getActivity());
				RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), id, canclecollectlistener);
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	
	
}
