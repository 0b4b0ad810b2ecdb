/*
 * Searches points of interest for a key passed in the launching intent, lets the user tick results
 * into the trip selection kept in the static TripHepler.selectPoiList, and shows that selection in
 * a horizontal strip. onCreate binds the views, builds both adapters, sends one search request and
 * then wires the listeners. The response listener appends the parsed results to the list the row
 * adapter shares and switches between the list and the no-data text. Ticking adds a
 * MyTripRouteDayOrPoi for TripHepler.daynum, while unticking or removing from the strip deletes by
 * poi id and clears the row's select flag, keeping both views in step. Save posts a TripEditEvent
 * only when the selection is non-empty; both save and cancel close the screen without clearing the
 * selection.
 */
package com.velnotro.env.trip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.FragmentGroupActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.events.TripEditEvent;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.trip.adapter.MyTripSearchListAdapter;
import com.velnotro.env.trip.adapter.SelectPoiAdapter;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.trip.helper.TripHepler;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectSearchActivity extends Activity {
	@Bind(R.id.pListview)
	PullToRefreshListView pListview;
	private ListView actListView;
	@Bind(R.id.select_poi_rv)
	RecyclerView select_poi_rv;
	@Bind(R.id.nodata_tv)
	TextView nodata_tv;
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;
	@Bind(R.id.save_tv)
	TextView save_tv;

	private MyTripSearchListAdapter mAdapter;
	/**
	 * The same list instance is handed to mAdapter, so results are appended in place rather than
	 * replaced.
	 */
	List<SearchInfo> list = new ArrayList<SearchInfo>();
	/**
	 * Nothing in this class changes pageNo, so only the first page of pageSize results (10) is
	 * ever requested.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	String searchkeys = "";
	private final int type = 90;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trip_search_scenic_list);
		// Binding must come before initView, which dereferences the bound fields, and initView
		// must run before bindListener, which sets listeners on the adapters it creates.
		ButterKnife.bind(this);
		this.initView();
		// The request is sent before listeners are wired, but Volley delivers its response on the
		// main thread, so it is handled only after onCreate has returned.
		initData();

		bindListener();
	}

	private void initView() {
		// Pull-to-refresh is switched off, which fits the single page this screen loads.
		pListview.setMode(PullToRefreshBase.Mode.DISABLED);
		// The inner ListView is what holds the adapter and receives item clicks.
		actListView = pListview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new MyTripSearchListAdapter(this, list);
		actListView.setAdapter(mAdapter);

		LinearLayoutManager ln = new LinearLayoutManager(this);
		ln.setOrientation(LinearLayoutManager.HORIZONTAL);
		select_poi_rv.setLayoutManager(ln);

		// The strip adapter wraps the shared TripHepler.selectPoiList itself, so selections made
		// before this screen opened appear at once, and every add or delete here shows after
		// notifyDataSetChanged.
		dnAadapter = new SelectPoiAdapter(TripHepler.selectPoiList);
		select_poi_rv.setAdapter(dnAadapter);

	}

	private void initData() {
		// The query comes from the "searchkey" extra, passed through StringUtil.removeNull.
		searchkeys = StringUtil.removeNull(getIntent().getStringExtra("searchkey"));
		MyApplication.showProgressDialog(this);
		RepositoryService.searchService.searchMorePoiInfo(MyApplication.getTokenServer(), MyApplication.deviceToken,
				searchkeys, type, MyApplication.lng, MyApplication.lat, pageNo, pageSize, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// Only the result part extracted by FastJsonUtil.getResult is parsed into SearchInfo
			// items; a null parse leaves the list unchanged, but the adapter is still refreshed.
			List<SearchInfo> _list = JSON.parseArray(FastJsonUtil.getResult(response, SelectSearchActivity.this),
					SearchInfo.class);
			if (_list != null) {
				list.addAll(_list);
			}
			mAdapter.notifyDataSetChanged();
			// Visibility follows the accumulated list: a first response with zero items hides the
			// list and shows nodata_tv.
			if (list != null && list.size() > 0) {
				actListView.setVisibility(View.VISIBLE);
				nodata_tv.setVisibility(View.GONE);
			} else {
				actListView.setVisibility(View.GONE);
				nodata_tv.setVisibility(View.VISIBLE);
			}
		}
	};

	SelectPoiAdapter dnAadapter;

	private void bindListener() {
		cancle_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The adapter reports the clicked CheckBox and the row position in list, with no header
		// offset.
		mAdapter.setOnClickListener(new MyTripSearchListAdapter.onClickListener() {
			@Override
			public void onClick(View v, int position) {
				SearchInfo obj = list.get(position);
				MyTripRouteDayOrPoi mRdp = new MyTripRouteDayOrPoi();
				mRdp.setDaynum(TripHepler.daynum);
				mRdp.setpDaynum(TripHepler.daynum);
				mRdp.setDayOrPoi(1);
				mRdp.setLat(obj.getLat());
				mRdp.setLng(obj.getLng());
				mRdp.setPoino(obj.getId());
				mRdp.setPoiname(obj.getName());
				mRdp.setPoitype("Scenic");
				// The flag is true only when the destination value, run through removeNull, reads
				// "1".
				mRdp.setDestination(StringUtil.removeNull(obj.getDestination()).equals("1") ? true : false);
				CheckBox cb = (CheckBox) v;
				// The checkbox state after the click decides whether the entry is added to or
				// deleted from the shared selection.
				if (cb.isChecked()) {
					TripHepler.selectPoiList.add(mRdp);
					// Mirroring the tick in the row's select flag lets the row adapter redraw the
					// checkbox correctly.
					list.get(position).setSelect(true);
				} else {
					if (TripHepler.selectPoiList != null) {
						list.get(position).setSelect(false);
						// Removal goes by poi id through the list's iterator, so it does not
						// depend on the freshly built mRdp being the stored object.
						TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getId());
					}
				}
				dnAadapter.notifyDataSetChanged();
			}
		});

		// Removing from the strip deletes the entry from the shared list, then unticks every
		// search row with the same id, so both views agree.
		dnAadapter.setOnRemoveListener(new SelectPoiAdapter.onRemoveListener() {
			@Override
			public void onRemove(View v, Object data) {
				MyTripRouteDayOrPoi obj = (MyTripRouteDayOrPoi) data;
				TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getPoino());
				dnAadapter.notifyDataSetChanged();

				for (int i = 0; i < list.size(); i++) {
					SearchInfo d = list.get(i);
					if (d.getId().equals(obj.getPoino())) {
						list.get(i).setSelect(false);
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		});

		save_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Subscribers hear about an addition only when something is selected; with an
				// empty selection the screen just closes.
				if (TripHepler.selectPoiList != null && TripHepler.selectPoiList.size() > 0) {
					TripEditEvent event = new TripEditEvent();
					event.setAdd(true);
					EventBus.getDefault().post(event);
				}
				finish();
			}
		});

		// A row tap, as opposed to a checkbox tap, opens the detail page for that result.
		actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (list.size() > 0) {
					// the pull-to-refresh list puts a header view at position 0
					SearchInfo obj = list.get(position - 1);
					Intent intent = new Intent(SelectSearchActivity.this, FragmentGroupActivity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					// Destination 1 opens the destination detail page and any other value the
					// scenic detail page; this test compares the value directly, unlike the string
					// check used for setDestination.
					if (obj.getDestination()==1) {
						intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
					} else {
						intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");

					}
					startActivity(intent);
				}
			}
		});
	}

}
