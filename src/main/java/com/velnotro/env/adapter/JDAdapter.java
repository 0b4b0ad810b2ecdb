/*
 * Lists hotel search results. Each row shows a name, address, score, rating bar, star text, price
 * and image, and a tap opens the hotel detail screen. Child views are looked up once when a row is
 * inflated, then kept in a holder stored as the row's tag, so recycled rows skip findViewById.
 * When a search key is set, the custom name view colours the matching text orange; otherwise the
 * name is shown plain.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.velnotro.env.activity.HotelDetailsActivity;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class JDAdapter extends BaseAdapter {

	Context mcontext;
	private List<SearchInfo> results = null;
	private LayoutInflater inflater;

	/**
	 * Must not be null, because getView calls equals on it. Empty turns highlighting off, and the
	 * two-argument constructor leaves it empty.
	 */
	private String searchkey = "";

	public JDAdapter(Context context, List<SearchInfo> results) {
		inflater = LayoutInflater.from(context);
		this.results = results;

		mcontext = context;

	}

	public JDAdapter(Context context, List<SearchInfo> results, String searchkey) {
		inflater = LayoutInflater.from(context);
		this.results = results;

		mcontext = context;
		this.searchkey = searchkey;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	/**
	 * Returns the position as an Integer, not the SearchInfo record at that position.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderADD viewHolder;
		// The first bind of a new row fills the holder and tags the view with it. Later binds of
		// the recycled view read the same holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_jd_item, null);
			viewHolder = new ViewHolderADD();
			viewHolder.mdd_name = (MyTextView) convertView
					.findViewById(R.id.mdd_name);
			viewHolder.mdd_info = (TextView) convertView
					.findViewById(R.id.mdd_info);
			viewHolder.mdd_img = (ImageView) convertView
					.findViewById(R.id.mdd_img);
			viewHolder.star = (TextView) convertView.findViewById(R.id.star);
			viewHolder.type = (TextView) convertView.findViewById(R.id.type);
			viewHolder.price = (TextView) convertView.findViewById(R.id.price);
			viewHolder.mdd_ratingBar = (RatingBar) convertView
					.findViewById(R.id.mdd_ratingBar);
			viewHolder.ll_item = (LinearLayout) convertView
					.findViewById(R.id.ll_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderADD) convertView.getTag();
		}

		// An empty key sets plain text. Any other key passes the name, key and orange colour to
		// the custom view so it can colour the matching text.
		if (searchkey.equals("")) {
			viewHolder.mdd_name.setText(StringUtil.removeNull(results.get(
					position).getName()));
		} else {
			viewHolder.mdd_name.setSpecifiedTextsColor(
					StringUtil.removeNull(results.get(position).getName()),
					searchkey, Color.parseColor("#FF8800"));
		}
		viewHolder.mdd_info.setText(StringUtil.removeNull(results.get(position)
				.getAddress()));
		// The bar is set only when point is non-empty and numeric. Otherwise it is left alone, and
		// a recycled row keeps its previous rating.
		if (!StringUtil.removeNull(results.get(position).getPoint()).equals("")
				&& StringUtil.isNumeric(results.get(position).getPoint())) {
			viewHolder.mdd_ratingBar.setRating(Float.valueOf(results.get(
					position).getPoint()));
		}
		// The suffix is added even when point is empty, so such a row shows only "分".
		viewHolder.star.setText(StringUtil.removeNull(results.get(position)
				.getPoint())
				+ "分");
		viewHolder.type.setText(StringUtil.removeNull(results.get(position)
				.getStar()));
		viewHolder.price.setText(StringUtil.removeNull(results.get(position)
				.getPrice()));

		try {
			Picasso.with(mcontext).load(results.get(position).getImgUrl())
					.placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(viewHolder.mdd_img);
		} catch (Exception e) {
			Picasso.with(mcontext).cancelRequest(viewHolder.mdd_img);
			viewHolder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		// A new listener replaces the old one on each bind. It captures this call's final
		// position, so a tap on a recycled row opens the hotel now shown in that row.
		viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mcontext, HotelDetailsActivity.class);
				String hotelId = StringUtil.removeNull(results.get(position)
						.getId());

				// The source is passed as it comes from the record. The hotel id is run through
				// removeNull first.
				intent.putExtra("source", results.get(position).getSource());
				intent.putExtra("hotelId", hotelId);
				mcontext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Holds the child views of one inflated row, so they are looked up only once.
	 */
	class ViewHolderADD {
		MyTextView mdd_name;
		TextView mdd_info;
		TextView star;
		TextView type;
		TextView price;
		ImageView mdd_img;
		LinearLayout ll_item;
		RatingBar mdd_ratingBar;

	}
}
