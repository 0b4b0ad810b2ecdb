/*
 * Feeds a list of Xzqh area entries to an AdapterView, one text row per entry showing its name. A
 * single selected index is stored by setSelectItem and compared in getView: the matching row is
 * drawn in main_color and every other row in word3_color. The adapter keeps the caller's list
 * itself, not a copy, so changes to it show once the view is refreshed.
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
import com.velnotro.env.bean.Xzqh;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * Column of area tabs (热门, 周边 and the cities); the row set through setSelectItem is
 * highlighted.
 */
public class DestinationAreaAdapter extends BaseAdapter {

	private Context mContext;
	private List<Xzqh> mList;
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectItem = -1;

	public DestinationAreaAdapter(Context context, List<Xzqh> list) {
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
		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so a new one is inflated only when no old view is handed in;
		// attachToRoot is false because the AdapterView adds the row itself.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_destination_area, parent, false);
		}
		Xzqh obj = mList.get(position);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		name_tv.setText(StringUtil.removeNull(obj.getName()));
		// Both branches set a colour because a recycled row may still carry the highlight of the
		// row it showed before. When selectItem is -1, no position matches.
		if (position == selectItem) {
			name_tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
		} else {
			name_tv.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		}
		return convertView;
	}

	/**
	 * 设置选中项; the caller refreshes the list afterwards.
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

}
