/*
 * Feeds a list of plain strings to an AdapterView, one item_restaurant_tag cell per string, with
 * the string as its text. The list is the caller's own, so changes to it appear once the view is
 * refreshed.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * A row of tags, one short label per cell.
 */
public class RestaurantTagAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mList;

	public RestaurantTagAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.mList = list;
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
		// The position doubles as the id, so ids do not stay with a tag when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when no recycled view is handed in; attachToRoot is false so
		// the AdapterView adds it itself.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_restaurant_tag, parent, false);
		}
		TextView tag_tv = ViewHolder.get(convertView, R.id.tag_tv);
		tag_tv.setText(StringUtil.removeNull(mList.get(position)));
		return convertView;
	}

}
