/*
 * Shows search results for the keyword in the "searchkey" extra, one page at a time, in the single
 * category set by the integer "type" extra. onCreate binds the views, then initView picks the
 * title and an adapter over the shared result_list. Only then is the first request sent, because
 * the response listener notifies that adapter. initData asks
 * RepositoryService.searchService.searchMorePoiInfo for a page, and the listener parses the reply
 * into result_list and refreshes the list. Pulling down reloads page 1, pulling up asks for the
 * next page, and tapping a row opens that category's detail screen with the row's id.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.adapter.JDAdapter;
import com.velnotro.env.adapter.LXAdapter;
import com.velnotro.env.adapter.MDDAdapter;
import com.velnotro.env.adapter.MPAdapter;
import com.velnotro.env.adapter.MSAdapter;
import com.velnotro.env.adapter.SearchMoreAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.YJAdapter;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreActivity extends BaseActivity {
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.delet_tv)
	TextView delet_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	PopupWindow popupWindow;
	@Bind(R.id.ly)
	LinearLayout ly;
	SearchMoreAdapter searchmoreAdapter;
	List<Tag> mTags1;
	@Bind(R.id.search_more_listview)
	PullToRefreshListView search_more_listview;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.info_tv)
	TextView info_tv;
	String searchkeys = "";
	@Bind(R.id.no_value)
	TextView no_value;
	private MDDAdapter jingdAdapter;
	//适配器
	private MSAdapter msAdapter;
	private JDAdapter jdAdapter;
	private CGAdapter cgAdapter;
	private MPAdapter mpAdapter;
	private LXAdapter lxAdapter;
	private YJAdapter yjAdapter;
	private ListView search_morelistview;
	/**
	 * Page the next request asks for. Pull-down resets it to 1 and pull-up adds one. The listener
	 * reads this field, not the request's argument, to decide whether to clear result_list.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * Category code from the intent. Only 1, 2, 4, 5, 6, 9 and 10 get a title, an adapter and a
	 * click target, so any other value leaves the list with no adapter.
	 */
	int type = 0;
	@Bind(R.id.select_tv)
	TextView select_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	String daynum = "";
	/**
	 * The one list shared by whichever adapter initView creates. It is cleared and appended to in
	 * place, and row clicks index into it.
	 */
	private List<SearchInfo> result_list = new ArrayList<SearchInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_more);
		ButterKnife.bind(this);
		initView();
		bindListener();
		initData("", "", pageNo);
	}

	// 初始化数据
	private void initData(String daynum, String themeTags, int pageNo) {
		// Shown here and hidden at the end of the listener, once per request.
		MyApplication.showProgressDialog(this);
		// The keyword is read from the intent again on each request, so every page and every
		// reload searches the same text.
		searchkeys = StringUtil.removeNull(getIntent().getStringExtra(
				"searchkey"));
		RepositoryService.searchService.searchMorePoiInfo(
				MyApplication.getTokenServer(), MyApplication.deviceToken,
				searchkeys, type, MyApplication.lng, MyApplication.lat, pageNo,
				pageSize, listener);
	}

	/**
	 * Runs for each page reply. It only adds rows, so an empty later page keeps what earlier pages
	 * loaded.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// A first page replaces the list the adapters are bound to
			if (pageNo == 1) {
				result_list.clear();
			}
			List<SearchInfo> list = JSON.parseArray(
					FastJsonUtil.getResult(response, SearchMoreActivity.this),
					SearchInfo.class);
			if (null != list && list.size() > 0) {
				// Counts only this reply: after two pages of 10 rows each, it shows 10, not 20.
				info_tv.setText("共" + list.size() + "条结果，展开筛选条件");
				result_list.addAll(list);
				search_more_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				// Only the adapter created for this type exists, so the same type code selects it
				// here. onRefreshComplete ends the pull indicator started by the gesture.
				switch (type) {
				case 1:
					jingdAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 2:
					lxAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 4:
					msAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 5:
					jdAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 6:
					mpAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 9:
					yjAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				case 10:
					cgAdapter.notifyDataSetChanged();
					search_more_listview.onRefreshComplete();
					break;
				}
			} else {
				// The empty notice shows only when nothing has been loaded at all. An empty page 2
				// after a full page 1 leaves those 10 rows visible.
				if (null == result_list || result_list.size() == 0) {
					search_more_listview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				// Called on this path too, so the pull indicator stops even when nothing new
				// arrived.
				search_more_listview.onRefreshComplete();
			}
			MyApplication.hideProgressDialog();
		}
	};

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		type = getIntent().getIntExtra("type", 0);
		
		// BOTH enables pull-down and pull-up, which feed the two refresh callbacks set in
		// bindListener.
		search_more_listview.setMode(PullToRefreshBase.Mode.BOTH);
		// The inner ListView is kept for its header count in the item click handler.
		search_morelistview = search_more_listview.getRefreshableView();
		registerForContextMenu(search_morelistview);
		switch (type) {
		case 1:
			center_tv.setText("景点");
			// Every adapter receives result_list, so after notifyDataSetChanged it shows the
			// listener's in-place clear and addAll.
			jingdAdapter = new MDDAdapter(this,result_list);
			search_more_listview.setAdapter(jingdAdapter);
			break;
		case 2:
			center_tv.setText("行程");
			lxAdapter = new LXAdapter(this,result_list);
			search_more_listview.setAdapter(lxAdapter);
			break;
		case 4:
			center_tv.setText("美食");
			msAdapter = new MSAdapter(this,result_list);
			search_more_listview.setAdapter(msAdapter);
			break;
		case 5:
			center_tv.setText("酒店");
			jdAdapter = new JDAdapter(this,result_list);
			search_more_listview.setAdapter(jdAdapter);
			break;
		case 6:
			center_tv.setText("门票");
			mpAdapter = new MPAdapter(this,result_list);
			search_more_listview.setAdapter(mpAdapter);
			break;
		case 9:
			center_tv.setText("游记");
			yjAdapter = new YJAdapter(this,result_list);
			search_more_listview.setAdapter(yjAdapter);
			break;
		case 10:
			center_tv.setText("餐馆");
			cgAdapter = new CGAdapter(this,result_list);
			search_more_listview.setAdapter(cgAdapter);
			break;
		}
	}

	private void bindListener() {
		search_more_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Reset before the request so the listener clears result_list when page 1 arrives.
				pageNo = 1;
				initData("", "", pageNo);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Incremented before the request, and the listener then appends; with pageSize 10,
				// pageNo 2 adds rows 11 to 20.
				pageNo++;
				initData("", "", pageNo);
			}
		});
		// 返回
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		search_more_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the inner ListView's header rows. With one header, a tap on the
				// first result arrives as 1 and becomes index 0. Taps outside result_list's range
				// are ignored.
				position -= search_morelistview.getHeaderViewsCount();
				if (position < 0 || position >= result_list.size()) {
					return;
				}

				switch (type) {
				case 1:
					// Each case opens its category's detail screen and passes the row's id under a
					// key specific to that case. The scenic and restaurant cases also pass the
					// row's name.
					Intent jdintent = new Intent(SearchMoreActivity.this,ScenicDetailsSp6Activity.class);
					// position, less the header rows, is used as an index into result_list, so the list rows and
					// this list must stay in the same order.
					String scenicId = StringUtil.removeNull(result_list.get(position).getId());
					jdintent.putExtra("scenicId",scenicId);
					jdintent.putExtra("scenicName",StringUtil.removeNull(result_list.get(position).getName()));
					jdintent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
					startActivity(jdintent);
					break;
				case 2:
					Intent xcintent = new Intent(SearchMoreActivity.this,TravelDetailsActivity.class);
					xcintent.putExtra("routeid", StringUtil
							.removeNull(result_list.get(position).getId()));
					xcintent.putExtra("fromactivity", "public");
					startActivity(xcintent);
					break;
				case 4:
					Intent msintent = new Intent(SearchMoreActivity.this,FoodDetailsActivity.class);
					String foodno = StringUtil
							.removeNull(result_list.get(position).getId());
					msintent.putExtra("foodno", foodno);
					startActivity(msintent);
					break;
				case 5:
					Intent jdintent2 = new Intent(SearchMoreActivity.this,HotelDetailsActivity.class);
					String hotelId = StringUtil
					.removeNull(result_list.get(position).getId());
					jdintent2.putExtra("hotelId",hotelId);
					startActivity(jdintent2);
					break;
				case 6:
					Intent mpintent = new Intent(SearchMoreActivity.this,TicketDetailsActivity.class);
					String sceneryId = StringUtil.removeNull(result_list.get(position).getId());
					mpintent.putExtra("sceneryId",sceneryId);
					startActivity(mpintent);
					break;
				case 9:
					Intent yjintent = new Intent(SearchMoreActivity.this,TravelsViewActivity.class);
					yjintent.putExtra("notesId",StringUtil.removeNull(result_list.get(position).getId()));
					yjintent.putExtra("isPublish",true);
					startActivity(yjintent);
					break;
				case 10:
					Intent cgintent = new Intent(SearchMoreActivity.this,RestRantDetailsActivity.class);
					cgintent.putExtra("restaurantno",StringUtil.removeNull(result_list.get(position).getId()));
					cgintent.putExtra("name",StringUtil.removeNull(result_list.get(position).getName()));
					startActivity(cgintent);
					break;
				default:
					break;
				}

			}
		});
	}
}
