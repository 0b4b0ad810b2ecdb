/*
 * Shows the user's hotel or ticket orders in one pull-to-refresh list, swapping the adapter, data
 * list and pull mode when a tab is chosen. isHotel is the state both tabs share. Each reply
 * listener checks it and drops a reply meant for the tab no longer shown, so a slow hotel reply
 * cannot fill the ticket list. Hotel orders arrive in a single request. Ticket orders are paged
 * through pageNo and pageSize: each pull-up fetches the next page and appends it.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.JdOrderAdapter;
import com.velnotro.env.adapter.MpOrderAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.HotelOrder;
import com.velnotro.env.bean.ScenicOrder;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: hotel orders (one list, not paged) and ticket orders (paged, pull up for more) under
 * two tabs; a row opens its order details with the order as JSON in "jsonstr".
 */
public class MyOrdersActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	TextView hotel_tab;
	TextView ticket_tab;
	PullToRefreshListView order_listview;
	TextView no_value;

	List<HotelOrder> jdList = new ArrayList<HotelOrder>();
	List<ScenicOrder> mpList = new ArrayList<ScenicOrder>();
	JdOrderAdapter jdAdapter;
	MpOrderAdapter mpAdapter;
	/** true while the hotel tab is shown */
	boolean isHotel = true;
	/**
	 * Ticket page to fetch next, counting from 1; it is reset to 1 whenever the ticket tab is
	 * opened.
	 */
	int pageNo = 1;
	/**
	 * Rows requested per ticket page.
	 */
	int pageSize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_orders);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		hotel_tab = (TextView) findViewById(R.id.hotel_tab);
		ticket_tab = (TextView) findViewById(R.id.ticket_tab);
		order_listview = (PullToRefreshListView) findViewById(R.id.order_listview);
		no_value = (TextView) findViewById(R.id.no_value);
		center_tv.setText("我的订单");
		jdAdapter = new JdOrderAdapter(this, jdList);
		mpAdapter = new MpOrderAdapter(this, mpList);
		// Listeners are bound before showHotel, so the first load already has its tab and row
		// handlers in place.
		bindListener();
		showHotel();
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		hotel_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showHotel();
			}
		});
		ticket_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTicket();
			}
		});
		order_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				initTicketHttp();
			}
		});
		order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts the pull-to-refresh header row
				if (isHotel) {
					HotelOrder obj = jdList.get(position - 1);
					Intent intent = new Intent(MyOrdersActivity.this, JdOrdersDetailsActivity.class);
					// The whole order is passed as a JSON string, so the details screen has it
					// without a further request.
					intent.putExtra("jsonstr", JSON.toJSONString(obj));
					intent.putExtra("hotelId", StringUtil.removeNull(obj.hotelId));
					intent.putExtra("source", obj.source);
					startActivity(intent);
				} else {
					ScenicOrder obj = mpList.get(position - 1);
					Intent intent = new Intent(MyOrdersActivity.this, MpOrdersDetailsActivity.class);
					intent.putExtra("jsonstr", JSON.toJSONString(obj));
					startActivity(intent);
				}
			}
		});
	}

	private void showHotel() {
		isHotel = true;
		hotel_tab.setSelected(true);
		ticket_tab.setSelected(false);
		// The hotel list is not paged, so pulling is switched off.
		order_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		order_listview.setAdapter(jdAdapter);
		// The list is emptied before the request because the listener appends to it; without this,
		// opening the tab twice would show every order twice.
		jdList.clear();
		jdAdapter.notifyDataSetChanged();
		MyApplication.showProgressDialog(this);
		RepositoryService.hotelService.orderList(MyApplication.getTokenServer(), jdListener);
	}

	private void showTicket() {
		isHotel = false;
		hotel_tab.setSelected(false);
		ticket_tab.setSelected(true);
		// Only pull-up from the end is enabled; the pull-down handler does nothing.
		order_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		order_listview.setAdapter(mpAdapter);
		mpList.clear();
		mpAdapter.notifyDataSetChanged();
		// For example, after pages 1 to 3 were loaded, reopening the tab starts again at page 1
		// with an empty list.
		pageNo = 1;
		initTicketHttp();
	}

	private void initTicketHttp() {
		MyApplication.showProgressDialog(this);
		// orderStatus 0: orders in every state
		RepositoryService.orderService.getMyOrders(MyApplication.getTokenServer(), 0, pageNo, pageSize, mpListener);
	}

	private Response.Listener<String> jdListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The dialog is closed before the tab check, so a reply that gets dropped still ends
			// the loading state.
			MyApplication.hideProgressDialog();
			List<HotelOrder> list = JSON.parseArray(FastJsonUtil.getResult(response, MyOrdersActivity.this), HotelOrder.class);
			// a reply for a tab no longer shown is dropped
			if (!isHotel) {
				return;
			}
			// A null parse result leaves the list as it was, and the empty-state view is then
			// decided by the rows already loaded.
			if (list != null) {
				jdList.addAll(list);
				jdAdapter.notifyDataSetChanged();
			}
			showNoValue(jdList);
			order_listview.onRefreshComplete();
		}
	};

	private Response.Listener<String> mpListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<ScenicOrder> list = JSON.parseArray(FastJsonUtil.getResult(response, MyOrdersActivity.this), ScenicOrder.class);
			if (isHotel) {
				return;
			}
			if (list != null) {
				// Pages are appended: with pageSize 20 and replies of 20, 20 and 5 rows, the list
				// holds 45.
				mpList.addAll(list);
				mpAdapter.notifyDataSetChanged();
			}
			showNoValue(mpList);
			order_listview.onRefreshComplete();
		}
	};

	private void showNoValue(List<?> list) {
		// An empty list hides the list view and shows the no-data text in its place.
		if (list.size() > 0) {
			order_listview.setVisibility(View.VISIBLE);
			no_value.setVisibility(View.GONE);
		} else {
			order_listview.setVisibility(View.GONE);
			no_value.setVisibility(View.VISIBLE);
		}
	}
}
