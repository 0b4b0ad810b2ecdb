/*
 * Holds the views of one edit-trip row and changes its background when the row is marked or
 * cleared through onStateChangedListener: light gray on onItemSelected, transparent on
 * onItemClear. Besides its views, it carries the kind, day number and day count that
 * EditTripAdapter writes during binding.
 */
package com.velnotro.env.trip.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.trip.helper.onStateChangedListener;

/**
 * 编辑行程Holder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder implements onStateChangedListener{
	public LinearLayout day_ly;
	public TextView day_D_tv;
	public TextView day_name_tv;
	public TextView day_date_tv;
	public LinearLayout poi_ly;
	public ImageView poi_iv;
	public TextView poi_tv;
	public ImageView handle;
	/**
	 * type is written for both row kinds, but daynum and dayCount only for day rows, so a holder
	 * reused for a POI keeps the last day's values.
	 */
	public int type = 0;
	public int daynum = 0;
	public int dayCount = 0;		// 天数

	public ItemViewHolder(View itemView) {
		super(itemView);
		day_ly = (LinearLayout)itemView.findViewById(R.id.day_ly);
		day_D_tv = (TextView)itemView.findViewById(R.id.day_D_tv);
		day_name_tv = (TextView)itemView.findViewById(R.id.day_name_tv);
		day_date_tv = (TextView)itemView.findViewById(R.id.day_date_tv);
		
		poi_ly = (LinearLayout)itemView.findViewById(R.id.poi_ly);
		poi_iv = (ImageView)itemView.findViewById(R.id.poi_iv);
		poi_tv = (TextView)itemView.findViewById(R.id.poi_tv);
		handle = (ImageView)itemView.findViewById(R.id.handle);
	}

	@Override
	public void onItemSelected() {
		itemView.setBackgroundColor(Color.LTGRAY);
	}

	@Override
	public void onItemClear() {
		// Fully transparent, so the layout's own background shows again.
		itemView.setBackgroundColor(Color.TRANSPARENT);
	}

}
