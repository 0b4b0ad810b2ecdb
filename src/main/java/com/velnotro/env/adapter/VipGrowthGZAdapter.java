/*
 * Feeds a list of VipLevel entries to an AdapterView in the item_integral row, putting the level
 * name in desc_tv, the level description in time_tv and the minimum growth in num_tv. Unlike the
 * history rows, num_tv gets no sign here and its colour is never changed.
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
import com.velnotro.env.bean.VipLevel;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 成长值规则: each member level with its description and the growth it needs, in the rows of the
 * points history.
 */
public class VipGrowthGZAdapter extends BaseAdapter {

	private List<VipLevel> mList;

	public VipGrowthGZAdapter(Context context, List<VipLevel> list) {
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
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is handed in; attachToRoot is false so
		// the AdapterView adds it itself.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_integral, parent, false);
		}
		VipLevel obj = mList.get(position);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView num_tv = ViewHolder.get(convertView, R.id.num_tv);
		desc_tv.setText(StringUtil.removeNull(obj.getLevelName()));
		time_tv.setText(StringUtil.removeNull(obj.getLevelDesc()));
		// String.valueOf turns the number into text. Passing the int straight to setText would be
		// read as a string resource id.
		num_tv.setText(String.valueOf(obj.getMinGrowthNum()));
		return convertView;
	}

}
