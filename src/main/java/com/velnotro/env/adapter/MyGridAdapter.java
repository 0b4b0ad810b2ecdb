/*
 * Feeds a list of VipPrivilege tiles to a grid, each item_my_grid cell showing the tile's image
 * resource and module name. The click listener stored on the tile object is attached to the cell,
 * so what a tap does is decided where the tiles are built, not in this adapter.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.bean.VipPrivilege;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * Grid of VIP privilege tiles: icon and name, and a tap runs the tile's own listener.
 */
public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<VipPrivilege> mList;

	public MyGridAdapter(Context context, List<VipPrivilege> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated only when no recycled view is handed in; attachToRoot is false so
		// the grid adds it itself.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_my_grid, parent, false);
		}
		VipPrivilege obj = mList.get(position);
		ImageView img = ViewHolder.get(convertView, R.id.img);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		img.setImageResource(obj.getImgResourceId());
		name_tv.setText(StringUtil.removeNull(obj.getModuleName()));
		// Set on every bind, so a recycled cell has the listener of the tile it showed before
		// replaced.
		convertView.setOnClickListener(obj.getListener());
		return convertView;
	}

}
