/*
 * Shows a tour's equipment checklist as an expandable list grouped by groupname, loading it by the
 * tour id from the launching intent. Each load response is split into one header map per group,
 * plus per-group child lists holding either all items or only items whose ready flag is N. gData
 * and cData, the lists given to the adapter, are refilled from one pair or the other depending on
 * show. Tapping a child toggles its checkbox and sends the new Y/N state; a 200 reply posts a
 * ModulEvent and reloads through the same load listener. A header line shows done/total item
 * counts.
 */
package com.velnotro.env.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.TravelGuardNewAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.base.BaseResultBean;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.events.ModulEvent;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.JsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 行程装备 
 */
public class TravelGuardNewActivity extends BaseActivity {

	ExpandableListView evlistview;

	@Bind(R.id.destinationsearch_expandableListView)
	PullToRefreshExpandableListView mPullexpandableListView;

	private TravelGuardNewAdapter mAdapter;

	/**
	 * groupData and groupDataall hold one header map per group, groupData1 holds headers only for
	 * groups with pending items, and grouplist1 holds every pending item across all groups.
	 */
	private List<Map<String, Object>> groupData = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> groupDataall = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> groupData1 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> groupData2 = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> groupDatano = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> grouplist1 = new ArrayList<Map<String, Object>>();
	List<Map<String, Object>> grouplistall = new ArrayList<Map<String, Object>>();
	/**
	 * Each inner list holds the items of one group; travel_list_no has entries only for groups
	 * that have pending items.
	 */
	private List<List<Map<String, Object>>> travel_list_no = new ArrayList<List<Map<String, Object>>>();
	private List<List<Map<String, Object>>> childData = new ArrayList<List<Map<String, Object>>>();
	private List<List<Map<String, Object>>> travel_list_all = new ArrayList<List<Map<String, Object>>>();
	String ready = "";
	/**
	 * True shows every item and false shows only pending ones; it is read on each reload, so the
	 * chosen view survives a tick.
	 */
	Boolean show = true;
	@Bind(R.id.noshow_tv)
	TextView noshow_tv;
	@Bind(R.id.show_tv)
	TextView show_tv;
	@Bind(R.id.isready)
	TextView isready;
	@Bind(R.id.nodata_tv)
	TextView nodata_tv;
	private String tourid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travelguardnew);
		// Binding must come before initView, which uses the bound list view, and initView must run
		// before initData so the adapter exists when the response arrives.
		ButterKnife.bind(this);
		initView();
		initData();
		bindlistener();
	}

	private void initData() {
		MyApplication.showProgressDialog(this);
		RepositoryService.tripService.getMyTourEuipment(
				MyApplication.getTokenServer(), tourid, listener);
	}

	/**
	 * Passed to the adapter in initView and afterwards only cleared and refilled, never
	 * reassigned, so notifyDataSetChanged works on the same objects.
	 */
	List<Map<String, Object>> gData = new ArrayList<Map<String, Object>>();
	List<List<Map<String, Object>>> cData = new ArrayList<List<Map<String, Object>>>();

	/**
	 * Handles both the first load and each reload after a tick; the state lists are cleared
	 * before each response is applied, so nothing here is appended twice.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResultBean<List<Map<String, Object>>> bjb = JsonUtil
					.convertListMap(response, Map.class,
							TravelGuardNewActivity.this);
			if (bjb.getResult() != null) {
				List<Map<String, Object>> grouplist = bjb.getResult();
				if (grouplist != null && grouplist.size() > 0) {
					// grouplistall is the same list object as the response, so its size is the
					// total item count used by the header text.
					grouplistall = grouplist;
					groupData.clear();
					groupDataall.clear();
					travel_list_no.clear();
					childData.clear();
					travel_list_all.clear();
					grouplist1.clear();
					// Keyed by group name, later items overwrite earlier ones, so each header is
					// the last item of its group in server order. Group order follows HashMap
					// iteration, not server order, and an item whose groupname is empty after
					// removeNull becomes no header and so appears in no child list.
					Map<String, Object> map = new HashMap<String, Object>();
					for (int i = 0; i < grouplist.size(); i++) {
						String g_name = StringUtil.removeNull(grouplist.get(i)
								.get("groupname"));
						if(!g_name.equals("")){
							map.put(g_name, grouplist.get(i));
						}
					}
					for (Object value : map.values()) {
						groupData.add((Map<String, Object>) value);
						groupDataall.add((Map<String, Object>) value);
					}

					if (groupData != null) {
						for (int j = 0; j < groupData.size(); j++) {
							final String gname1 = StringUtil
									.removeNull(groupData.get(j).get(
											"groupname"));
							for (int i = 0; i < grouplist.size(); i++) {
								final String gname2 = StringUtil
										.removeNull(grouplist.get(i).get(
												"groupname"));
								if (gname1.equals(gname2)) {
									groupData2.add(grouplist.get(i));
									// An item is pending only when its ready value is exactly "N";
									// any other value counts as done.
									if (grouplist.get(i).get("ready")
											.toString().equals("N")) {
										groupDatano.add(grouplist.get(i));
										grouplist1.add(grouplist.get(i));
									}
								}
							}
							// Groups with no pending items add no entry here; groupData1 is built
							// below in travel_list_no order so the two stay aligned.
							if (groupDatano.size() > 0) {
								travel_list_no.add(groupDatano);
							}
							// childData and travel_list_all receive the same list object for each
							// group.
							childData.add(groupData2);
							travel_list_all.add(groupData2);
							// New lists are created rather than cleared, because the previous ones
							// are now held inside travel_list_no, childData and travel_list_all.
							groupDatano = new ArrayList<Map<String, Object>>();
							groupData2 = new ArrayList<Map<String, Object>>();

						}
						if (grouplist1 != null && grouplist1.size() > 0) {
							// After reversing, the first pending item of each group in server
							// order is written last into map1, so it becomes that group's pending
							// header.
							Collections.reverse(grouplist1);
						}
						groupData1 = new ArrayList<Map<String, Object>>();
						Map<String, Object> map1 = new HashMap<String, Object>();
						for (int i = 0; i < grouplist1.size(); i++) {
							String g_name = StringUtil.removeNull(grouplist1.get(i)
									.get("groupname"));
							if(!g_name.equals("")){
								map1.put(g_name, grouplist1.get(i));
							}
						}
						
						// Every list in travel_list_no is non-empty, so get(0) always finds an
						// item whose groupname keys map1.
						for (List<Map<String, Object>> pending : travel_list_no) {
							groupData1.add((Map<String, Object>) map1.get(StringUtil
									.removeNull(pending.get(0).get("groupname"))));
						}

					}
					gData.clear();
					cData.clear();
					if (show) {
						gData.addAll(groupDataall);
						cData.addAll(travel_list_all);

						// Headers and child lists are reversed together so that header i still
						// pairs with child list i.
						Collections.reverse(gData);
						Collections.reverse(cData);

					} else {
						gData.addAll(groupData1);
						cData.addAll(travel_list_no);
						Collections.reverse(gData);
						Collections.reverse(cData);

					}
					if (mAdapter != null) {

						mAdapter.notifyDataSetChanged();

						if (!mAdapter.isEmpty()) {
							// Every group is expanded after each refill; because group clicks are
							// consumed, groups cannot be collapsed.
							for (int i = 0; i < gData.size(); i++) {
								evlistview.expandGroup(i);
							}
						}
					}
					// Done is the total minus pending; for 10 items with 3 marked N the text reads
					// 行程清单(7/10).
					isready.setText("行程清单("
							+ (grouplistall.size() - grouplist1.size()) + "/"
							+ grouplist.size() + ")");
				}
			}
			// Runs for every response, including one with no result or an empty list.
			mPullexpandableListView.onRefreshComplete();
		}
	};

	private void initView() {
		tourid = StringUtil.removeNull(getIntent().getStringExtra("tourid"));
		mPullexpandableListView.setMode(PullToRefreshBase.Mode.DISABLED);
		evlistview = mPullexpandableListView.getRefreshableView();
		mAdapter = new TravelGuardNewAdapter(this, gData, R.layout.travelgroups,
				new String[] { "KEY" }, new int[] { R.id.groupTextView }, cData,
				R.layout.travelchilds, new String[] { "KEY" }, new int[] {
						R.id.childTextView, R.id.childCheckBox });

		evlistview.setAdapter(mAdapter);
	}

	private void bindlistener() {

		evlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the group click, so ExpandableListView does not toggle
				// the group's expansion.
				return true;
			}
		});
		evlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// The toggle and update run only when isFastDoubleClick(700) returns false.
				if (!WLBUtils.isFastDoubleClick(700)) {
					// Relies on the adapter having tagged each child row with a ViewHolder1.
					TravelGuardNewAdapter.ViewHolder1 vi2 = (TravelGuardNewAdapter.ViewHolder1) v.getTag();
					// The checkbox is toggled first, so the state read next is the new state, and
					// that is what gets sent.
					vi2.childCheckBox.toggle();
					if (vi2.childCheckBox.isChecked()) {
						ready = "Y";
					} else {
						ready = "N";
					}
					RepositoryService.tripService.updateMyTourEuipment(
							MyApplication.getTokenServer(),
							StringUtil.removeNull(cData.get(groupPosition).get(
									childPosition).get("tourid")),
							StringUtil.removeNull(cData.get(groupPosition).get(
									childPosition).get("id")), ready, listener1);
					// Uses counts from the last load; after a successful update the reload sets
					// the text again with fresh counts.
					isready.setText("行程清单("
							+ (grouplistall.size() - grouplist1.size()) + "/"
							+ grouplistall.size() + ")");

				}
				return false;
			}

		});

		show_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show = true;
				show_tv.setVisibility(View.GONE);
				noshow_tv.setVisibility(View.VISIBLE);
				// Switching to the full view changes nothing until a load has produced at least
				// one group.
				if (travel_list_all != null && travel_list_all.size() > 0) {
					gData.clear();
					cData.clear();
					gData.addAll(groupDataall);
					cData.addAll(travel_list_all);
					Collections.reverse(gData);
					Collections.reverse(cData);
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();

						if (!mAdapter.isEmpty()) {
							for (int i = 0; i < gData.size(); i++) {
								evlistview.expandGroup(i);
							}
						}
					}
				}
			}
		});
		noshow_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show = false;
				show_tv.setVisibility(View.VISIBLE);
				noshow_tv.setVisibility(View.GONE);
				if (travel_list_no != null) {
					gData.clear();
					cData.clear();
					gData.addAll(groupData1);
					cData.addAll(travel_list_no);
					Collections.reverse(gData);
					Collections.reverse(cData);
					if (mAdapter != null) {
						mAdapter.notifyDataSetChanged();

						if (!mAdapter.isEmpty()) {
							for (int i = 0; i < gData.size(); i++) {
								evlistview.expandGroup(i);
							}
						}
					}
				}
			}
		});
	}

	private Response.Listener<String> listener1 = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				// On success the other modules are notified through the event, then every derived
				// list is cleared before reloading.
				if (baseresult.getStatus().equals("200")) {
					ModulEvent event = new ModulEvent();
					event.setEQUIPMENT(true);
					EventBus.getDefault().post(event);
					groupData.clear();
					groupDatano.clear();
					travel_list_no.clear();
					childData.clear();
					groupData1.clear();
					grouplist1.clear();
					groupDataall.clear();
					travel_list_all.clear();
					initData();
				} else {
					Toast.makeText(TravelGuardNewActivity.this,
							baseresult.getMessage() + "", Toast.LENGTH_SHORT)
							.show();
				}

			}

		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Reports each resume to the system service with the user and device tokens, a timestamp,
		// the app version, the device model and the network type; the reply goes to
		// SystemConfig.listener.
		RepositoryService.systemService.postAppAction(
				StringUtil.removeNull(MyApplication.getTokenServer()),
				StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "025",
				DateUtil.getDateSSSToString(), MyApplication.sys_version,
				Build.MODEL, MyApplication.network_Type,
				SystemConfig.listener);
	}

}
