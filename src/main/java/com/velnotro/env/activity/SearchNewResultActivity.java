/*
 * Shows keyword search results as category sections stacked in one container. onCreate binds
 * views, wires the text box and buttons, then sends one search request for the keyword taken from
 * the "searchkey" extra. The response listener parses a SearchBean, inflates one section per part
 * that has results, and picks an adapter and heading from the part's type code. A section whose
 * part reports more results gets a link to SearchMoreActivity for that type. Searching again
 * starts a new instance with the edited keyword and finishes the current one.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.adapter.JDAdapter;
import com.velnotro.env.adapter.LXAdapter;
import com.velnotro.env.adapter.MDDAdapter;
import com.velnotro.env.adapter.MPAdapter;
import com.velnotro.env.adapter.MSAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.YJAdapter;
import com.velnotro.env.searchbean.ItemsBean;
import com.velnotro.env.searchbean.SearchBean;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchNewResultActivity extends BaseActivity {

	@Bind(R.id.sh)
	EditText sh;
	@Bind(R.id.search_tv)
	TextView search_tv;
	@Bind(R.id.lv_ly)
	LinearLayout ll;
	@Bind(R.id.tv_noresult)
	TextView tv_noresult;
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;

	/**
	 * Each response replaces searchbean, itemslist and searchInfoList, so their initial empty
	 * values only matter before the first response.
	 */
	SearchBean searchbean = new SearchBean();
	List<ItemsBean> itemslist = new ArrayList<ItemsBean>();
	List<SearchInfo> searchInfoList = new ArrayList<SearchInfo>();

	/**
	 * Each adapter field is overwritten whenever a section of its type is built, so only the last
	 * section of a type stays referenced here.
	 */
	private MDDAdapter jigdAdapter;
	private LXAdapter lxAdapter;
	private MSAdapter msAdapter;
	private JDAdapter jdAdapter;
	private MPAdapter mpAdapter;
	private YJAdapter yjAdapter;
	private CGAdapter cgAdapter;

	/**
	 * searchkeys is the keyword sent in the request and passed to adapters and the more screen;
	 * keys is the starting keyword the text watcher compares against.
	 */
	String searchkeys = "";
	String keys = "";

	/**
	 * Only page 1 with 30 items is requested; neither value changes anywhere in this class.
	 */
	int pageNo = 1;
	int pageSize = 30;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// bindLister must run before initData: setText in initData then fires the watcher with
		// text equal to keys, so the cancel button shows instead of search.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsearch_result);
		ButterKnife.bind(this);
		initView();
		bindLister();
		initData();
	}

	private void initData() {
		// The progress dialog shown here is hidden at the end of the listener's onResponse.
		MyApplication.showProgressDialog(this);
		// Reads the same "searchkey" extra that search_tv and jumpMoreActivity write.
		searchkeys = StringUtil.removeNull(getIntent().getStringExtra(
				"searchkey"));
		sh.setText(searchkeys);
		// Sends token, device token, keyword, the stored longitude and latitude, and paging; the
		// reply arrives in listener.
		RepositoryService.searchService.searchScenicInfo(
				MyApplication.getTokenServer(), MyApplication.deviceToken,
				searchkeys, MyApplication.lng, MyApplication.lat, pageNo,
				pageSize, listener);

	}

	private void bindLister() {
		// keys starts as the launch keyword and is cleared by the watcher after the first edit.
		keys = StringUtil.removeNull(getIntent().getStringExtra("searchkey"));
		sh.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Non-empty text equal to keys shows cancel; different text clears keys and shows
				// search; empty text shows cancel.
				if (s.toString() != null && !"".equals(s.toString())) {
					if (s.toString().equals(keys)) {
						search_tv.setVisibility(View.GONE);
						cancle_tv.setVisibility(View.VISIBLE);
					} else {
						// Because keys is cleared, returning to the original text keeps search
						// visible. For example, start "beach", type "beachx", then delete the "x":
						// keys is already "", so search stays shown.
						keys="";
						search_tv.setVisibility(View.VISIBLE);
						cancle_tv.setVisibility(View.GONE);
					}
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

		cancle_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Also finishes the SearchActivity held in its static field when one is set, so
				// cancel closes both screens.
				if (SearchActivity.searchActivity != null) {
					SearchActivity.searchActivity.finish();
				}
				finish();
			}
		});

		search_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String searchkey = sh.getText().toString();
				// An empty keyword only shows a toast; otherwise a fresh instance replaces this
				// one, so new sections are never appended to old ones.
				if (StringUtil.isEmpty(searchkey)) {
					StringUtil.ToastMessage(SearchNewResultActivity.this,
							"请输入搜索关键字");
				} else {
					Intent intent = new Intent(SearchNewResultActivity.this,
							SearchNewResultActivity.class);
					intent.putExtra("searchkey", searchkey);
					startActivity(intent);
					finish();
				}
			}
		});
	}

	private void initView() {
		tv_noresult.setVisibility(View.GONE);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The text FastJsonUtil.getResult returns for the response is parsed into a
			// SearchBean, replacing the previous one.
			searchbean = JSON.parseObject(
					FastJsonUtil.getResult(response, SearchNewResultActivity.this),
					SearchBean.class);
			// With a null bean no sections are added and the no-result label stays hidden.
			if (searchbean != null) {
				if (searchbean.getPartResults() != null) {
					itemslist = searchbean.getPartResults();
					if (itemslist != null && itemslist.size() > 0) {

						// Parts are processed in list order, and each part with a non-null result
						// list becomes one section below the previous one.
						for (int i = 0; i < itemslist.size(); i++) {
							searchInfoList = itemslist.get(i).getResults();
							if (searchInfoList != null) {
								LinearLayout layout = (LinearLayout) LayoutInflater
										.from(SearchNewResultActivity.this).inflate(
												R.layout.search_item_ly, null);
								TextView tv_name = (TextView) layout
										.findViewById(R.id.tv_name);
								ListView search_list = (ListView) layout
										.findViewById(R.id.search_list);
								LinearLayout see_more = (LinearLayout) layout
										.findViewById(R.id.see_more);
								// Only type codes 1, 2, 4, 5, 6, 9 and 10 get an adapter and
								// heading. Any other code, such as 3, still adds a section with no
								// adapter or heading, and see_more is left as the layout inflates
								// it.
								switch (itemslist.get(i).getType()) {
								case 1:
									// 景点
									jigdAdapter = new MDDAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(jigdAdapter);
									tv_name.setText("景点");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									// Only the value 1 shows the link, and its click passes this
									// case's type code to jumpMoreActivity; any other value hides
									// it.
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(1);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 2:
									// 行程
									lxAdapter = new LXAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(lxAdapter);
									tv_name.setText("行程");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(2);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 4:
									// 美食
									msAdapter = new MSAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(msAdapter);
									tv_name.setText("美食");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(4);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 5:
									// 酒店
									jdAdapter = new JDAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(jdAdapter);
									tv_name.setText("酒店");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(5);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 6:
									// 门票
									mpAdapter = new MPAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(mpAdapter);
									tv_name.setText("门票");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(6);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 9:
									// 游记
									yjAdapter = new YJAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(yjAdapter);
									tv_name.setText("游记");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(9);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								case 10:
									// 餐馆
									cgAdapter = new CGAdapter(
											SearchNewResultActivity.this,
											searchInfoList, searchkeys);
									search_list.setAdapter(cgAdapter);
									tv_name.setText("餐馆");
									WLBUtils.setListViewHeightBasedOnChildren(search_list);
									if (itemslist.get(i).getHasMoreResult() == 1) {
										see_more.setVisibility(View.VISIBLE);
										see_more.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												jumpMoreActivity(10);
											}
										});
									} else {
										see_more.setVisibility(View.GONE);
									}
									break;
								}
								// Runs for every part with a non-null result list, including parts
								// whose type matched no case.
								ll.addView(layout);
							}
						}

					} else {
						// An empty part list, like a null one in the else branch below, shows the
						// no-result label instead of sections.
						tv_noresult.setVisibility(View.VISIBLE);
					}
				} else {
					tv_noresult.setVisibility(View.VISIBLE);
				}
			}
			// Runs after the parsing and section building above have finished.
			MyApplication.hideProgressDialog();
		}
	};

	/**
	 * Passes searchkeys, the keyword of the current request, not any edited text, together with
	 * the section's type code.
	 */
	protected void jumpMoreActivity(int type) {
		Intent intent = new Intent(SearchNewResultActivity.this,
				SearchMoreActivity.class);
		intent.putExtra("searchkey", searchkeys);
		intent.putExtra("type", type);
		startActivity(intent);
	}
}
