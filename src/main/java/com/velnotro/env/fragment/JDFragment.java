/*
 * Lists scenic spots near the user's stored position, filtered by a city code from the host
 * activity's intent and an optional search key. onActivityCreated builds the list and adapter,
 * loads page one, then wires tap and pull handlers. Pull-down, Search and pull-up all change
 * pageNo (and for Search the key) before calling initdata, whose reply in listener appends rows
 * and toggles the empty-state text. mlist, pageNo, searchkey and collectAdapter are the state
 * these paths share.
 */
package com.velnotro.env.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.adapter.ScenicListAdapter;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近景点Fragment
 * 
 *
 */
public class JDFragment extends BaseFragment {
	
	ScenicListAdapter collectAdapter;
	@Bind(R.id.no_value) TextView no_value;
	@Bind(R.id.m_listview) PullToRefreshListView m_listview;
	
	private List<Scenic> mlist;
	int pageNo = 1;
	int pageSize = 10;
	
	/**
	 * Filled from the intent's "itemId" extra in initView and sent with every request.
	 */
	String cityCode = "";
	String formactivity = "";
	String searchkey ="";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_rim, null);
		ButterKnife.bind(this, view);
		return view;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initView();
		initdata();
		bindListener();
	}
	
	private void bindListener(){
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(), ScenicDetailsSp6Activity.class);
				// The clicked position is taken down by one to index mlist, so a position of 1
				// opens mlist[0].
				intent.putExtra("scenicId", StringUtil.removeNull(mlist.get(position-1).getId()));
				intent.putExtra("scenicName", StringUtil.removeNull(mlist.get(position-1).getName()));
				intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
				startActivity(intent);
			}
		});
		
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Page one with an emptied list makes the reply replace the rows; pull-up below
				// keeps them and appends the next page.
				pageNo = 1;
				mlist.clear();
				collectAdapter.notifyDataSetChanged();
				initdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				initdata();
			}
		});
	}
	
	
	private void initView() {
		mlist = new ArrayList<Scenic>();
		// BOTH allows pull-down and pull-up, which map to onPullDownToRefresh and
		// onPullUpToRefresh.
		m_listview.setMode(PullToRefreshBase.Mode.BOTH);
		collectAdapter = new ScenicListAdapter(getActivity(), mlist);
		m_listview.setAdapter(collectAdapter);
		formactivity = StringUtil.removeNull(getActivity().getIntent().getStringExtra("formactivity"));
		cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId"));
	}
	
	//搜索
	public void Search(String searchkey){
		this.searchkey = searchkey;
		pageNo = 1;
		mlist.clear();
		collectAdapter.notifyDataSetChanged();
		initdata();
	}
	
	private void initdata(){
		MyApplication.showProgressDialog(getActivity());
		// Position comes from MyApplication.lng and lat; the paging values are the shared pageNo
		// and pageSize.
		RepositoryService.scenicService.findScenicListById(MyApplication.getTokenServer(), "", cityCode, searchkey, MyApplication.lng, MyApplication.lat, 1, pageNo, pageSize, listener);
	}
	
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			List<Scenic> list = JSON.parseArray(FastJsonUtil.getResult(response,getActivity()), Scenic.class);
			if (list!=null&&list.size()>0) {
				mlist.addAll(list);
				m_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				collectAdapter.notifyDataSetChanged();
			}
			// Checked after appending, so the empty-state text shows only when no page has
			// produced rows.
			if (mlist==null||mlist.size()==0) {
				m_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			// Ends the pull indicator whether or not rows arrived.
			m_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};
	
	
}
