/*
 * Lets the user type a keyword, sends it to the Baidu map suggestion search, lists the matches
 * with the keyword highlighted, and returns the tapped match's latitude and longitude to the
 * caller with RESULT_OK. onCreate binds the views, then initOther creates the search client and an
 * empty adapter, and bindListener wires the text box, the cancel and search buttons and the list
 * clicks. Results arrive later in onGetSuggestionResult, which rebuilds both the list and the
 * adapter. onDestroy releases the search client.
 */
package com.velnotro.env.activity.sp7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 搜索位置页面
 * 
 */
public class SearchPostionActivity extends Activity implements
		OnGetSuggestionResultListener {
	// 搜索框搜索
	@Bind(R.id.sh)
	EditText sh;
	/**
	 * Shown in place of the list when a search returns no suggestion list.
	 */
	@Bind(R.id.no_value)
	TextView no_value;
	/**
	 * Closes the page; it is visible only while the search box is empty.
	 */
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;
	/**
	 * Starts the search; it is visible only while the search box has text, so exactly one of these
	 * two buttons shows.
	 */
	@Bind(R.id.search_tv)
	TextView search_tv;
	// 列表
	@Bind(R.id.m_listview)
	PullToRefreshListView m_listview;
	/**
	 * Created in initOther with this activity as its result listener, and destroyed in onDestroy.
	 */
	private SuggestionSearch mSuggestionSearch = null;
	/**
	 * Replaced on each result, and item clicks read from this field, so it must stay the list the
	 * current adapter shows.
	 */
	private List<SuggestionInfo> suggest;// 推荐数据
	private MyPoiAdapter sugAdapter;// 推荐adapter

	/**
	 * Still empty when initOther builds the first adapter, so that adapter highlights nothing; the
	 * search click overwrites it.
	 */
	String searchkey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position);
		// Views must be bound before initOther and bindListener run, because both use the bound
		// fields.
		ButterKnife.bind(this);
		initOther();
		bindListener();
	}

	private void initOther() {
		// Pull gestures are switched off, so the list only shows search results.
		m_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);

		suggest = new ArrayList<SuggestionInfo>();
		sugAdapter = new MyPoiAdapter(this, suggest, searchkey);
		m_listview.setAdapter(sugAdapter);
	}

	private void bindListener() {
		sh.requestFocus();
		// 搜索列表点击事件
		m_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The code takes position minus one as the data index, assuming one header row
				// ahead of the data: tapping row 1 reads suggest[0]. A suggestion without a point
				// is ignored and the page stays open.
				if (suggest.get(position - 1).pt == null) {
					return;
				}
				double lat = suggest.get(position - 1).pt.latitude;
				double lng = suggest.get(position - 1).pt.longitude;
				Intent intent = new Intent();
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				// The caller gets the coordinates as doubles under the keys "lat" and "lng".
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
		// 搜索栏输入监听
		sh.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any text, even a single space, shows the search button and hides cancel; an
				// empty box does the reverse.
				if (s.toString() != null && !"".equals(s.toString())) {
					search_tv.setVisibility(View.VISIBLE);
					cancle_tv.setVisibility(View.GONE);
				} else {
					search_tv.setVisibility(View.GONE);
					cancle_tv.setVisibility(View.VISIBLE);

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 取消
		cancle_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 搜索
		search_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyword is read when the button is tapped, not while the user types.
				searchkey = sh.getText().toString();
				if (StringUtil.isEmpty(searchkey)) {
					StringUtil.ToastMessage(SearchPostionActivity.this,
							"请输入搜索关键字");
				} else {
					// The request is asynchronous, and its result comes back through
					// onGetSuggestionResult on this activity.
					mSuggestionSearch
							.requestSuggestion((new SuggestionSearchOption())
									.keyword(searchkey).city(""));
				}

			}
		});

	}

	/**
	 * Renders each suggestion as a name line and a city plus district line, and colors matches of
	 * seakey in orange. seakey is fixed when the adapter is built, so each search needs a new
	 * adapter.
	 */
	public class MyPoiAdapter extends BaseAdapter {

		private Context mContext;
		private List<SuggestionInfo> mList;

		private String seakey = "";

		public MyPoiAdapter(Context mContext, List<SuggestionInfo> mList,
				String seakey) {
			this.mContext = mContext;
			this.mList = mList;
			this.seakey = seakey;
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
			// A recycled row is reused, and a row layout is inflated only when none is passed in.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_mypoi, null);
			}
			MyTextView name = (MyTextView) ViewHolder.get(convertView,
					R.id.name);
			MyTextView address = (MyTextView) ViewHolder.get(convertView,
					R.id.address);

			name.setSpecifiedTextsColor(
					StringUtil.removeNull(mList.get(position).key),
					seakey, Color.parseColor("#FF8800"));
			// The address line is the city followed directly by the district, each run through
			// StringUtil.removeNull before they are joined.
			address.setSpecifiedTextsColor(
					StringUtil.removeNull(mList.get(position).city)
							+ StringUtil.removeNull(mList.get(position).district),
					seakey, Color.parseColor("#FF8800"));
			return convertView;
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {
		// A null result or a null suggestion list shows the no-result text. A non-null empty list
		// falls through and shows an empty list instead.
		if (res == null || res.getAllSuggestions() == null) {
			m_listview.setVisibility(View.GONE);
			no_value.setVisibility(View.VISIBLE);
			return;
		}
		m_listview.setVisibility(View.VISIBLE);
		no_value.setVisibility(View.GONE);
		// A new list is built rather than clearing the old one, and the click handler reads this
		// new field.
		suggest = new ArrayList<SuggestionInfo>();
		// Null entries are skipped, so adapter positions match indexes in suggest.
		for (SuggestionInfo info : res.getAllSuggestions()) {
			if (info != null) {
				suggest.add(info);
			}
		}
		// Highlighting uses the box's current text, which can differ from searchkey if the user
		// edited the text after tapping search.
		sugAdapter = new MyPoiAdapter(SearchPostionActivity.this, suggest, sh.getText().toString());
		m_listview.setAdapter(sugAdapter);
		sugAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// The search client is released before the activity's own teardown.
		mSuggestionSearch.destroy();
		super.onDestroy();
	}
}
