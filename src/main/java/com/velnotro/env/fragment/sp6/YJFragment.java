/*
 * Lists travel notes for the city given to the host screen, in one of two modes chosen by the
 * "module" extra. onActivityCreated builds the adapter and reads the extras, sends the first
 * request, then binds the pull listeners. initdata uses module to choose between a single
 * recommended list and the hot list, which is paged and filtered by searchkey. One listener
 * appends to mlist. Search leaves the recommended mode and restarts at page 1. YJNoteAdapter hands
 * each note to ModulePlay and opens it on tap.
 */
package com.velnotro.env.fragment.sp6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.sp6.ModulePlay;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游记: travel notes of the city given to the host screen. With module "推荐" the recommended
 * notes (one list), otherwise the hot notes, paged and searchable by keyword. A row opens the
 * note.
 */
public class YJFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	int pageNo = 1;
	int pageSize = 10;
	String cityCode = "";
	/**
	 * "推荐" selects the recommended notes. Any other value, including empty, selects the hot notes.
	 */
	String module = "";
	/**搜索关键字*/
	String searchkey = "";
	private List<TNotes> mlist = new ArrayList<TNotes>();
	YJNoteAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_yj, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// initView has to run first, because initdata reads the module and cityCode it sets.
		initdata();
		bindListener();
	}

	private void initView() {
		mAdapter = new YJNoteAdapter(getActivity(), mlist);
		m_listview.setAdapter(mAdapter);
		module = StringUtil.removeNull(getActivity().getIntent().getStringExtra("module"));
		// A non-empty "itemId" extra wins over "cityCode".
		if (!StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId")).equals("")) {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("itemId"));
		} else {
			cityCode = StringUtil.removeNull(getActivity().getIntent().getStringExtra("cityCode"));
		}
		// Paging is off for the recommended list, which comes as one request without page
		// arguments.
		m_listview.setMode(module.equals("推荐") ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.BOTH);
	}

	private void bindListener() {
		m_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				// The list is emptied first, because the listener appends. Otherwise page 1 would
				// land after the old rows.
				mlist.clear();
				mAdapter.notifyDataSetChanged();
				initdata();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With pageSize 10, the second pull-up after the first load asks for page 3.
				pageNo++;
				initdata();
			}
		});
	}

	/**
	 * 搜索
	 * @param searchStr
	 */
	public void Search(String searchStr) {
		this.searchkey = searchStr;
		// Emptying module makes initdata take the hot-list branch, the only one that sends
		// searchkey. Pulling is then switched back on.
		module = "";
		m_listview.setMode(PullToRefreshBase.Mode.BOTH);
		pageNo = 1;
		// Clearing before the request keeps results from an earlier keyword out of the new list.
		mlist.clear();
		mAdapter.notifyDataSetChanged();
		initdata();
	}

	private void initdata() {
		MyApplication.showProgressDialog(getActivity());
		if (module.equals("推荐")) {
			RepositoryService.noteService.getRecommendNoteList(MyApplication.getTokenServer(), MyApplication.deviceToken,
					cityCode, MyApplication.lng, MyApplication.lat, listener);
		} else {
			// The hot-list request carries the city, keyword and paging. The recommended one
			// carries only the city and location.
			RepositoryService.noteService.getHotNoteList(MyApplication.getTokenServer(), MyApplication.deviceToken, "",
					cityCode, searchkey, "", "", pageNo, pageSize, listener);
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// When the parse gives null, the rows stay as they are, but the empty view is still
			// updated.
			List<TNotes> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), TNotes.class);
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
			// The indicator is ended and the dialog hidden after every response, in either mode.
			m_listview.onRefreshComplete();
			MyApplication.hideProgressDialog();
		}
	};

	/**
	 * Draws each note through ModulePlay, with the author shown; a tap opens the note.
	 */
	class YJNoteAdapter extends BaseAdapter {
		private Context mContext;
		private List<TNotes> mList;

		/**
		 * Keeps a reference to the fragment's mlist, so appends and clears show after
		 * notifyDataSetChanged.
		 */
		public YJNoteAdapter(Context context, List<TNotes> list) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused, and only a missing one is inflated, with attachToRoot
				// false.
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mytravels_item, parent, false);
			}
			final TNotes obj = mList.get(position);
			ModulePlay hp_play = ViewHolder.get(convertView, R.id.hp_play);
			// isHot is set before setData on every bind. The personal-page adapter in
			// TravelsFragment leaves this flag untouched.
			hp_play.isHot = true;
			hp_play.setData(obj);
			// A new listener replaces the recycled row's listener on each bind. It captures this
			// row's final obj, so the tap opens the note now shown.
			hp_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, TravelsViewActivity.class);
					intent.putExtra("notesId", StringUtil.removeNull(obj.notesId));
					// Unlike the personal-page list, this also sends isPublish as true together
					// with the note id.
					intent.putExtra("isPublish", true);
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
