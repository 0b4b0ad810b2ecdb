/*
 * Binds Destination items into adapter_desti_hot_scien rows that show an image and a name. In edit
 * mode, set by the three-argument constructor, each row also shows a check box. Its state comes
 * from the item, and its clicks are forwarded with the row position to the listener registered
 * through setOnClickListener.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Destination;
import com.velnotro.env.custom.RecyclerImageView;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 热门目的地
 * 
 */
@SuppressWarnings("deprecation")
public class DestinationHotScienAdapter extends BaseAdapter
{

	private boolean isEdit = false;
	private List<Destination> mList;
	private Context mContext;
	/**
	 * May stay null, and clicks are dropped until a listener is set. It can be set after rows are
	 * bound because it is read at click time.
	 */
	private onClickListener mListener = null;

	public DestinationHotScienAdapter(Context mContext, List<Destination> mList)
	{
		this.mContext = mContext;
		this.mList = mList;
	}

	public DestinationHotScienAdapter(Context mContext, List<Destination> mList, boolean isEdit)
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
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_desti_hot_scien,
					parent, false);
		}
		Destination obj = mList.get(position);

		RecyclerImageView l_img_iv = ViewHolder.get(convertView, R.id.l_img_iv);
		TextView l_name_tv = ViewHolder.get(convertView, R.id.l_name_tv);

		// Load errors show the fallback image and the row still shows its name.
		try
		{
			// An empty url makes Picasso throw, which lands in the catch below and shows the same
			// fallback image.
			String url = StringUtil.removeNull(obj.getImgUrl());
			Picasso.with(mContext).load(url).error(R.drawable.zwt_wlb_4_3)
					.config(Bitmap.Config.RGB_565).into(l_img_iv);
		}
		catch (Exception e)
		{
			// Cancelling first stops an earlier request still bound to this recycled view from
			// overwriting the fallback.
			Picasso.with(mContext).cancelRequest(l_img_iv);
			l_img_iv.setImageResource(R.drawable.zwt_wlb_4_3);
		}

		l_name_tv.setText(StringUtil.removeNull(obj.getName()));

		if (isEdit)
		{
			CheckBox switch_cb = (CheckBox) ViewHolder.get(convertView, R.id.switch_cb);
			switch_cb.setVisibility(View.VISIBLE);
			// The checked state is restored from the item on each bind, so a recycled row does not
			// show another item's tick. The click below does not write the new state back to the
			// item.
			switch_cb.setChecked(obj.isSelect());
			// A new listener is set on each bind, so the captured position matches the item now
			// shown.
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

	public interface onClickListener
	{
		public void onClick(View v, int position);
	}

	public void setOnClickListener(onClickListener mListener)
	{
		this.mListener = mListener;
	}
}
