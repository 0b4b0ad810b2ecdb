/*
 * Feeds a list of TVBean options to an AdapterView and highlights the chosen option. The chosen
 * text is kept in the value field. getView compares each option's text against it, and setValue
 * changes it and calls notifyDataSetChanged so the rows redraw at once.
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
import com.velnotro.env.bean.TVBean;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * Options of one hotel filter (sort, star, price); the option whose text equals the value set
 * through setValue is shown in the main colour.
 */
public class TVListAdapter extends BaseAdapter {

	private Context mContext;
	private List<TVBean> mList;
	/**
	 * Holds the empty string until setValue is called. Every option whose text equals this value
	 * is highlighted, so duplicate texts all light up together.
	 */
	private String value = "";

	public TVListAdapter(Context context, List<TVBean> list) {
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
					.inflate(R.layout.item_tv_list, parent, false);
		}
		TVBean obj = mList.get(position);
		TextView value_tv = ViewHolder.get(convertView, R.id.value_tv);
		String text = StringUtil.removeNull(obj.getValue());
		value_tv.setText(text);
		// The match is exact and case-sensitive. Both branches set the colour because a recycled
		// row may still carry the previous highlight.
		if (text.equals(value)) {
			value_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		} else {
			value_tv.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		}
		return convertView;
	}

	/**
	 * Marks the option with this text as the chosen one.
	 */
	public void setValue(String value) {
		this.value = StringUtil.removeNull(value);
		notifyDataSetChanged();
	}

}
