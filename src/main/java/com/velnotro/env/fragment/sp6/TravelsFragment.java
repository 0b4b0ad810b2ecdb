/*
 * Shows a user's travel notes on the personal home page, one more page each time the user pulls
 * up. onActivityCreated reads the "openId" extra, enables pull-from-end, builds NotesAdapter over
 * mlist, binds paging, then loads page 1. initdata picks the own-notes or the other-user request
 * from openId. One listener appends each page to mlist and toggles the empty text. NotesAdapter
 * hands each note to ModulePlay and opens it on tap.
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
 * 游记 tab of the personal home page: the travel notes of the user in the "openId" extra (the
 * logged-in user's own notes when it is empty or their own id), paged; a row opens the note.
 */
public class TravelsFragment extends BaseFragment {
	PullToRefreshListView m_listview;
	TextView no_value;
	/**
	 * Holds the next page to load. Only pull-up raises it, since rows are never cleared.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**拜访者id*/
	String openId = "";
	private List<TNotes> mlist = new ArrayList<TNotes>();
	NotesAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_travels, null);
		m_listview = (PullToRefreshListView) view.findViewById(R.id.m_listview);
		no_value = (TextView) view.findViewById(R.id.no_value);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		openId = StringUtil.removeNull(getActivity().getIntent().getStringExtra("openId"));
		// Only pull-up is enabled, so the empty pull-down handler below is not reached by a
		// gesture.
		m_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mAdapter = new NotesAdapter(getActivity(), mlist);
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
		initdata();
	}

	private void initdata() {
		// With no logged-in user nothing is requested, as in the album tab.
		if (MyApplication.user != null) {
			MyApplication.showProgressDialog(getActivity());
			if (openId.equals("") || openId.equals(StringUtil.removeNull(MyApplication.user.getOpen_id()))) {
				// The id is emptied before the call, so the own-notes request always carries an
				// empty openId along with the token. Later pages for the same user also take this
				// branch.
				openId = "";
				RepositoryService.noteService.getUserNotes(MyApplication.getTokenServer(), openId, pageNo, pageSize, listener);
			} else {
				// Another user's notes are fetched by their open id alone, without the token.
				RepositoryService.noteService.getOtherNotes(openId, pageNo, pageSize, listener);
			}
		}
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is hidden before parsing, so a response that parses to null still closes
			// it.
			MyApplication.hideProgressDialog();
			List<TNotes> list = JSON.parseArray(FastJsonUtil.getResult(response, getActivity()), TNotes.class);
			if (list != null) {
				// Pages are appended in order. With pageSize 10, page 2 fills rows 11 to 20.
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
			// Ends the pull-up indicator after every response, including an empty page.
			m_listview.onRefreshComplete();
		}
	};

	/**
	 * Draws each note through ModulePlay; a tap opens the note.
	 */
	class NotesAdapter extends BaseAdapter {
		private Context mContext;
		private List<TNotes> mList;

		/**
		 * Keeps a reference to the fragment's mlist, so appended pages appear after
		 * notifyDataSetChanged.
		 */
		public NotesAdapter(Context context, List<TNotes> list) {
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
			hp_play.setData(obj);
			// A new listener replaces the recycled row's listener on every bind. It captures this
			// row's final obj, so a tap opens the note the row now shows, not the note the row
			// last showed.
			hp_play.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, TravelsViewActivity.class);
					// Only the note id is passed on, which TravelsViewActivity reads as "notesId".
					intent.putExtra("notesId", StringUtil.removeNull(obj.notesId));
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
