/*
 * Fills a list with search results, each a SearchInfo, using the same row layout as the scenic
 * list plus a distance line. Image, rating, name and description follow the same steps, with a
 * placeholder image when loading fails. The visible checkbox reflects isSelect and reports taps
 * with the row position to an optional onClickListener.
 */
package com.velnotro.env.trip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索适配器
 */
public class MyTripSearchListAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Replaced in the constructor by the caller's list, which is kept by reference, so the
	 * caller's later changes show after the adapter is notified.
	 */
	private List<SearchInfo> mList = new ArrayList<SearchInfo>();
	public MyTripSearchListAdapter(Context context, List<SearchInfo> list){
		mContext = context;
		mList = list;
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
		// A new row is inflated only when no recycled view is offered; otherwise the old row's
		// views are overwritten below.
		if (convertView == null)
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.adapter_secnic_item, parent, false);
		SearchInfo obj = mList.get(position);
		ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		TextView distance = ViewHolder.get(convertView, R.id.distance);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);
		// The distance is shown in kilometres, e.g. "2.5" becomes "距您2.5公里"; when it is empty the
		// view is left untouched and keeps its text from the row's last use.
		if(!StringUtil.removeNull(obj.getDistance()).equals("")) {
			distance.setText("距您"+StringUtil.removeNull(obj.getDistance())+"公里");
		}
		try {
			// An empty star string gives 0 stars, while a non-numeric one makes Float.valueOf
			// throw, so the image load is skipped and the catch shows the placeholder.
			if(!StringUtil.removeNull(obj.getStar()).equals("")) {
				ratingBar.setRating(Float.valueOf(obj.getStar()));
			} else {
				ratingBar.setRating(0f);
			}
			Picasso.with(mContext).load(StringUtil.removeNull(obj.getImgUrl()))
					.placeholder(R.drawable.zwt_wlb_16_9)
					.error(R.drawable.zwt_wlb_16_9)
					.into(icon_iv);
		}catch (Exception e) {
			// Cancelling stops an earlier load into this reused ImageView from replacing the
			// placeholder.
			Picasso.with(mContext).cancelRequest(icon_iv);
			icon_iv.setImageResource(R.drawable.zwt_wlb_16_9);
		}
		name_tv.setText(StringUtil.removeNull(obj.getName()));
		desc_tv.setText(StringUtil.removeNull(obj.getDesc()));
		CheckBox switch_cb = ViewHolder.get(convertView, R.id.switch_cb);
		switch_cb.setVisibility(View.VISIBLE);
		switch_cb.setChecked(obj.isSelect());
		// The listener uses the position captured when this row was bound, so a tap is reported
		// for the item the row currently shows.
		switch_cb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.onClick(v, position);
				}
			}
		});
		return convertView;
	}
	
	private onClickListener mListener = null;
	public void setOnClickListener(onClickListener listener){
		mListener = listener;
	}
	
	public interface onClickListener{
		public void onClick(View view, int p);
	}
}
