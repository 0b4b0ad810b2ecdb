/*
 * Shows a list of cities fetched from the server and hands the tapped one back to the activity
 * that started it. onCreate attaches the adapter to the shared mlist, wires the back and item
 * taps, then shows a progress dialog and starts the request. The response listener hides the
 * dialog, parses the reply into Xzqh items and appends them to mlist, so the same list feeds both
 * the adapter rows and the tap handler. A tap builds the result intent from mlist at the tapped
 * position and finishes.
 */
package com.velnotro.env.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Xzqh;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: lists the cities and returns the tapped one to the caller as "name" and "xzqhCode".
 */
public class CitySelectActivity extends BaseActivity {

	TextView left_tv;
	TextView center_tv;
	ListView city_listview;
	/**
	 * Starts empty and is filled only by the response listener. The adapter and the tap handler
	 * index this same list, so a row position always maps to the item shown there.
	 */
	List<Xzqh> mlist = new ArrayList<Xzqh>();
	CityAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		city_listview = (ListView) findViewById(R.id.city_listview);
		center_tv.setText("选择城市");
		mAdapter = new CityAdapter();
		city_listview.setAdapter(mAdapter);
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult returns RESULT_CANCELED with no data, so the caller
				// must not expect extras in that case.
				finish();
			}
		});
		city_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("name", StringUtil.removeNull(mlist.get(position).getName()));
				intent.putExtra("xzqhCode", StringUtil.removeNull(mlist.get(position).getXzqhCode()));
				// RESULT_OK must be set before finish so the caller's onActivityResult gets this
				// intent.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		MyApplication.showProgressDialog(this);
		// The request starts after the adapter is attached, so the reply only has to notify it.
		// The listener field is already set here because field initializers run when the activity
		// is constructed, before onCreate.
		RepositoryService.scenicService.getXzqhList(MyApplication.getTokenServer(), listener);
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			// parseArray can yield null, for example for null text, and that case is handled just
			// below.
			List<Xzqh> list = JSON.parseArray(FastJsonUtil.getResult(response, CitySelectActivity.this), Xzqh.class);
			// On a null list, mlist stays as it was and the screen shows no rows.
			if (list != null) {
				// Items are appended, not replaced. A second reply would duplicate the cities, but
				// only one request is made per onCreate.
				mlist.addAll(list);
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * As an inner class, the adapter reads the activity's mlist directly, so notifyDataSetChanged
	 * after addAll is enough to show new rows.
	 */
	class CityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mlist.size();
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since Xzqh carries no numeric id here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused. Only a missing row is inflated, with attachToRoot false
			// because ListView adds the row itself.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_select, parent, false);
			}
			TextView city_name_tv = ViewHolder.get(convertView, R.id.city_name_tv);
			city_name_tv.setText(StringUtil.removeNull(mlist.get(position).getName()));
			return convertView;
		}
	}
}
