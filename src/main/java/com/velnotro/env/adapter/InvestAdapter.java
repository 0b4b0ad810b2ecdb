/*
 * Shows inviter records as list rows, each with a name, a level name and an icon loaded from a
 * URL. A recycled row is refilled in place. The first row also shows a header view that every
 * later row hides.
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
import com.velnotro.env.bean.MyInviter;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class InvestAdapter extends BaseAdapter {
	private Context mContext;
	private List<MyInviter> mList;

	public InvestAdapter(Context mContext,List<MyInviter> list) {
		this.mContext = mContext;
		this.mList=list;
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
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated with no parent, so layout params on the layout's root are not
			// applied.
			convertView = inflator.inflate(R.layout.adapter_invite, null);

		}
		
		TextView wdtd = ViewHolder.get(convertView, R.id.wdtd);
		TextView lv_down = ViewHolder.get(convertView, R.id.lv_down);
		TextView lv_down_tv = ViewHolder.get(convertView, R.id.lv_down_tv);
		ImageView lv_down_img = ViewHolder.get(convertView, R.id.lv_down_img);
		
		// Only position 0 shows the header. Other rows use INVISIBLE rather than GONE, so the
		// header's space is still kept on them.
		if (position == 0) {
			wdtd.setVisibility(View.VISIBLE);
		} else {
			wdtd.setVisibility(View.INVISIBLE);
		}
		lv_down.setText(mList.get(position).getInviterName());
		lv_down_tv.setText(mList.get(position).getInviterLevelName());

		// If starting the load throws, any pending request into the icon is cancelled. The default
		// drawable is then set, so a late result cannot replace it.
		try {
			Picasso.with(mContext).load(mList.get(position).getInviterIconUrl())
					.placeholder(R.drawable.wd_hyzx_dj_diz)
					.error(R.drawable.wd_hyzx_dj_diz).into(lv_down_img);
		} catch (Exception e) {
			Picasso.with(mContext).cancelRequest(lv_down_img);
			lv_down_img.setImageResource(R.drawable.wd_hyzx_dj_diz);
		}

		return convertView;
	}

	RestaurantTagAdapter hlAdapter;

}
