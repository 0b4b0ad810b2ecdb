/*
 * Shows a paged album of pictures grouped by category, for either the signed-in user or another
 * user picked by the openId intent extra. initView attaches an adapter to the shared mlist.
 * initdata requests the current pageNo, and setDataListener parses the reply into MyAlbum1 and
 * adds its albumPictures to mlist. Pulling up at the end of the list raises pageNo and requests
 * again, and the same listener handles every page. pageNo and mlist are shared by the refresh
 * listener, the request and the response.
 */
package com.velnotro.env.fragment.sp6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.example.refreashtabview.custem.DayListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.MyAlbum1;
import com.velnotro.env.bean.MyAlbum2;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 *
 */
public class AlbumFragment extends BaseFragment{
	@Bind(R.id.no_value)
	TextView no_value;//暂无
	@Bind(R.id.m_listview)
	PullToRefreshListView m_listview;
	/**
	 * Wraps the same list object as mlist, so changes made to mlist show after
	 * notifyDataSetChanged.
	 */
	TAdapter mAdapter;
	MyAlbum1 mab1;
	/**
	 * Page to request next; it starts at 1 and only pull-up changes it.
	 */
	int pageNo=1;
	int pageSize=10;
	/**拜访者id*/
	String openId = ""; 
	List<MyAlbum2> mlist;
	/**设置来源*/
	String from = "";
	int hasCategory = 1;//是否返回分类 1 返回 其他不返回
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(),R.layout.fragment_my_homepage,null);
		ButterKnife.bind(this, view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: initView creates mlist and the adapter that the response writes to, and
		// it sets the openId that initdata reads.
		initView();
		initdata();
		bindListener();
	}

	private void initView() {
		openId = StringUtil.removeNull(getActivity().getIntent().getStringExtra("openId"));
		mlist = new ArrayList<MyAlbum2>();
		// Only pulling at the list's end is enabled, so onPullUpToRefresh is the callback that
		// fires and the empty pull-down handler is not reached.
		m_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mAdapter = new TAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
	}
	
	private void initdata() {
		// With no signed-in user nothing is requested and no progress dialog appears.
		if (MyApplication.user != null) {
			MyApplication.showProgressDialog(getActivity());
			// If openId is empty or equals the user's own open_id, it is set to empty and the
			// token-based own-album call runs. Any other openId loads that user's album without a
			// token.
			if (openId.equals("")||openId.equals(StringUtil.removeNull(MyApplication.user.getOpen_id()))) {
				openId = "";
				RepositoryService.scenicService.findUserSceneryImages(MyApplication.getTokenServer(), openId, hasCategory, pageNo, pageSize, setDataListener);	
			} else {
				RepositoryService.scenicService.findOtherSceneryImages(openId, hasCategory, pageNo, pageSize, setDataListener);	
			}
		}
	}
	
	private void bindListener() {
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is advanced before the request, so after the first load page 2 is asked
				// for, and the response appends because pageNo is no longer 1.
				pageNo++;
				initdata();
			}
		});
	}
	
	
	/** 数据监听回调 */
	private Response.Listener<String> setDataListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String arg0) {
			// Hidden before parsing, so the dialog closes even when the parse yields null.
			MyApplication.hideProgressDialog();
			// A null result, or one without albumPictures, leaves mlist unchanged.
			mab1 = JSON.parseObject(FastJsonUtil.getResult(arg0, getActivity()),MyAlbum1.class);
			if (mab1 != null) {
				if(mab1.albumPictures != null){
					// The first page replaces the list; later pages are appended to it.
					if (pageNo == 1) {
						mlist.clear();
					}
					mlist.addAll(mab1.albumPictures);
					mAdapter.notifyDataSetChanged();
				}
			}
			// Always called, so the pull-up footer stops spinning whether or not data arrived.
			m_listview.onRefreshComplete();
		}
	};
	
	/**
	 * 相册列表适配器
	 *
	 */
	class TAdapter extends BaseAdapter {
		private Context mContext;
		private List<MyAlbum2> mList;

		/**
		 * Keeps a reference to the caller's list; the fragment fills that list and then notifies
		 * this adapter.
		 */
		public TAdapter(Context context, List<MyAlbum2> list) {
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
			// The row position doubles as the item id.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View conView, ViewGroup pView) {
			// A row is inflated only when no recycled view is passed in, and a recycled row is
			// refilled below.
			if(conView == null){
				LayoutInflater mlLayoutInflater = (LayoutInflater) pView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 //实例化
				conView = mlLayoutInflater.inflate(R.layout.adapter_my_album,null);
			}
			final MyAlbum2 mab2 = mList.get(position);
			TextView year_tv = ViewHolder.get(conView,R.id.year_tv);
			DayListView day_ly = ViewHolder.get(conView,R.id.day_ly);
			// Each row is one category: its label goes in year_tv, and the whole MyAlbum2 is
			// handed to DayListView to lay out its entries.
			year_tv.setText(StringUtil.removeNull(mab2.category));
			day_ly.setData(mab2);
			return conView;
		}
	}
	
	

}
