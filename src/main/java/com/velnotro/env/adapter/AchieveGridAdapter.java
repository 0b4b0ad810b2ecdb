/*
 * Turns a list of UserAchieves into grid cells, each showing a level name, a growth reward line
 * and an achievement icon loaded with Picasso. The list is kept by reference, so changes to it
 * show up after the adapter is told to refresh.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.UserAchieves;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class AchieveGridAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * The same list the caller passed in; getCount and getView index straight into it.
	 */
	private List<UserAchieves> mList1;
	
	public AchieveGridAdapter(Context mContext, List<UserAchieves> mList) {
		this.mContext = mContext;
		this.mList1 = mList;
	}
	@Override
	public int getCount() {
		return mList1.size();
	}

	@Override
	public Object getItem(int position) {
		return mList1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused, and a cell layout is inflated only when none is passed in.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_vipachieve, null);
		}
		final TextView tv = (TextView) ViewHolder.get(convertView, R.id.tv);
		final TextView tv1 = (TextView) ViewHolder.get(convertView, R.id.tv1);
		ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img);
		// The reward is shown with a plus sign and the 成长值 suffix: a growth_reward of 20 shows
		// "+20成长值".
		tv1.setText("+"+mList1.get(position).growth_reward+"成长值");
		// Image loading errors are swallowed, so a bad icon only clears the image while the text
		// still fills in.
		try {
			Picasso.with(mContext)
			.load(mList1.get(position).achieve_icon)
			.into(img);
		} catch (Exception e) {
			Picasso.with(mContext).cancelRequest(img);
			img.setImageDrawable(null);
		}
		// The level name is set after the image request, so it fills in no matter how the image
		// load went.
		tv.setText(StringUtil.removeNull(mList1.get(position).level_name));
				
		return convertView;
	}

}
