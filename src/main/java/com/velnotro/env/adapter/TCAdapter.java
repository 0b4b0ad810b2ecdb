/*
 * Binds SearchInfo results to rows from adapter_tc_item, showing name, description, sale price,
 * list price and a Picasso-loaded image, and reuses child lookups through a ViewHolderADD kept in
 * the row's tag. When the adapter is built with a non-empty search key, the name is handed to
 * MyTextView together with that key and a colour, so one adapter serves both plain lists and
 * keyword searches.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class TCAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchInfo> results = null;
	/**
	 * Defaults to empty, so the two-argument constructor leaves names uncoloured.
	 */
	private String searchkey = "";

	public TCAdapter(Context context, List<SearchInfo> results) {
		inflater = LayoutInflater.from(context);
		this.results = results;
		mcontext = context;
	}

	public TCAdapter(Context context, List<SearchInfo> results, String searchkey) {
		inflater = LayoutInflater.from(context);
		this.results = results;
		mcontext = context;
		this.searchkey = searchkey;
	}

	public int getCount() {
		return results.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	Context mcontext;

	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolderADD viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_tc_item, null);
			viewHolder = new ViewHolderADD();
			viewHolder.mdd_name = (MyTextView) convertView
					.findViewById(R.id.mdd_name);
			viewHolder.mdd_info = (TextView) convertView
					.findViewById(R.id.description_tv);
			viewHolder.mdd_img = (ImageView) convertView
					.findViewById(R.id.mdd_img);
			viewHolder.mdd_ratingBar = (RatingBar) convertView
					.findViewById(R.id.mdd_ratingBar);
			viewHolder.ll_item = (LinearLayout) convertView
					.findViewById(R.id.ll_item);
			viewHolder.price_tv = (TextView) convertView
					.findViewById(R.id.price_tv);
			viewHolder.originalprice_tv = (TextView) convertView
					.findViewById(R.id.originalprice_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderADD) convertView.getTag();
		}

		// An empty key means plain text; otherwise the name, the key and the colour #FF8800 are
		// passed to MyTextView.setSpecifiedTextsColor.
		if (searchkey.equals("")) {
			viewHolder.mdd_name.setText(StringUtil.removeNull(results.get(
					position).getName()));
		} else {
			viewHolder.mdd_name.setSpecifiedTextsColor(StringUtil.removeNull(results.get(
					position).getName()), searchkey, Color.parseColor("#FF8800"));
		}
		viewHolder.mdd_info.setText(StringUtil.removeNull(results.get(position)
				.getDesc()));
		// Prices are held as whole cents: a price string of "12990" parses to 12990 and becomes
		// 129.9 before formatting, with 0 given to StringToInt as the fallback. If parsing or
		// formatting throws, price stays empty and the row shows only the currency sign.
		String price = "";
		try {
			price = StringUtil.getDoubleFormat().format(
					StringUtil.StringToInt(results.get(position).getPrice(), 0) / 100.0);
		} catch (Exception e) {
		}
		// The list price is already numeric on the bean and is divided the same way, so 15000
		// becomes 150.0 before formatting.
		String originalprice = StringUtil.getDoubleFormat().format(
				results.get(position).getOriginalprice() / 100.0);
		viewHolder.price_tv.setText("¥" + price);
		viewHolder.originalprice_tv.setText("门市价:¥" + originalprice);
		// If starting the image request throws, the catch cancels whatever request is still tied
		// to this recycled ImageView and sets the placeholder.
		try {
			Picasso.with(mcontext)
					.load(results.get(position).getImgUrl())
					.placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(viewHolder.mdd_img);
		} catch (Exception e) {
			Picasso.with(mcontext).cancelRequest(viewHolder.mdd_img);
			viewHolder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		return convertView;
	}

	class ViewHolderADD {
		MyTextView mdd_name;
		TextView mdd_info;
		TextView price_tv;
		TextView originalprice_tv;
		ImageView mdd_img;
		RatingBar mdd_ratingBar;
		LinearLayout ll_item;
	}

}
