/*
 * Lists purchasable VIP levels with their name and price, and each row's buy button places an
 * order through RepositoryService.orderService. The shared response listener parses the returned
 * orders and opens PayTypeActivity for the first one, so the Context given to the constructor has
 * to be an Activity for the cast in that listener to succeed.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PayTypeActivity;
import com.velnotro.env.bean.ViplevelCanBuy;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.shopping.bean.MyOrder;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class VipBuyAdapter extends BaseAdapter {

	private Context mContext;
	private List<ViplevelCanBuy> mList;
	RestaurantTagAdapter hlAdapter;

	public VipBuyAdapter(Context context, List<ViplevelCanBuy> list) {
		this.mContext = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent
					.getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_vipbuy, null);
		}
		TextView level_name = (TextView) ViewHolder
				.get(convertView, R.id.level_name);
		TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
		TextView buy = (TextView) ViewHolder.get(convertView, R.id.buy);

		level_name.setText(StringUtil.removeNull(mList.get(position)
				.getLevelName()));
		// Prices are in cents, so 9900 becomes 99.0 before getDoubleFormat formats it.
		String prices = StringUtil.getDoubleFormat().format(
				mList.get(position).getPrice() / 100.0);
		price.setText("¥" + prices);
		// The click handler captures the final position, so each button orders the level of the
		// row it was bound to, sending its snapversion, the user token and the literal 1.
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MyApplication.showProgressDialog(mContext);
				RepositoryService.orderService.buyCommodity(MyApplication.getTokenServer(), 
						StringUtil.removeNull(mList.get(position).getSnapversion()), 1, listener);
				
			}
		});

		return convertView;
	}
	/**
	 * A single listener serves every row: it takes the orders from FastJsonUtil.getResult and,
	 * when at least one comes back, starts the payment screen with the first order's id and amount
	 * due under request code 0.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			List<MyOrder> list = JSON.parseArray(
		             FastJsonUtil.getResult(response, mContext),
		             MyOrder.class);
		if(list != null && list.size() > 0){
			Intent intent = new Intent(mContext,
					 PayTypeActivity.class);
			intent.putExtra("orderIds", StringUtil.removeNull(list.get(0).getOrderId()));
			intent.putExtra("duepay", list.get(0).getDuePay());
			((Activity)mContext).startActivityForResult(intent, 0);
		}
			// Closes the progress dialog opened by the click, whether or not an order came back.
			MyApplication.hideProgressDialog();
		}
		
	};

}
