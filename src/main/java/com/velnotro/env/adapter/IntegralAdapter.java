/*
 * Feeds a list of Integral records to an AdapterView, each item_integral row showing the record's
 * description, its date and the point change. The sign of getIntegralIncrement decides both the
 * text and the colour of the change. Rows are recycled, so both are set again on every call.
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
import com.velnotro.env.bean.Integral;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 我的积分: the history of point changes, each row with what it was for, when, and the change
 * (gains in the main colour with a plus sign, spending as a negative number).
 */
public class IntegralAdapter extends BaseAdapter {

	private Context mContext;
	private List<Integral> mList;

	public IntegralAdapter(Context context, List<Integral> list) {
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
		// The position doubles as the id, so ids do not stay with a record when the list changes.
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
		Integral obj = mList.get(position);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView num_tv = ViewHolder.get(convertView, R.id.num_tv);
		desc_tv.setText(StringUtil.removeNull(obj.getIntegralDesc()));
		time_tv.setText(StringUtil.removeNull(obj.getRecordDate()));
		// Only positive changes get a "+" added. For example, 10 shows "+10" in main_color. Zero
		// shows "0" and -20 shows "-20" in word3_color, since String.valueOf keeps the minus sign.
		if (obj.getIntegralIncrement() > 0) {
			num_tv.setText("+" + obj.getIntegralIncrement());
			num_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		} else {
			num_tv.setText(String.valueOf(obj.getIntegralIncrement()));
			num_tv.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		}
		return convertView;
	}

}
