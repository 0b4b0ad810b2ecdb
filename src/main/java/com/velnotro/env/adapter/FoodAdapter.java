/*
 * Binds Food items into adapter_food rows showing a cover image, name, description and a
 * restaurant-count line. Tapping a row opens FoodDetailsActivity with the item's foodno as the
 * "foodno" extra.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.bean.Food;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class FoodAdapter extends BaseAdapter {
	private List<Food> mList;
	private Context mContext;

	public FoodAdapter(Context mContext, List<Food> mList) {
		this.mContext = mContext;
		this.mList = mList;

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
		// The position serves as the id, so ids follow the index rather than the item.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_food,
					null);
		}

		LinearLayout fooddely = ViewHolder.get(convertView, R.id.fooddely);
		ImageView restaurant_img = ViewHolder.get(convertView, R.id.restaurant_img);
		TextView restaurant_titel = ViewHolder.get(convertView, R.id.restaurant_titel);
		TextView caneat = ViewHolder.get(convertView, R.id.caneat);
		TextView dest_tv = ViewHolder.get(convertView, R.id.dest_tv);

		dest_tv.setText(StringUtil.removeNull(mList.get(position).getDescription()));
		restaurant_titel.setText(StringUtil.removeNull(mList.get(position).getFoodname()));

		// Only the exact string "0" hides the count line. INVISIBLE keeps the line's space in the
		// layout, unlike GONE.
		if (!StringUtil.removeNull(mList.get(position).getRestaurantCount()).equals("0"))
		{
			caneat.setVisibility(View.VISIBLE);
			caneat.setText(StringUtil.removeNull(mList.get(position).getRestaurantCount())
					+ "家餐馆可以吃到");
		}
		else
		{
			caneat.setVisibility(View.INVISIBLE);
		}

		try
		{
			// If starting the load throws, the catch cancels any request still bound to this
			// recycled image and shows the same fallback drawable.
			Picasso.with(mContext).load(mList.get(position).getCoverpic())
					.placeholder(R.drawable.zwt_wlb_16_9).error(R.drawable.zwt_wlb_16_9)
					.into(restaurant_img);
		}
		catch (Exception e)
		{
			Picasso.with(mContext).cancelRequest(restaurant_img);
			restaurant_img.setImageResource(R.drawable.zwt_wlb_16_9);
		}

		// 设置跳转
		fooddely.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The item is looked up by position when the click happens, not when the row was
				// bound.
				String foodno = StringUtil.removeNull(mList.get(position).getFoodno());
				Intent intent = new Intent(mContext, FoodDetailsActivity.class);
				intent.putExtra("foodno", foodno);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}
}
