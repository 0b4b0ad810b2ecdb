/*
 * Binds Destination items into adapter_desti_scien rows with an image, a name, and a hot marker
 * shown when the item's hotindex is non-zero. In edit mode a check box reflects isSelect, and its
 * clicks go with the row position to the listener set by setOnScienClickListener.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Destination;
import com.velnotro.env.custom.RecyclerImageView;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 分类
 * 
 */
@SuppressWarnings("deprecation")
public class DestinationScienAdapter extends BaseAdapter
{
	private boolean isEdit = false;
	private List<Destination> mList;
	private Context mContext;
	private onScienClickListener mListener = null;

	public DestinationScienAdapter(Context mContext, List<Destination> mList)
	{
		this.mContext = mContext;
		this.mList = mList;
	}

	public DestinationScienAdapter(Context mContext, List<Destination> mList, boolean isEdit)
	{
		this.mContext = mContext;
		this.mList = mList;
		this.isEdit = isEdit;
	}

	@Override
	public int getCount()
	{
		return mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_desti_scien,
					parent, false);
		}
		Destination obj = mList.get(position);

		RecyclerImageView l_img_iv = ViewHolder.get(convertView, R.id.l_img_iv);
		TextView l_name_tv = ViewHolder.get(convertView, R.id.l_name_tv);
		ImageView isHot_iv = ViewHolder.get(convertView, R.id.isHot_iv);
		// Visibility is set in both branches because rows are recycled; a reused row would
		// otherwise keep its last item's marker. Any non-zero value, negative included, shows the
		// marker.
		if (obj.getHotindex() != 0)
		{
			isHot_iv.setVisibility(View.VISIBLE);
		}
		else
		{
			isHot_iv.setVisibility(View.GONE);
		}
		try
		{
			String url = StringUtil.removeNull(obj.getImgUrl());
			// A blank url becomes null, so the placeholder shows instead of Picasso rejecting an
			// empty path. A thrown exception is swallowed and the row still gets its name.
			Picasso.with(mContext).load(url.trim().length() == 0 ? null : url).error(R.drawable.zwt_wlb_4_3)
					.config(Bitmap.Config.RGB_565).placeholder(R.drawable.zwt_wlb_4_3).into(l_img_iv);
		}
		catch (Exception e)
		{

		}

		l_name_tv.setText(StringUtil.removeNull(obj.getName()));

		if (isEdit)
		{
			CheckBox switch_cb = (CheckBox) ViewHolder.get(convertView, R.id.switch_cb);
			switch_cb.setVisibility(View.VISIBLE);
			// Restored on each bind because rows are recycled. The click handler leaves the item's
			// selection unchanged, so updating it falls to the listener.
			switch_cb.setChecked(obj.isSelect());
			// Replaced on each bind so the captured position is that of the item now shown.
			// mListener is read only when the click happens.
			switch_cb.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (mListener != null)
					{
						mListener.onClick(v, position);
					}
				}
			});
		}

		return convertView;
	}

	public interface onScienClickListener
	{
		public void onClick(View v, int position);
	}

	public void setOnScienClickListener(onScienClickListener mListener)
	{
		this.mListener = mListener;
	}

}
