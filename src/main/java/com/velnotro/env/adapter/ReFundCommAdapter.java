/*
 * Shows the goods of a refund request with image, name, message, price, struck-through reference
 * price, count and a checkbox. Selection is kept in a static map from position to Boolean: each
 * constructor replaces it with a new map and initDate fills it, and getView reads it to set each
 * checkbox. Other code reads or swaps that map through the static accessors, so it always reflects
 * the most recently constructed adapter. The three constructors differ only in also setting state
 * or type, and type "0" hides the checkboxes.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.shopping.bean.MyCommodity;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 退货中的商品的提交适配器
 *
 */
@SuppressLint("UseSparseArrays")
public class ReFundCommAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MyCommodity> comlist;
	Context mcontext;
	/**
	 * Static, so every instance reads the map of whichever adapter was built last.
	 */
	private static HashMap<Integer, Boolean> isSelected;// 记录选中状态
	String type = "";
	int state;

	public ReFundCommAdapter(Context context, List<MyCommodity> comlist) {
		this.inflater = LayoutInflater.from(context);
		this.comlist = comlist;
		mcontext = context;
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}

	public ReFundCommAdapter(Context context, List<MyCommodity> comlist, int state) {
		this.inflater = LayoutInflater.from(context);
		this.comlist = comlist;
		mcontext = context;
		this.state = state;
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}

	public ReFundCommAdapter(Context context, List<MyCommodity> comlist, String type) {
		this.inflater = LayoutInflater.from(context);
		this.comlist = comlist;
		mcontext = context;
		this.type = type;
		isSelected = new HashMap<Integer, Boolean>();
		initDate();
	}

	/**
	 * One item is preselected and several start unselected, e.g. one item gives {0:true}, three
	 * give {0:false,1:false,2:false}, and an empty list leaves the map empty.
	 */
	private void initDate() {
		if (comlist.size() == 1) {
			getIsSelected().put(0, true);
		} else {
			for (int i = 0; i < comlist.size(); i++) {
				getIsSelected().put(i, false);
			}
		}
	}

	@Override
	public int getCount() {
		return comlist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer rather than the MyCommodity at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderOrder viewHolder;
		// Views are looked up once at inflation and kept in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_refundorder, null);
			viewHolder = new ViewHolderOrder();

			viewHolder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.info_tv = (TextView) convertView.findViewById(R.id.info_tv);
			viewHolder.icon_iv = (ImageView) convertView.findViewById(R.id.icon_iv);
			viewHolder.xprice_tv = (TextView) convertView.findViewById(R.id.xprice_tv);
			viewHolder.yprice_tv = (TextView) convertView.findViewById(R.id.yprice_tv);
			// The strikethrough flag is set once on the paint at inflation and stays on when the
			// view is recycled.
			viewHolder.yprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.num_tv = (TextView) convertView.findViewById(R.id.num_tv);
			viewHolder.state_tv = (TextView) convertView.findViewById(R.id.state_tv);
			viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox_yes);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderOrder) convertView.getTag();
		}
		// If Picasso throws while building the request, any pending request for the view is
		// cancelled and the placeholder is set directly; the same drawable also serves as
		// placeholder and error image.
		try {
			Picasso.with(mcontext).load(StringUtil.removeNull(comlist.get(position).getCoverPic()))
					.placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(viewHolder.icon_iv);
		} catch (Exception e) {
			Picasso.with(mcontext).cancelRequest(viewHolder.icon_iv);
			viewHolder.icon_iv.setImageResource(R.drawable.zwt_wlb_1_1);
		}

		viewHolder.title_tv.setText(StringUtil.removeNull(comlist.get(position).getCommodityName()));
		viewHolder.info_tv.setText(StringUtil.removeNull(comlist.get(position).getRequestMsg()));
		// Prices are whole cents divided by 100.0, so 1999 becomes 19.99 before
		// StringUtil.getDoubleFormat formats it.
		String price = StringUtil.getDoubleFormat().format(comlist.get(position).getPrice() / 100.0);
		viewHolder.xprice_tv.setText("¥" + price);
		
		String referencePrice = StringUtil.getDoubleFormat().format(comlist.get(position).getReferencePrice() / 100.0);
		viewHolder.yprice_tv.setText("¥"+referencePrice);
		viewHolder.num_tv.setText("x" + comlist.get(position).getCnt());
		
		if (type.equals("0")) {
			viewHolder.checkbox.setVisibility(View.GONE);
		}
		// The map needs an entry for this position: initDate fills one per item at construction,
		// so items appended later need entries put in through getIsSelected before they are drawn,
		// since unboxing a missing entry throws NullPointerException.
		if (getIsSelected().get(position)) {
			viewHolder.checkbox.setChecked(true);
		} else {
			viewHolder.checkbox.setChecked(false);
		}
		return convertView;
	}

	public class ViewHolderOrder {
		LinearLayout order_ly, dd_ly, lly;
		ImageView icon_iv;
		TextView title_tv, state_tv, info_tv, xprice_tv, yprice_tv, num_tv, count_tv;
		Button qxdd_bt, qrsh_bt, fk_bt, scdd_bt;
		GridView gv;
		public CheckBox checkbox;
		HorizontalScrollView app_grid;
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replaces the shared map; rows drawn afterwards read their checked state from the new one.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		ReFundCommAdapter.isSelected = isSelected;
	}
}
