/*
 * Feeds a list of Info messages to an AdapterView, filling the title, time and content of
 * item_msg_center from the message's public fields. The hadRead flag is read on every bind, so a
 * message marked read in the list changes colour as soon as the view is refreshed.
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
import com.velnotro.env.bean.Info;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 消息中心: one pushed message per row with its title, send time and text; unread messages have
 * their title in the main colour.
 */
public class MsgCenterAdapter extends BaseAdapter {

	private Context mContext;
	private List<Info> mList;

	public MsgCenterAdapter(Context context, List<Info> list) {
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
		// The position doubles as the id, so ids do not stay with a message when the list changes.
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
					.inflate(R.layout.item_msg_center, parent, false);
		}
		Info obj = mList.get(position);
		TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
		title_tv.setText(StringUtil.removeNull(obj.title));
		time_tv.setText(StringUtil.removeNull(obj.sendtime));
		content_tv.setText(StringUtil.removeNull(obj.content));
		// The colour is set in both branches because a recycled row would otherwise keep the title
		// colour of the message it showed before.
		if (obj.hadRead) {
			title_tv.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		} else {
			title_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		}
		return convertView;
	}

}
