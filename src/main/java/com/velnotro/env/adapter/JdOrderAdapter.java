/*
 * Shows hotel orders as list rows with hotel name, order date, amount, a status label and source
 * name. A recycled row is refilled in place, and the status label is picked from the integer order
 * status.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.bean.HotelOrder;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class JdOrderAdapter extends BaseAdapter {
	private List<HotelOrder> mList;

	/**
	 * The context is not stored; inflation in getView uses the parent's context instead.
	 */
	public JdOrderAdapter(Context mContext, List<HotelOrder> list) {
		this.mList = list;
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
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_jdorder, null);

		}

		TextView jd_name = ViewHolder.get(convertView, R.id.jd_name);
		TextView jd_orderdate = ViewHolder.get(convertView, R.id.jd_orderdate);
		TextView price = ViewHolder.get(convertView, R.id.price);
		TextView state = ViewHolder.get(convertView, R.id.state);
		TextView jd_source = ViewHolder.get(convertView, R.id.jd_source);

		jd_name.setText(StringUtil.removeNull(mList.get(position).hotelName));
		jd_orderdate.setText("下单日期："
				+ StringUtil.removeNull(mList.get(position).createDate));
		// The currency sign is joined before removeNull runs, so removeNull gets a non-null
		// string. For example, an amount of 299 shows as "¥299".
		price.setText(StringUtil.removeNull("¥"
				+ mList.get(position).orderAmount));
		String orderstate = "";

		// Status 1 maps to "待确认", status 2 to "已取消", and statuses 0 and 3 to 6 to "预订成功". Any
		// other value leaves the label empty.
		if (mList.get(position).orderStatus == 0) {

			orderstate = "预订成功";

		} else if (mList.get(position).orderStatus == 1) {
			orderstate = "待确认";
		} else if (mList.get(position).orderStatus == 2) {
			orderstate = "已取消";
		} else if (mList.get(position).orderStatus == 3) {

			orderstate = "预订成功";
		} else if (mList.get(position).orderStatus == 4) {
			orderstate = "预订成功";
		} else if (mList.get(position).orderStatus == 5) {
			orderstate = "预订成功";
		} else if (mList.get(position).orderStatus == 6) {
			orderstate = "预订成功";
		}
		state.setText(orderstate);

		jd_source.setText(StringUtil.removeNull(mList.get(position).sourceName));
		return convertView;
	}

	RestaurantTagAdapter hlAdapter;

}
