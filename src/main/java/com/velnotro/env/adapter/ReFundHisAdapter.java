/*
 * Lists RefundApply records with their creation time and a status label, and opens
 * ReFundDetailActivity when a row is tapped. Status 1 to 4 show as applying, refunded, failed and
 * withdrawn. The tapped record is passed on as a JSON string under the "data" extra.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.R;
import com.velnotro.env.activity.ReFundDetailActivity;
import com.velnotro.env.shopping.bean.RefundApply;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 退货中的商家状态的适配器
 *
 */
public class ReFundHisAdapter extends BaseAdapter {

	private Context mContext;// 上下文
	private List<RefundApply> mList;// 内容

	public ReFundHisAdapter(Context mContext, List<RefundApply> mList) {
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
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_refundhis, null);
		}
		// The view lookups go through ViewHolder.get on the recycled or new row, so the lookup is
		// not repeated for the same view.
		TextView refund_time = ViewHolder.get(convertView, R.id.refund_time);
		TextView refund_state = ViewHolder.get(convertView, R.id.refund_state);
		LinearLayout his_ly = ViewHolder.get(convertView, R.id.his_ly);
		refund_time.setText(StringUtil.removeNull(mList.get(position).getCreateTime()));
		// A status outside 1 to 4 sets no text, so the label keeps whatever the recycled row
		// showed.
		switch (mList.get(position).getStatus()) {
		case 1:
			refund_state.setText("退款申请中");
			break;

		case 2:
			refund_state.setText("退款成功");
			break;

		case 3:
			refund_state.setText("退款失败");
			break;

		case 4:
			refund_state.setText("申请已撤销");
			break;
		}
		// A new listener per bind captures this row's position, so a recycled view opens the
		// record it now shows.
		his_ly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(mContext, ReFundDetailActivity.class);
				// If serialization throws, the activity still starts, just without the "data"
				// extra.
				try {
					intent.putExtra("data", JSON.toJSONString(mList.get(position)));
				} catch (Exception e) {
				}
				mContext.startActivity(intent);

			}
		});
		return convertView;
	}
}
