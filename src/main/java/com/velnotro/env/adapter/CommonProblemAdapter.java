/*
 * Binds a list of CommonProblem items to rows of item_common_problem, writing each item's title
 * into the row's title view and reusing recycled rows.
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
import com.velnotro.env.bean.CommonProblem;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 常见问题列表, one question title per row; the page behind it is opened by the activity.
 */
public class CommonProblemAdapter extends BaseAdapter {

	private Context mContext;
	private List<CommonProblem> mList;

	public CommonProblemAdapter(Context context, List<CommonProblem> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// The adapter keeps the caller's list, so changes to it appear after notifyDataSetChanged.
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
		if (convertView == null) {
			// A new row is inflated only when no recycled one is given; with attach set to false,
			// the list view adds the row itself.
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_common_problem, parent, false);
		}
		CommonProblem obj = mList.get(position);
		TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
		title_tv.setText(StringUtil.removeNull(obj.getTitle()));
		return convertView;
	}

}
