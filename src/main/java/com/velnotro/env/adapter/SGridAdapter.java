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
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.util.ViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * Grid of the pictures picked for upload: one cell per bitmap in Bimp.bmp, then an add cell at
 * position Bimp.bmp.size() while fewer than the limit are picked. The callers open the picker
 * when that last position is tapped and the picture viewer for the others.
 */
public class SGridAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Most pictures the grid takes; once reached the add cell is left out.
	 */
	private int limit = 5;

	public SGridAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Type 1 is the reporting screens, which set their cap in Bimp.max before building the grid.
	 */
	public SGridAdapter(Context context, int type) {
		this.mContext = context;
		if (type == 1) {
			// Bimp.max is read once here; later changes to it don't reach this grid. Any other
			// type keeps the limit of 5.
			limit = Bimp.max;
		}
	}

	/**
	 * Turns every picked path in Bimp.drr that has no bitmap yet into a scaled bitmap in Bimp.bmp,
	 * so both lists stay index-aligned, and redraws the grid. A path that can't be read is dropped
	 * from Bimp.drr.
	 */
	public void update1() {
		List<String> drr = Bimp.drr;
		// bmp.size() is both the count done and the index of the next path in drr. A path that
		// fails is removed, which shortens drr. For example, with 3 paths and 1 bitmap, paths 1
		// and 2 are converted; if path 2 fails it is dropped and the loop ends with 2 of each.
		while (Bimp.bmp.size() < drr.size()) {
			String path = drr.get(Bimp.bmp.size());
			try {
				Bimp.bmp.add(Bimp.revitionImageSize(path));
			} catch (IOException e) {
				drr.remove(Bimp.bmp.size());
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With a limit of 5, 3 bitmaps give 4 cells, the add cell being position 3. 5 bitmaps give
		// 5 cells and no add cell.
		if (Bimp.bmp.size() < limit) {
			return Bimp.bmp.size() + 1;
		}
		return Bimp.bmp.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < Bimp.bmp.size()) {
			return Bimp.bmp.get(position);
		}
		// The add cell has no bitmap behind it.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_s_grid, parent, false);
		}
		ImageView image = ViewHolder.get(convertView, R.id.item_grid_image);
		TextView add_tv = ViewHolder.get(convertView, R.id.add_tv);
		// Only the add cell has position bmp.size(). When the grid is full no position reaches it,
		// so every cell shows a picture.
		if (position == Bimp.bmp.size()) {
			image.setVisibility(View.GONE);
			add_tv.setVisibility(View.VISIBLE);
		} else {
			add_tv.setVisibility(View.GONE);
			image.setVisibility(View.VISIBLE);
			image.setImageBitmap(Bimp.bmp.get(position));
		}
		return convertView;
	}

}
