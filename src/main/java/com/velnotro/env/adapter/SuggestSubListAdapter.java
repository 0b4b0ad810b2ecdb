/*
 * Binds FeedBack entries to rows from adapter_suggest_sublist, showing the question text, a
 * formatted time, an optional grid of attached media and an optional reply block. Rows are
 * inflated against the parent without attaching to it, and every child is fetched through
 * ViewHolder.get on each bind rather than through a holder class kept here.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.bean.AppFileRecever;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class SuggestSubListAdapter extends BaseAdapter {

	private Context mContext;
	private List<FeedBack> mList;
	private onClickListener mListener = null;

	public SuggestSubListAdapter(Context context, List<FeedBack> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent
					.getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.adapter_suggest_sublist, parent,false);
		}
		FeedBack obj = mList.get(position);
		LinearLayout answer_ly = (LinearLayout) ViewHolder.get(convertView,R.id.answer_ly);
		TextView question_tv = (TextView) ViewHolder.get(convertView,
				R.id.question_tv);
		TextView time_tv = (TextView) ViewHolder.get(convertView,
				R.id.time_tv);
		MyGridView content_gv = (MyGridView) ViewHolder.get(convertView,
				R.id.content_gv);
		TextView answer_tv = (TextView) ViewHolder.get(convertView,
				R.id.answer_tv);
		question_tv.setText(StringUtil.removeNull(obj.getContent()));
		// Only a non-empty time string is passed to DateUtil.getPDateString; an empty or null time
		// shows as blank text.
		String date = StringUtil.removeNull((obj.getTime()));
		if(!date.equals("")){
			date = DateUtil.getPDateString(date);
		}
		time_tv.setText(date);
		
		// Attachments get a fresh FactContentAdapter on every bind; with no list or an empty one
		// the grid is hidden, so a recycled row does not keep showing the previous item's media.
		List<AppFileRecever> contentList = obj.getMedias();
		if(contentList != null && contentList.size() > 0) {
			content_gv.setVisibility(View.VISIBLE);
			FactContentAdapter mAdapter = new FactContentAdapter(mContext, contentList);
			content_gv.setAdapter(mAdapter);
		}else{
			content_gv.setVisibility(View.GONE);
		}
		// The reply block is shown only when the feedback text is non-empty after removeNull, and
		// is hidden otherwise for the same recycling reason.
		if (StringUtil.removeNull(obj.getFeedback()).equals("")) {
			answer_ly.setVisibility(View.GONE);
		}else{
			answer_ly.setVisibility(View.VISIBLE);
			answer_tv.setText(StringUtil.removeNull(obj.getFeedback()));
		}
		return convertView;
	}


	/**
	 * Callback shape carrying the clicked view and its row position; setOnClickListener stores one
	 * in mListener.
	 */
	public interface onClickListener {
		public void onClick(View view, int position);
	}

	public void setOnClickListener(onClickListener view) {
		mListener = view;
	}

}
