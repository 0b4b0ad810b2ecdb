/*
 * Search screen that lets the user type a keyword or pick one from a recent-search history list or
 * a grid of hot keywords, then opens SearchNewResultActivity with the chosen keyword under the
 * extra "searchkey". Views are bound in onCreate and the listeners are wired there. Every onResume
 * re-requests both keyword lists from searchService, and the shared listener rebuilds the two
 * adapters from the reply. hiskeyList and hotkeyList are shared between the response callbacks and
 * the item-click handlers, which index them by position. Clearing history calls the service and,
 * on a "200" status, swaps in an empty history adapter.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.searchbean.SearchBean;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

	@Bind(R.id.search_tv)
	TextView search_tv;
	@Bind(R.id.sh)
	EditText sh;
	@Bind(R.id.his_listview)
	PullToRefreshListView his_listview;
	@Bind(R.id.hot_gv)
	GridView hot_gv;
	@Bind(R.id.delete_his)
	TextView delete_his;
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;

	private HotAdapter hotAdapter;
	private HisAdapter hisAdapter;

	/**
	 * Overwritten by the parsed result on each load reply, which may set it to null.
	 */
	SearchBean searchbean = new SearchBean();

	List<String> hotkeyList;
	List<String> hiskeyList;
	static SearchActivity searchActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Binding must come before initview and bindlister, since both dereference the bound view
		// fields.
		ButterKnife.bind(this);
		initview();
		bindlister();
	}

	@Override
	protected void onResume() {
		// Loading here rather than in onCreate refreshes history and hot keys each time the screen
		// returns to the foreground, for example after coming back from a result screen.
		initdata();
		super.onResume();
	}

	private void initdata() {
		MyApplication.showProgressDialog(this);
		// Both lists start empty until the reply arrives; the dialog shown above is hidden only by
		// listener.
		hotkeyList = new ArrayList<String>();
		hiskeyList = new ArrayList<String>();
		RepositoryService.searchService.findUserSearchDefault(MyApplication.getTokenServer(),
				MyApplication.deviceToken, "", listener);
	}

	/**
	 * 初始化view
	 */
	private void initview() {
		searchActivity = this;
		// DISABLED mode turns off pull gestures, so history is reloaded only through onResume.
		his_listview.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	private void bindlister() {

		delete_his.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is hidden in deletelistener whatever the reply.
				MyApplication.showProgressDialog(SearchActivity.this);
				RepositoryService.searchService.clearUserSearchHistory(MyApplication.getTokenServer(),
						MyApplication.deviceToken, deletelistener);
			}
		});

		cancle_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		sh.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Non-empty text shows the search button in place of cancel; clearing the field,
				// for example by deleting the last character, swaps them back.
				if (s.toString() != null && !"".equals(s.toString())) {
					search_tv.setVisibility(View.VISIBLE);
					cancle_tv.setVisibility(View.GONE);
				} else {
					search_tv.setVisibility(View.GONE);
					cancle_tv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		search_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchkey = sh.getText().toString();
				// An empty key shows a toast and stays on this screen instead of launching a
				// search.
				if (StringUtil.isEmpty(searchkey)) {
					StringUtil.ToastMessage(SearchActivity.this, "请输入搜索关键字");
				} else {
					Intent intent = new Intent(SearchActivity.this, SearchNewResultActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("searchkey", searchkey);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});

		his_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SearchActivity.this, SearchNewResultActivity.class);
				Bundle bundle = new Bundle();
				// the pull-to-refresh list counts its header as position 0
				bundle.putString("searchkey", hiskeyList.get(position - 1));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		hot_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SearchActivity.this, SearchNewResultActivity.class);
				Bundle bundle = new Bundle();
				// The grid has no header, so position indexes hotkeyList directly, unlike the
				// history list.
				bundle.putString("searchkey", hotkeyList.get(position));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			// The reply goes through FastJsonUtil.getResult first, and the returned text is parsed
			// as a SearchBean. If parsing yields null, the adapters are left untouched but the
			// dialog is still hidden.
			searchbean = JSON.parseObject(FastJsonUtil.getResult(response, SearchActivity.this), SearchBean.class);

			if (searchbean != null) {
				hotkeyList = searchbean.getHotKeys();
				hiskeyList = searchbean.getSearchKeys();

				// If history comes back null or empty, an empty adapter replaces the one set
				// earlier so old entries are no longer shown.
				if (hiskeyList != null && !hiskeyList.equals("") && hiskeyList.size() > 0) {
					hisAdapter = new HisAdapter(SearchActivity.this, hiskeyList);
					his_listview.setAdapter(hisAdapter);
				} else {
					hiskeyList = new ArrayList<String>();
					hisAdapter = new HisAdapter(SearchActivity.this, hiskeyList);
					his_listview.setAdapter(hisAdapter);
				}

				// Hot keys follow the same rule: a null or empty list becomes a fresh empty list,
				// so the grid and its item clicks see a non-null hotkeyList.
				if (hotkeyList != null && !hotkeyList.equals("") && hotkeyList.size() > 0) {
					hotAdapter = new HotAdapter(SearchActivity.this, hotkeyList);
					hot_gv.setAdapter(hotAdapter);
				} else {
					hotkeyList = new ArrayList<String>();
					hotAdapter = new HotAdapter(SearchActivity.this, hotkeyList);
					hot_gv.setAdapter(hotAdapter);
				}
			}
			MyApplication.hideProgressDialog();
		}
	};

	private Response.Listener<String> deletelistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			// Status is compared as the string "200". Any other status with a parsed result shows
			// the server message, and a null result shows no toast.
			if (baseresult != null && "200".equals(baseresult.getStatus())) {
				// A new empty list and adapter replace the old ones, so the cleared history
				// disappears and item clicks index the empty list.
				hiskeyList = new ArrayList<String>();
				hisAdapter = new HisAdapter(SearchActivity.this, hiskeyList);
				his_listview.setAdapter(hisAdapter);
				Toast.makeText(SearchActivity.this, "清除成功!", Toast.LENGTH_SHORT).show();
			} else if (baseresult != null) {
				Toast.makeText(SearchActivity.this, StringUtil.removeNull(baseresult.getMessage()), Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};

	/**
	 * Adapter for the history list. It keeps the caller's list reference rather than copying it,
	 * so the list passed in must be the one the item clicks index.
	 */
	class HisAdapter extends BaseAdapter {
		private List<String> mList;

		public HisAdapter(Context content, List<String> list) {
			mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A null convertView means no recycled row is available, so adapter_his is inflated;
			// otherwise the recycled row is refilled with the text for position.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_his, parent, false);
			}

			TextView his = ViewHolder.get(convertView, R.id.tv);
			his.setText(StringUtil.removeNull(mList.get(position)));

			return convertView;
		}
	}

	/**
	 * Works the same as HisAdapter but inflates adapter_hot for the hot-keyword grid cells.
	 */
	class HotAdapter extends BaseAdapter {
		private List<String> mList;

		public HotAdapter(Context content, List<String> list) {
			mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_hot, parent, false);
			}

			TextView his = ViewHolder.get(convertView, R.id.tv);
			his.setText(StringUtil.removeNull(mList.get(position)));

			return convertView;
		}
	}

}
