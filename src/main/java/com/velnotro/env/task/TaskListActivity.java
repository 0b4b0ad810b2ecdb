/*
 * Lists the tasks near the current position for one city, ten per request. onCreate binds the
 * adapter to mlist and asks for page 1. Pulling down resets pageNo and empties the list, pulling
 * up asks for the next page, and each response appends its tasks, switches between the list and
 * the empty view and ends the refresh. mlist, pageNo and cityCode are shared by the refresh
 * callbacks, initHttp and the response listener, which run one after another on the main thread.
 */
package com.velnotro.env.task;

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
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.bean.Task;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表: the tasks of the city in the "cityCode" extra around the current position, paged.
 * A light task (taskType 1) opens TaskDlActivity, any other task TaskGzActivity; without a
 * logged-in user a row leads to the account screen, as in the task module.
 */
public class TaskListActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	PullToRefreshListView task_listview;
	TextView no_value;
	/**
	 * Shared by reference with TaskAdapter, so it is changed in place and the adapter is notified.
	 */
	List<Task> mlist = new ArrayList<Task>();
	TaskAdapter mAdapter;
	String cityCode = "";
	/**
	 * Pages are counted from 1; pageSize stays 10 for every request.
	 */
	int pageNo = 1;
	int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_list);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		task_listview = (PullToRefreshListView) findViewById(R.id.task_listview);
		no_value = (TextView) findViewById(R.id.no_value);
		center_tv.setText("任务");
		cityCode = StringUtil.removeNull(getIntent().getStringExtra("cityCode"));
		// Enables both pull down to reload and pull up to load the next page.
		task_listview.setMode(PullToRefreshBase.Mode.BOTH);
		mAdapter = new TaskAdapter(this, mlist);
		task_listview.setAdapter(mAdapter);
		bindListener();
		// First request: page 1 of the chosen city.
		initHttp();
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		task_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page goes back to 1 and the list is emptied before the request, so the
				// response appends onto an empty list rather than after stale rows.
				pageNo = 1;
				mlist.clear();
				mAdapter.notifyDataSetChanged();
				initHttp();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Next page; its tasks are appended after those already shown.
				pageNo++;
				initHttp();
			}
		});
		task_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Without a logged-in user the tap only opens the account screen, and no task
				// screen starts.
				if (MyApplication.user == null) {
					startActivity(new Intent(TaskListActivity.this, PersonAccountsActivity.class));
					return;
				}
				// position counts the pull-to-refresh header row
				Task obj = mlist.get(position - 1);
				Intent intent;
				// The two screens take different extra keys: poino and poiname for a light task,
				// missionId and missionName otherwise.
				if (obj.taskType == 1) {
					intent = new Intent(TaskListActivity.this, TaskDlActivity.class);
					intent.putExtra("poino", StringUtil.removeNull(obj.taskId));
					intent.putExtra("poiname", StringUtil.removeNull(obj.taskName));
				} else {
					intent = new Intent(TaskListActivity.this, TaskGzActivity.class);
					intent.putExtra("missionId", StringUtil.removeNull(obj.taskId));
					intent.putExtra("missionName", StringUtil.removeNull(obj.taskName));
				}
				startActivity(intent);
			}
		});
	}

	private void initHttp() {
		// The dialog is hidden again in the response listener.
		MyApplication.showProgressDialog(this);
		// Longitude is passed before latitude, along with the page number and size.
		RepositoryService.taskService.getTaskList(MyApplication.getTokenServer(), cityCode,
				MyApplication.lng, MyApplication.lat, pageNo, pageSize, listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// Parses the result part that FastJsonUtil.getResult takes from the response into Task
			// objects.
			List<Task> list = JSON.parseArray(FastJsonUtil.getResult(response, TaskListActivity.this), Task.class);
			// When parsing gives null, the tasks already shown stay as they are.
			if (list != null) {
				mlist.addAll(list);
				mAdapter.notifyDataSetChanged();
			}
			// Checks the whole list rather than this page, so an empty later page keeps the list
			// visible.
			if (mlist.size() > 0) {
				task_listview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
			} else {
				task_listview.setVisibility(View.GONE);
				no_value.setVisibility(View.VISIBLE);
			}
			// Stops the refresh spinner for both pull directions.
			task_listview.onRefreshComplete();
		}
	};
}
