/*
 * Shows a list of ScenicOrder entries as rows from adapter_mporder, with the scenery name, travel
 * and order dates, price, a status label and the source name. getView inflates a row only when no
 * recycled view is given, fetches the child views through ViewHolder.get, and maps the numeric
 * order status to one of three display strings.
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
import com.velnotro.env.bean.ScenicOrder;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class MpOrderAdapter extends BaseAdapter {
	RestaurantTagAdapter hlAdapter;
	private List<ScenicOrder> mList;
	
	public MpOrderAdapter(Context context, List<ScenicOrder> list) {
		mList=list;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the ScenicOrder at that position.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused; only a missing one is inflated from the parent's context.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.adapter_mporder, null);
		}

		TextView jd_name=ViewHolder.get(convertView, R.id.jd_name);
		TextView jd_startdate=ViewHolder.get(convertView, R.id.jd_startdate);
		TextView jd_orderdate=ViewHolder.get(convertView, R.id.jd_orderdate);
		TextView price=ViewHolder.get(convertView, R.id.price);
		TextView state=ViewHolder.get(convertView, R.id.state);
		TextView mp_source=ViewHolder.get(convertView, R.id.mp_source);

		jd_name.setText(StringUtil.removeNull(mList.get(position).sceneryName));
		jd_startdate.setText("出行日期："+StringUtil.removeNull(mList.get(position).travelDate));
		jd_orderdate.setText("下单日期："+StringUtil.removeNull(mList.get(position).createDate));
		// The currency sign is prefixed to the price before removeNull is applied to the combined
		// string.
		price.setText(StringUtil.removeNull("¥"+mList.get(position).ticketPrice));

		// Starts empty, so a status code outside 0–6 leaves the status text blank.
		String orderstate="";

			// Codes 0, 3, 4, 5 and 6 all display as 预订成功, 1 displays as 待确认, and 2 displays as
			// 已取消.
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
			// Set on every bind, so a recycled row never keeps an older order's status.
			state.setText(orderstate);
		mp_source.setText(StringUtil.removeNull(mList.get(position).sourceName));
		return convertView;
	}
}
