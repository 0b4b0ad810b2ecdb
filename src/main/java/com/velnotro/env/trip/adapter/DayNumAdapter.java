/*
 * Shows one clickable "D<n>" label per trip day in a RecyclerView, drawing the selected index in
 * the main color and all other labels in a secondary color. The adapter keeps the caller's list by
 * reference and passes taps to an optional onDayClickListener. setSelectItem only records the
 * index, so the new highlight appears once the rows are bound again.
 */
package com.velnotro.env.trip.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;

import java.util.ArrayList;
import java.util.List;

public class DayNumAdapter extends RecyclerView.Adapter<DayNumAdapter.ViewHolder>{
	
	public static class ViewHolder extends RecyclerView.ViewHolder{
		public TextView mTextView;

		public ViewHolder(View itemView) {
			super(itemView);
			mTextView = (TextView)itemView.findViewById(R.id.daynum_tv);
		}
	
	}
	
	private Context mContext;
	private List<MyTripRouteDayOrPoi> mList = new ArrayList<MyTripRouteDayOrPoi>();
	/**
	 * -1 matches no position, so until setSelectItem runs every label is drawn in the secondary
	 * color.
	 */
	private int selectItem = -1;
	public DayNumAdapter(Context context, List<MyTripRouteDayOrPoi> list){
		mContext = context;
		mList = list;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(), R.layout.trip_adapter_daynum_item, null);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		MyTripRouteDayOrPoi obj = mList.get(position);
		// The label is "D" followed by the day number; for example, day 3 shows "D3".
		viewHolder.mTextView.setText("D"+obj.getDaynum());
		viewHolder.mTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dayListener != null){
					// position is the value captured when this row was bound; with no listener
					// set, taps do nothing.
					dayListener.onDayItemClick(v, position);
				}
			}
		});
		// Both branches set a color because a recycled holder would otherwise keep the color of
		// the row it last showed.
		if(position == selectItem){
			viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.main_color));
		}else{
			viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.word3_color));
		}
	}

	@Override
	public int getItemCount() {
		
		return mList.size();
	}
	
	/**
	 * 设置天数监听器
	 * @param daylistener
	 */
	public void setOnDayItemClickListener(onDayClickListener daylistener){
		dayListener = daylistener;
	}
	
	private onDayClickListener dayListener = null;
	public interface onDayClickListener{
		public void onDayItemClick(View view, int position);
	}
	/**
	 * 设置选中项
	 * @param selectItem
	 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

}
