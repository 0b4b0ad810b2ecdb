/*
 * Replacement for the GridViewGallery widget of another project (not served): a small working
 * grid (three columns, as tall as its items) of recommended items, each its cover picture and
 * name; a tap on an item is reported with its position in the list given to setData.
 */
package com.tigan.banhui.bean;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.moduls.bean.RecommendItemBean;

import java.util.ArrayList;
import java.util.List;

public class GridViewGallery extends LinearLayout {

	public interface onItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	private final GridView grid;
	private final ItemAdapter adapter = new ItemAdapter();

	public GridViewGallery(Context context) {
		this(context, null);
	}

	public GridViewGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		grid = new GridView(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// As tall as all its rows, so it can sit inside a scrolling page.
				super.onMeasure(widthMeasureSpec,
						MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setData(List<RecommendItemBean> items) {
		adapter.items = items == null ? new ArrayList<RecommendItemBean>() : items;
		adapter.notifyDataSetChanged();
	}

	public void setOnItemClickListener(final onItemClickListener listener) {
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onItemClick(parent, view, position, id);
				}
			}
		});
	}

	private class ItemAdapter extends BaseAdapter {
		List<RecommendItemBean> items = new ArrayList<RecommendItemBean>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = parent.getContext();
			float density = context.getResources().getDisplayMetrics().density;
			LinearLayout cell = new LinearLayout(context);
			cell.setOrientation(VERTICAL);
			int pad = (int) (4 * density);
			cell.setPadding(pad, pad, pad, pad);
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setBackgroundColor(Color.LTGRAY);
			cell.addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * density)));
			TextView name = new TextView(context);
			name.setGravity(Gravity.CENTER);
			name.setSingleLine(true);
			name.setTextColor(Color.BLACK);
			cell.addView(name, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			RecommendItemBean item = items.get(position);
			if (item != null) {
				name.setText(item.name);
				if (item.coverpic != null && item.coverpic.length() > 0) {
					Picasso.with(context).load(item.coverpic).into(image);
				}
			}
			return cell;
		}
	}
}
