/*
 * Feeds a list of VipFlow records to an AdapterView, reusing the item_integral row so each entry
 * shows the growth description, its record date and the growth change. A positive
 * getGrowthIncrement gets a "+" and main_color. Zero or a negative value is shown as
 * String.valueOf gives it, in word3_color.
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
import com.velnotro.env.bean.VipFlow;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 成长值明细: the history of growth changes, in the rows of the points history (what it was for,
 * when, and the change).
 */
public class VipGrowthAdapter extends BaseAdapter {

	private Context mContext;
	private List<VipFlow> mList;

	public VipGrowthAdapter(Context context, List<VipFlow> list) {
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
		VipFlow obj = mList.get(position);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView num_tv = ViewHolder.get(convertView, R.id.num_tv);
		desc_tv.setText(StringUtil.removeNull(obj.getGrowthDesc()));
		time_tv.setText(StringUtil.removeNull(obj.getRecordDate()));
		// For example, 30 shows "+30" in main_color and -5 shows "-5" in word3_color. Both
		// branches set the colour because rows are recycled.
		if (obj.getGrowthIncrement() > 0) {
			num_tv.setText("+" + obj.getGrowthIncrement());
			num_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		} else {
			num_tv.setText(String.valueOf(obj.getGrowthIncrement()));
			num_tv.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		}
		return convertView;
	}

}
