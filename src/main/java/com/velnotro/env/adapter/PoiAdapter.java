/*
 * Lists Baidu map PoiInfo results with name and address and lets one row be picked like a radio
 * group. A row tap records its position in mposition and in the static isSelected, then calls
 * notifyDataSetChanged so visible rows redraw. getView shows and checks the RadioButton only on
 * the row equal to mposition. Because mposition starts at 0, the first row shows as picked before
 * any tap.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.velnotro.env.R;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * PoiList 适配器
 * 
 */
public class PoiAdapter extends BaseAdapter {
	private List<PoiInfo> data = new ArrayList<PoiInfo>();
	private Context mContext;
	private int mposition;
	/**
	 * Static, so it is shared by every instance and keeps the last picked position after the
	 * adapter is gone; callers read it through getIsSelected.
	 */
	private static int isSelected = 0;

	public PoiAdapter(Context c, List<PoiInfo> list) {
		data = list;
		mContext = c;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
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
			convertView = inflator.inflate(R.layout.item_poi, null);
		}

		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView address = ViewHolder.get(convertView, R.id.tv_address);
		final RadioButton check = ViewHolder.get(convertView, R.id.check);
		RelativeLayout sp_item = ViewHolder.get(convertView, R.id.sp_item);

		// The radio button takes no focus or clicks, so taps reach the sp_item layout whose
		// listener does the selection.
		check.setFocusable(false);
		check.setClickable(false);
		check.setEnabled(false);

		name.setText(data.get(position).name);
		address.setText(data.get(position).address);

		// A new listener is set on each bind so it captures this row's position even when the view
		// is recycled.
		sp_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check.setChecked(true);// 将选择框的状态设置为已选择
				PoiAdapter.this.mposition = position;// 记录选择的position
				PoiAdapter.setIsSelected(position);
				PoiAdapter.this.notifyDataSetChanged();// 通知listView数据改变，更新列表数据，刷新界面
			}
		});

		// Checked state and visibility are both set on every bind, because a recycled view may
		// carry the mark of the previously picked row.
		boolean res = false;
		if (position == mposition) {
			res = true;
		}

		check.setChecked(res);
		if (position == mposition) {
			check.setVisibility(View.VISIBLE);
		} else {
			check.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	public static int getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(int isSelected) {
		PoiAdapter.isSelected = isSelected;
	}
}
