/*
 * Binds Restaurant items into adapter_fooddetails rows with a cover image, name, star rating,
 * distance text and up to three tags. Tapping a row opens RestRantDetailsActivity with the
 * restaurant number and name.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.bean.Restaurant;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class FoodDetailsAdapter extends BaseAdapter {
	private List<Restaurant> mList;
	private Context mContext;

	public FoodDetailsAdapter(Context mContext, List<Restaurant> mList) {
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
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_fooddetails,
					null);
		}

		LinearLayout fooddely = ViewHolder.get(convertView, R.id.fooddely);
		ImageView restaurant_img = ViewHolder.get(convertView, R.id.restaurant_img);
		TextView restaurant_titel = ViewHolder.get(convertView, R.id.restaurant_titel);
		RatingBar ratingBar = ViewHolder.get(convertView, R.id.ratingBar);
		TextView tag1 = ViewHolder.get(convertView, R.id.tag1);
		TextView view = ViewHolder.get(convertView, R.id.price);
		TextView distance = ViewHolder.get(convertView, R.id.distance);

		ratingBar.setRating(mList.get(position).getStar());
		restaurant_titel.setText(StringUtil.removeNull(mList.get(position).getRestaurantname()));
		distance.setText(StringUtil.removeNull(mList.get(position).getDistancedesc()));

		try
		{
			// If starting the load throws, any pending request on the recycled image is cancelled
			// and the fallback drawable is set directly.
			Picasso.with(mContext).load(mList.get(position).getCoverpic())
					.placeholder(R.drawable.zwt_wlb_16_9)
					.error(R.drawable.zwt_wlb_16_9).into(restaurant_img);
		}
		catch (Exception e)
		{
			Picasso.with(mContext).cancelRequest(restaurant_img);
			restaurant_img.setImageResource(R.drawable.zwt_wlb_16_9);
		}

		// Tags come as a comma-separated string. The line shows only when there are at least two
		// tags, and then only the first three, each followed by two spaces. For example, "a,b,c,d"
		// shows "a  b  c  ", while "a" alone hides the line.
		String tas = StringUtil.removeNull(mList.get(position).getTags());
		if (!tas.equals(""))
		{
			String[] tags = tas.split(",");
			if (tags != null && tags.length > 1)
			{
				tag1.setVisibility(View.VISIBLE);
				String t = "";
				// The loop visits every tag but appends only indexes 0 to 2.
				for (int i = 0; i < tags.length; i++)
				{
					if (i < 3)
					{
						t = t + tags[i] + "  ";
					}
				}
				tag1.setText(t);
			}
			else
			{
				// The line is hidden in each case that shows nothing, so a recycled row does not
				// keep the previous item's tags.
				tag1.setVisibility(View.GONE);
			}
		}
		else
		{
			tag1.setVisibility(View.GONE);
		}

		// 设置跳转
		fooddely.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Read when the click happens, using the position captured at bind time. Both
				// values are sent as string extras under "restaurantno" and "name".
				String restaurantno = StringUtil.removeNull(mList.get(position)
						.getRestaurantno());
				String name = StringUtil.removeNull(mList.get(position).getRestaurantname());
				Intent intent = new Intent(mContext, RestRantDetailsActivity.class);
				intent.putExtra("restaurantno", restaurantno);
				intent.putExtra("name", name);
				mContext.startActivity(intent);

			}
		});

		return convertView;
	}

}
