package com.velnotro.env.trip.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of the places picked so far: each cell shows the place's name and a remove button that
 * hands the picked MyTripRouteDayOrPoi to the remove listener.
 */
public class SelectPoiAdapter extends RecyclerView.Adapter<SelectPoiAdapter.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView name_tv;
		public TextView remove_tv;

		public ViewHolder(View itemView) {
			super(itemView);
			name_tv = (TextView) itemView.findViewById(R.id.name_tv);
			remove_tv = (TextView) itemView.findViewById(R.id.remove_tv);
		}
	}

	private List<MyTripRouteDayOrPoi> mList = new ArrayList<MyTripRouteDayOrPoi>();
	private onRemoveListener mListener = null;

	/**
	 * The listener's data argument is this list's MyTripRouteDayOrPoi; a caller must cast it back.
	 */
	public SelectPoiAdapter(List<MyTripRouteDayOrPoi> list) {
		// The shared TripHepler list is kept by reference, so a notify after changing it is enough.
		mList = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_poi, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// obj is fixed at bind time, so after the list changes a notify is needed to rebind the
		// cells to their new items.
		final MyTripRouteDayOrPoi obj = mList.get(position);
		holder.name_tv.setText(StringUtil.removeNull(obj.getPoiname()));
		holder.remove_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, the remove button does nothing.
				if (mListener != null) {
					mListener.onRemove(v, obj);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * 设置移除监听器
	 */
	public void setOnRemoveListener(onRemoveListener listener) {
		mListener = listener;
	}

	public interface onRemoveListener {
		public void onRemove(View v, Object data);
	}

}
