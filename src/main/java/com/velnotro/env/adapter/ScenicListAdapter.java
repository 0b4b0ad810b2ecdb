/*
 * Fills one ListView row per Scenic with its image, name, description, distance text and star
 * rating. getView reuses convertView when one is supplied and fetches child views through
 * ViewHolder.get, while the count and item lookups read the list given to the constructor.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Scenic;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScenicListAdapter extends BaseAdapter{
	
	public ScenicListAdapter(Context mContext, List<Scenic> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
	}
	private Context mContext;
	/**
	 * The initializer is replaced by the constructor's list, which is held directly rather than
	 * copied.
	 */
	private List<Scenic> mList=new ArrayList<Scenic>();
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
		// The row position serves as the item id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.adapter_secnic_item, parent, false);
		}
		Scenic obj = mList.get(position);
		ImageView icon_iv=(ImageView) ViewHolder.get(convertView, R.id.icon_iv);
		TextView name_tv=(TextView) ViewHolder.get(convertView, R.id.name_tv);
		TextView desc_tv=(TextView) ViewHolder.get(convertView, R.id.desc_tv);
		TextView distance=(TextView) ViewHolder.get(convertView, R.id.distance);
		RatingBar ratingBar=(RatingBar) ViewHolder.get(convertView, R.id.ratingBar);
		// Distance text is set only when non-empty, so a recycled row keeps its previous distance
		// for an item without one.
		if(!StringUtil.removeNull(obj.getDistancedesc()).equals("")){
			distance.setText(StringUtil.removeNull(obj.getDistancedesc()));
		}
		// A star value Float.valueOf cannot parse throws, and the catch skips the image load as
		// well, leaving the old rating on the row and resetting the image to the placeholder.
		try {
			if(!StringUtil.removeNull(obj.getStar()).equals("")){
				ratingBar.setRating(Float.valueOf(obj.getStar()));
			}
			 Picasso.with(mContext)
			    .load(StringUtil.removeNull(obj.getImgUrl()))
			    .placeholder(R.drawable.zwt_wlb_16_9)
			    .error(R.drawable.zwt_wlb_16_9)
			    .into(icon_iv);
		} catch (Exception e) {
			Picasso.with(mContext).cancelRequest(icon_iv);
			icon_iv.setImageResource(R.drawable.zwt_wlb_16_9);
		}
		// Name and description are set on every bind, so recycled rows always show the current
		// item's text.
		name_tv.setText(StringUtil.removeNull(obj.getName()));
		desc_tv.setText(StringUtil.removeNull(obj.getDesc()));
		return convertView;
	}

}
