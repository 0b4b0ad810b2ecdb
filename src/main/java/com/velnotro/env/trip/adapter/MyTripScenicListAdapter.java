/*
 * Fills a BaseAdapter list with wish-list scenic spots. Each MyTripWish supplies a Scenic whose
 * image, name, description and star rating are shown, along with a visible checkbox that reflects
 * its isSelect flag. Row views are reused from convertView and looked up through ViewHolder.get.
 * Checkbox taps are reported with the row position to an optional onClickListener.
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
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.trip.bean.MyTripWish;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTripScenicListAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Replaced in the constructor by the caller's list, which is kept by reference.
	 */
	private List<MyTripWish> mList = new ArrayList<MyTripWish>();
	public MyTripScenicListAdapter(Context context, List<MyTripWish> list){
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
		// The row id is simply the position, so ids follow the row's place in the list rather than
		// the item itself.
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is offered; passing false leaves
		// attaching the row to the list.
		if (convertView == null)
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.adapter_secnic_item, parent, false);
		// Rows display the wrapped Scenic, not the MyTripWish itself.
		Scenic obj = mList.get(position).getCollection();
		ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);
			try {
				// An empty star string clears the rating, so a recycled row does not keep the
				// previous item's rating.
				if(!StringUtil.removeNull(obj.getStar()).equals("")) {
					// Float.valueOf throws on non-numeric text such as "abc"; the catch then skips
					// the image load and shows the placeholder instead.
					ratingBar.setRating(Float.valueOf(obj.getStar()));
				} else {
					ratingBar.setRating(0f);
				}
				Picasso.with(mContext).load(StringUtil.removeNull(obj.getImgUrl()))
						.placeholder(R.drawable.zwt_wlb_16_9)
						.error(R.drawable.zwt_wlb_16_9)
						.into(icon_iv);
			}catch (Exception e) {
				// Cancelling stops a pending load for an earlier item from landing in this reused
				// ImageView.
				Picasso.with(mContext).cancelRequest(icon_iv);
				icon_iv.setImageResource(R.drawable.zwt_wlb_16_9);
			}
		name_tv.setText(StringUtil.removeNull(obj.getName()));
		desc_tv.setText(StringUtil.removeNull(obj.getDesc()));
		CheckBox switch_cb = ViewHolder.get(convertView, R.id.switch_cb);
		switch_cb.setVisibility(View.VISIBLE);
		// Tapping toggles the checkbox by itself, but every bind resets it from isSelect, so the
		// shown state follows the model once the row is redrawn.
		switch_cb.setChecked(obj.isSelect());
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
