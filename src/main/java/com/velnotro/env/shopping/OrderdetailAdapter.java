/*
 * Feeds a list of ordered items into a list view, one row per MyCommodity, with one status text
 * shared by all rows. getView inflates adapter_order only when no row view is handed in, sets
 * fixed visibility and a strike-through on the reference price, and caches the children in a
 * ViewHolderOrder tag. Every bind, fresh or recycled, then loads the cover image with Picasso and
 * fills name, spec, prices, count and status from the item at that position.
 */
package com.velnotro.env.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.shopping.bean.MyCommodity;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class OrderdetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Kept by reference, not copied, so changes the caller makes to the list show once the view
	 * refreshes; it must not be null because getCount reads its size.
	 */
	private List<MyCommodity> comlist;
	Context mcontext;
	/**
	 * Only the three-argument constructor sets it, and the same value is shown on every row.
	 */
	private String state;

	public OrderdetailAdapter(Context ctx, List<MyCommodity> comlist) {
		this.inflater = LayoutInflater.from(ctx);
		this.comlist = comlist;
		this.mcontext = ctx;
	}

	public OrderdetailAdapter(Context ctx, List<MyCommodity> comlist,
			String state) {
		this.inflater = LayoutInflater.from(ctx);
		this.comlist = comlist;
		this.mcontext = ctx;
		this.state = state;
	}

	public int getCount() {
		return comlist.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the MyCommodity, so callers read comlist themselves.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderOrder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_order, null);
			viewHolder = new ViewHolderOrder();
			viewHolder.title_tv = (TextView) convertView
					.findViewById(R.id.title_tv);
			viewHolder.info_tv = (TextView) convertView
					.findViewById(R.id.info_tv);
			viewHolder.icon_iv = (ImageView) convertView
					.findViewById(R.id.icon_iv);
			viewHolder.xprice_tv = (TextView) convertView
					.findViewById(R.id.xprice_tv);
			viewHolder.yprice_tv = (TextView) convertView
					.findViewById(R.id.yprice_tv);
			// setFlags replaces the paint's whole flag set, so strike-through ends up as the only
			// flag on this text.
			viewHolder.yprice_tv.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.num_tv = (TextView) convertView
					.findViewById(R.id.num_tv);
			viewHolder.state_tv = (TextView) convertView
					.findViewById(R.id.state_tv);
			viewHolder.count_tv = (TextView) convertView
					.findViewById(R.id.count_tv);
			viewHolder.count_tv.setVisibility(View.GONE);
			viewHolder.dd_ly = (LinearLayout) convertView
					.findViewById(R.id.dd_ly);
			viewHolder.lly = (LinearLayout) convertView.findViewById(R.id.lly);
			viewHolder.lly.setVisibility(View.GONE);
			viewHolder.order_ly = (LinearLayout) convertView
					.findViewById(R.id.order_ly);
			viewHolder.order_ly.setVisibility(View.VISIBLE);
			viewHolder.app_grid = (HorizontalScrollView) convertView
					.findViewById(R.id.app_grid);
			viewHolder.app_grid.setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderOrder) convertView.getTag();
		}
		// Reapplied on every bind so a recycled row always shows order_ly and hides app_grid,
		// whatever state it held before.
		viewHolder.app_grid.setVisibility(View.GONE);
		viewHolder.order_ly.setVisibility(View.VISIBLE);
		try {
			Picasso.with(mcontext)
					.load(StringUtil.removeNull(comlist.get(position)
							.getCoverPic())).placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(viewHolder.icon_iv);
		} catch (Exception e) {
			// Picasso's load throws for some inputs, such as an empty path; cancelling drops any
			// earlier request still tied to this recycled ImageView so it cannot overwrite the
			// placeholder set next.
			Picasso.with(mcontext).cancelRequest(viewHolder.icon_iv);
			viewHolder.icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
		}

		viewHolder.title_tv.setText(StringUtil.removeNull(comlist
				.get(position).getCommodityName()));
		viewHolder.info_tv.setText(StringUtil.removeNull(comlist.get(position)
				.getSpecName()));
		String price = "";
		// Prices are held in hundredths: 1999 gives 19.99, which the shared format then renders
		// after the yuan sign.
		price = StringUtil.getDoubleFormat().format(
				comlist.get(position).getPrice() / 100.0);
		viewHolder.xprice_tv.setText("¥" + price);
		String referencePrice = "";
		referencePrice = StringUtil.getDoubleFormat().format(
				comlist.get(position).getReferencePrice() / 100.0);
		viewHolder.yprice_tv.setText("¥" + referencePrice);
		// A count of 3 shows as x3.
		viewHolder.num_tv.setText("x" + comlist.get(position).getCnt());
		viewHolder.state_tv.setText("" + state);
		return convertView;
	}

	class ViewHolderOrder {
		ImageView icon_iv;
		GridView gv;
		TextView title_tv, info_tv, xprice_tv, yprice_tv, num_tv, state_tv,
				count_tv;
		Button qrsh_bt, qxdd_bt, scdd_bt, fk_bt;
		LinearLayout dd_ly, lly, order_ly;
		HorizontalScrollView app_grid;

	}

}
