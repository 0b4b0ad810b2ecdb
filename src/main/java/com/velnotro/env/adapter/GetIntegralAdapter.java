/*
 * Feeds a list of IntegralGz rules to an AdapterView, inflating item_get_integral for each row and
 * filling three text views from the rule at that position. Rows are recycled, so all three fields
 * are overwritten on every call and nothing from an earlier position is left showing.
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
import com.velnotro.env.bean.IntegralGz;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 如何赚取积分: one rule per row with its name, its description and the points it gives.
 */
public class GetIntegralAdapter extends BaseAdapter {

	private Context mContext;
	private List<IntegralGz> mList;

	public GetIntegralAdapter(Context context, List<IntegralGz> list) {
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
		// The position doubles as the id, so ids do not stay with a rule when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is handed in; attachToRoot is false so
		// the AdapterView can add it itself.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_get_integral, parent, false);
		}
		IntegralGz obj = mList.get(position);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		TextView integral_tv = ViewHolder.get(convertView, R.id.integral_tv);
		name_tv.setText(StringUtil.removeNull(obj.getName()));
		desc_tv.setText(StringUtil.removeNull(obj.getDesc()));
		// A rule worth 5 points shows "+5积分".
		integral_tv.setText("+" + StringUtil.removeNull(obj.getIntegral()) + "积分");
		return convertView;
	}

}
