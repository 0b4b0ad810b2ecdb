/*
 * Lists the user's saved collection as MyTripWish entries, lets the user tick the Scenic wrapped
 * in each into the static TripHepler.selectPoiList, and shows that selection in a horizontal
 * strip. onCreate binds and styles the views, builds both adapters, requests one page of the
 * collection and then wires the listeners. The response listener appends the parsed wishes and
 * switches between the list and the no-data text. Ticks, unticks and strip removals update both
 * the shared list, matching by poi id, and the select flag stored on each wrapped Scenic. Save
 * posts a TripEditEvent only when the selection is non-empty, then closes; this screen has no
 * cancel button.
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
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.custom.HeaderWidget;
import com.velnotro.env.events.TripEditEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.trip.adapter.MyTripScenicListAdapter;
import com.velnotro.env.trip.adapter.SelectPoiAdapter;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.trip.bean.MyTripWish;
import com.velnotro.env.trip.helper.TripHepler;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectWishActivity extends Activity {
	@Bind(R.id.header)
	HeaderWidget header;
	@Bind(R.id.pListview)
	PullToRefreshListView pListview;
	private ListView actListView;
	@Bind(R.id.select_poi_rv)
	RecyclerView select_poi_rv;
	@Bind(R.id.nodata_tv)
	TextView nodata_tv;
	@Bind(R.id.save_tv)
	TextView save_tv;

	private MyTripScenicListAdapter mAdapter;
	/**
	 * The same list instance is given to mAdapter, so each response is appended in place.
	 */
	List<MyTripWish> list = new ArrayList<MyTripWish>();
	/**
	 * pageNo is never advanced, so only the first page of 10 collection entries is fetched.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Fixed type argument sent with the collection request.
	 */
	private final int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trip_mywish_scenic_list);
		// Bind first, because initView styles the header and other bound views; bindListener must
		// follow initView, which creates both adapters.
		ButterKnife.bind(this);
		this.initView();
		initData();

		bindListener();
	}

	private void initView() {

		// The header is restyled in code: white background, left icon, title colour and the title
		// text.
		header.getWidget_header_rl().setBackgroundResource(R.color.white);

		header.getLeftImg().setImageResource(R.drawable.ty_lb_xz);
		header.getNaviTv().setTextColor(getResources().getColor(R.color.word3_color));
		header.getNaviTv().setText("心愿");

		// Pull-to-refresh is disabled, in line with loading a single page.
		pListview.setMode(PullToRefreshBase.Mode.DISABLED);
		actListView = pListview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new MyTripScenicListAdapter(this, list);
		actListView.setAdapter(mAdapter);

		LinearLayoutManager ln = new LinearLayoutManager(this);
		ln.setOrientation(LinearLayoutManager.HORIZONTAL);
		select_poi_rv.setLayoutManager(ln);

		// The strip adapter wraps the shared TripHepler.selectPoiList directly, so selections made
		// elsewhere show here, and the changes made here show up after notifyDataSetChanged.
		dnAadapter = new SelectPoiAdapter(TripHepler.selectPoiList);
		select_poi_rv.setAdapter(dnAadapter);
	}

	/**
	 * The progress dialog shown here is hidden again when the response arrives.
	 */
	private void initData() {
		MyApplication.showProgressDialog(this);
		RepositoryService.systemService.getMyCollection(MyApplication.getTokenServer(), type, pageNo, pageSize,
				listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<MyTripWish> _list = JSON
					.parseArray(FastJsonUtil.getResult(response, SelectWishActivity.this), MyTripWish.class);
			if (_list != null) {
				list.addAll(_list);
			}
			mAdapter.notifyDataSetChanged();
			// An empty accumulated list hides the ListView and shows nodata_tv instead.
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
		mAdapter.setOnClickListener(new MyTripScenicListAdapter.onClickListener() {
			@Override
			public void onClick(View v, int position) {
				// Every field comes from the Scenic returned by getCollection, and the select flag
				// is kept on that Scenic rather than on the wish.
				Scenic obj = list.get(position).getCollection();
				MyTripRouteDayOrPoi mRdp = new MyTripRouteDayOrPoi();
				mRdp.setDaynum(TripHepler.daynum);
				mRdp.setpDaynum(TripHepler.daynum);
				mRdp.setDayOrPoi(1);
				mRdp.setLat(obj.getLat());
				mRdp.setLng(obj.getLng());
				mRdp.setPoino(obj.getId());
				mRdp.setPoiname(obj.getName());
				mRdp.setPoitype("Scenic");
				// Destination is true only when the value, after removeNull, reads "1".
				mRdp.setDestination(StringUtil.removeNull(obj.getDestination()).equals("1") ? true : false);
				CheckBox cb = (CheckBox) v;
				// The checkbox state after the click decides between adding mRdp and deleting by
				// id; mRdp is built either way but is stored only on a tick.
				if (cb.isChecked()) {
					TripHepler.selectPoiList.add(mRdp);
					list.get(position).getCollection().setSelect(true);
				} else {
					if (TripHepler.selectPoiList != null) {
						list.get(position).getCollection().setSelect(false);
						TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getId());
					}
				}
				dnAadapter.notifyDataSetChanged();
			}
		});

		// Strip removal deletes by poi id, then clears the select flag on every wish whose Scenic
		// has that id before refreshing the list.
		dnAadapter.setOnRemoveListener(new SelectPoiAdapter.onRemoveListener() {
			@Override
			public void onRemove(View v, Object data) {
				MyTripRouteDayOrPoi obj = (MyTripRouteDayOrPoi) data;
				TripHepler.iteratorDeleteByPoino(TripHepler.selectPoiList.iterator(), obj.getPoino());
				dnAadapter.notifyDataSetChanged();

				for (int i = 0; i < list.size(); i++) {
					Scenic d = list.get(i).getCollection();
					if (d.getId().equals(obj.getPoino())) {
						list.get(i).getCollection().setSelect(false);
					}
				}
				mAdapter.notifyDataSetChanged();
			}
		});
		save_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The event goes out only when the selection is non-empty; in either case the
				// screen finishes.
				if (TripHepler.selectPoiList != null && TripHepler.selectPoiList.size() > 0) {
					TripEditEvent event = new TripEditEvent();
					event.setAdd(true);
					EventBus.getDefault().post(event);
				}
				finish();
			}
		});
		// A row tap opens the detail page of the wrapped Scenic.
		actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (list.size() > 0) {
					// the pull-to-refresh list puts a header view at position 0
					Scenic obj = list.get(position - 1).getCollection();
					Intent intent = new Intent(SelectWishActivity.this, FragmentGroupActivity.class);
					intent.putExtra("scenicId", StringUtil.removeNull(obj.getId()));
					intent.putExtra("scenicName", StringUtil.removeNull(obj.getName()));
					// The same "1" string test used for setDestination picks the destination page;
					// any other value opens the scenic page.
					if (StringUtil.removeNull(obj.getDestination()).equals("1")) {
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
