/*
 * Fills a RecyclerView with one item_city_m cell per RecommendItemBean, showing its name. The list
 * is shared with the caller, so a change the caller makes and notifies is what getItemCount and
 * onBindViewHolder read. A listener set through setOnRItemClickListener receives the tapped cell's
 * bean.
 */
package com.velnotro.env.moduls.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.moduls.bean.RecommendItemBean;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边城市: one city name per cell; a tap hands the cell's RecommendItemBean to the listener.
 */
public class City_M_Adapter extends RecyclerView.Adapter<City_M_Adapter.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView name_tv;

		public ViewHolder(View itemView) {
			super(itemView);
			name_tv = (TextView) itemView.findViewById(R.id.name_tv);
		}
	}

	private List<RecommendItemBean> mList = new ArrayList<RecommendItemBean>();
	/**
	 * Null until set; taps are ignored until then, and it is read when a tap happens, so it may be
	 * set after the cells are bound.
	 */
	private onRItemClickListener mListener = null;

	public City_M_Adapter(List<RecommendItemBean> list) {
		// Kept by reference; the caller refills this list and notifies.
		mList = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_m, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Each bind puts a new click listener on the holder for its current item, so a recycled
		// cell never reports the bean it showed before.
		final RecommendItemBean obj = mList.get(position);
		holder.name_tv.setText(StringUtil.removeNull(obj.name));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRItemClick(v, obj);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	public void setOnRItemClickListener(onRItemClickListener listener) {
		mListener = listener;
	}

	public interface onRItemClickListener {
		/**
		 * data is the tapped cell's RecommendItemBean, passed as Object, so the receiver casts it.
		 */
		public void onRItemClick(View v, Object data);
	}

}
