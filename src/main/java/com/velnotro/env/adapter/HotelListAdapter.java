/*
 * Binds a list of Hotel records to list rows, filling each row with a cover image, name, score,
 * address, star text, rating bar, price and distance. The adapter keeps the list it was given, so
 * counts and rows always come from whatever that list holds at the moment. The type string fixed
 * at construction decides, for every row alike, whether the distance is shown.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Hotel;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotelListAdapter extends BaseAdapter {
	private Context mContext;
	private List<Hotel> mList = new ArrayList<Hotel>();
	/**
	 * An empty or null value hides the distance on every row, and any other value shows it. The
	 * two-argument constructor leaves it empty.
	 */
	String type = "";

	public HotelListAdapter(Context mContext, List<Hotel> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	public HotelListAdapter(Context mContext, List<Hotel> mList, String type) {
		this.mContext = mContext;
		this.mList = mList;
		this.type = type;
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
		// A recycled row is reused as is. A new row is inflated against the parent without being
		// attached, so the layout params from its XML root still apply.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.adapter_hotel_item,
					parent, false);
		}
		Hotel obj = mList.get(position);
		ImageView icon_iv = (ImageView) ViewHolder.get(convertView,
				R.id.icon_iv);
		TextView name_tv = (TextView) ViewHolder.get(convertView,
				R.id.name_tv);
		TextView point_tv = (TextView) ViewHolder.get(convertView,
				R.id.point_tv);
		TextView address_tv = (TextView) ViewHolder.get(convertView,
				R.id.address_tv);
		TextView starRated_tv = (TextView) ViewHolder.get(convertView,
				R.id.starRated_tv);
        TextView price_tv = (TextView) ViewHolder.get(convertView,
                R.id.price_tv);
		
		RatingBar ratingBar = (RatingBar) ViewHolder.get(convertView,
				R.id.ratingBar);
		TextView distance_tv = (TextView) ViewHolder.get(convertView,
				R.id.distance_tv);
		// If starting the load throws, any pending request into this view is cancelled first.
		// Without that, a late result could overwrite the placeholder that is set next.
		try {
			Picasso.with(mContext).load(StringUtil.removeNull(obj.getCoverPic()))
					.placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(icon_iv);
        } catch (Exception e) {
			Picasso.with(mContext).cancelRequest(icon_iv);
			icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
        }
		name_tv.setText(StringUtil.removeNull(obj.getHotelName()));
		// The score gets a fixed suffix, so "4.5" is shown as "4.5分".
		point_tv.setText(StringUtil.removeNull(obj.getPoint())
                + "分");
		address_tv.setText(StringUtil.removeNull(obj.getAddress()));
		starRated_tv.setText(StringUtil.removeNull(obj.getStarRated()));
		if (type != null&& !type.equals("")) {
			distance_tv.setVisibility(View.VISIBLE);
			distance_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
		} else {
			distance_tv.setVisibility(View.INVISIBLE);
		}

		// The bar takes the score only when it parses as a float. Otherwise the exception is
		// dropped, and a recycled row keeps the rating it last showed.
		try {
			float d = Float
					.parseFloat(obj.getPoint());
			ratingBar.setRating(d);
		} catch (Exception e) {
		}
		// The price is built as HTML: the amount in large orange text after a currency sign, then
		// a grey suffix. For example, price "299" renders as an orange "¥299" followed by a grey
		// "起".
		StringBuffer psb = new StringBuffer();
		
		psb.append("<font color='#FF8800'><big>¥"
				+ StringUtil.removeNull(obj.getPrice()) + "</big></font>");
		psb.append("<font color='#666666'> 起</font>");
		price_tv.setText(Html.fromHtml(psb.toString()));
		
		return convertView;
	}
}
