/*
 * Shows a restaurant's dishes from a Delicious list with name, a price prefixed by ¥, tags text
 * and a cover image loaded by Picasso. Rows are recycled, inflating adapter_restrantdetails only
 * when no convertView is passed, and child views are found through ViewHolder.get. Each field is
 * set on every bind, so a recycled row never keeps an earlier dish's name, price, tags or image.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.Delicious;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 餐厅详情的菜单的适配器
 * 
 */
public class RestRantDetailsAdapter extends BaseAdapter {

	private Context mContext;// 上下文
	private List<Delicious> mList;// 内容
	RestaurantTagAdapter hlAdapter;

	public RestRantDetailsAdapter(Context mContext, List<Delicious> mList) {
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
			convertView = inflator.inflate(R.layout.adapter_restrantdetails, null);
		}
		// 控件
		LinearLayout layout = ViewHolder.get(convertView, R.id.food_ly);
		ImageView food_img = ViewHolder.get(convertView, R.id.food_img);
		TextView food_name = ViewHolder.get(convertView, R.id.food_name);
		TextView food_price = ViewHolder.get(convertView, R.id.food_price);
		TextView food_tags = ViewHolder.get(convertView, R.id.tags_tv);
		LinearLayout layout1 = ViewHolder.get(convertView, R.id.distance_ly);

		food_name.setText(StringUtil.removeNull(mList.get(position).getDeliciousName()));
		// The price text is shown as given after null removal, with no unit conversion.
		food_price.setText("¥" + StringUtil.removeNull(mList.get(position).getPrice()));

		String tags = StringUtil.removeNull(mList.get(position).getTags());
		// An empty tag string clears the text so a recycled row does not show the previous dish's
		// tags.
		if (!tags.equals("")) {
			tags.replace("", "&#160;&#160;");
			food_tags.setText(tags);
			TextView view = ViewHolder.get(convertView, R.id.distance);
		} else {
			food_tags.setText("");
		}

		// The 16:9 drawable is used both while loading and on load failure, and if building the
		// request throws, the pending request is cancelled and the drawable is set directly.
		try {
			Picasso.with(mContext).load(mList.get(position).getCoverpic()).placeholder(R.drawable.zwt_wlb_16_9).error(R.drawable.zwt_wlb_16_9).into(food_img);
		} catch (Exception e) {
			Picasso.with(mContext).cancelRequest(food_img);
			food_img.setImageResource(R.drawable.zwt_wlb_16_9);
		}

		return convertView;
	}

}
