/*
 * Feeds a list of FeedBack entries to an AdapterView. Each item_suggest_list row shows the entry's
 * content, its time passed through DateUtil.getPDateString, and a state label. The label depends
 * only on whether the reply text is empty: 待回复 in word9_color when it is, 已回复 in main_color
 * otherwise.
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
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 我的反馈: one feedback thread per row with its text, its formatted time and whether it has been
 * answered.
 */
public class SuggestListAdapter extends BaseAdapter {

	private Context mContext;
	private List<FeedBack> mList;

	public SuggestListAdapter(Context context, List<FeedBack> list) {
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
					.inflate(R.layout.item_suggest_list, parent, false);
		}
		FeedBack obj = mList.get(position);
		TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView state_tv = ViewHolder.get(convertView, R.id.state_tv);
		content_tv.setText(StringUtil.removeNull(obj.getContent()));
		String date = StringUtil.removeNull(obj.getTime());
		// An empty time is shown as empty instead of being passed to DateUtil.getPDateString.
		if (!date.equals("")) {
			date = DateUtil.getPDateString(date);
		}
		time_tv.setText(date);
		// Any non-empty reply counts as answered, even a single space. Both branches set text and
		// colour because rows are recycled.
		if (StringUtil.removeNull(obj.getFeedback()).equals("")) {
			state_tv.setText("待回复");
			state_tv.setTextColor(mContext.getResources().getColor(R.color.word9_color));
		} else {
			state_tv.setText("已回复");
			state_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		}
		return convertView;
	}

}
