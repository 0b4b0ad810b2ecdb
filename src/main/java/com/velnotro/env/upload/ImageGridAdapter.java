package com.velnotro.env.upload;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of the device's pictures in which the user ticks up to maxNum of them; a tap toggles a
 * picture. The ticked pictures are in map, path to path, in the order they were ticked. A tap that
 * would tick more than maxNum sends message 0 to the handler instead.
 */
public class ImageGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<ImageItem> dataList;
	private Handler mHandler;
	private int maxNum;
	/** The ticked pictures: path to path. */
	public Map<String, String> map = new LinkedHashMap<String, String>();

	public ImageGridAdapter(Context context, List<ImageItem> list, Handler handler, int maxNum) {
		this.mContext = context;
		this.dataList = list;
		this.mHandler = handler;
		this.maxNum = maxNum;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_grid, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.grid_image);
		final TextView check = (TextView) convertView.findViewById(R.id.grid_check);
		// The tick is kept on the ImageItem, not on the view, so it survives view reuse and
		// scrolling.
		final ImageItem item = dataList.get(position);

		// fit().centerCrop() fills the cell and crops whatever sticks out.
		Picasso.with(mContext).load(new File(item.imagePath)).placeholder(R.drawable.zwt_wlb_1_1)
				.error(R.drawable.zwt_wlb_1_1).fit().centerCrop().into(image);
		check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unticking is always allowed; only a new tick is checked against maxNum.
				if (item.isSelected) {
					item.isSelected = false;
					map.remove(item.imagePath);
				} else if (map.size() >= maxNum) {
					// Nothing changes; the handler is only told that the limit was reached.
					mHandler.sendEmptyMessage(0);
					return;
				} else {
					item.isSelected = true;
					map.put(item.imagePath, item.imagePath);
				}
				// Only this cell is updated; the grid is not notified.
				check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
			}
		});
		return convertView;
	}
}
