/*
 * Binds a trip list into the shared trip_adapter_edit_item layout, where each MyTripRouteDayOrPoi
 * is either a day header or a point of interest as chosen by getDayOrPoi. Binding shows one of the
 * layout's two sections and hides the other. Day rows put an add action on the handle and a click
 * on the whole row, while POI rows use separate clicks on the icon and the name. Each tap is
 * forwarded with the bound position to whichever of four optional listeners is set. The list is
 * held by reference and can be swapped with setmList.
 */
package com.velnotro.env.trip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnotro.env.R;
import com.velnotro.env.trip.bean.MyTripRouteDayOrPoi;
import com.velnotro.env.trip.helper.TripHepler;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * 编辑行程适配器
 */
@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
public class EditTripAdapter extends RecyclerView.Adapter<ItemViewHolder> implements View.OnClickListener{
	
	// getItemCount and binding read this list directly, so a list replaced through setmList shows
	// only after the adapter is notified.
	private List<MyTripRouteDayOrPoi> mList;
	public List<MyTripRouteDayOrPoi> getmList() {
		return mList;
	}
	public void setmList(List<MyTripRouteDayOrPoi> mList) {
		this.mList = mList;
	}
	// The Context argument is not stored.
	public EditTripAdapter(Context context, List<MyTripRouteDayOrPoi> list){
		mList = list;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_adapter_edit_item, null);
		ItemViewHolder holder = new ItemViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, final int position) {
		MyTripRouteDayOrPoi obj = mList.get(position);
		// A value of 0 marks a day row; for daynum 2 the row shows "D2" and "第2天" above the date.
		if(obj.getDayOrPoi()==0){				//按天显示
			holder.day_ly.setVisibility(View.VISIBLE);
			holder.poi_ly.setVisibility(View.GONE);
			holder.day_D_tv.setText("D"+StringUtil.removeNull(obj.getDaynum()));
			holder.day_name_tv.setText("第"+StringUtil.removeNull(obj.getDaynum())+"天");
			holder.day_date_tv.setText(StringUtil.removeNull(obj.getDate()));
			holder.handle.setImageResource(R.drawable.xc_bj_tj);
			holder.handle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(addListener != null){
						addListener.onPoiAddItemClick(v, position);
					}
				}
			});
			// The kind, day number and total day count are copied onto the holder and kept there
			// until its next bind; dayCount is recomputed from the whole list on every day-row
			// bind.
			holder.type = obj.getDayOrPoi();
			holder.daynum = obj.getDaynum();
			holder.dayCount = TripHepler.getDayCount(mList);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dayListener != null){
						dayListener.onDayItemClick(v, position);
					}
				}
			});
		}else if(obj.getDayOrPoi() == 1){		//按点显示
			holder.day_ly.setVisibility(View.GONE);
			holder.poi_ly.setVisibility(View.VISIBLE);
			holder.poi_tv.setText(StringUtil.removeNull(obj.getPoiname()));
			holder.handle.setImageResource(R.drawable.xc_bj_yd);
			// These listeners are cleared because a holder recycled from a day row would otherwise
			// still fire the add and day callbacks for this POI.
			holder.handle.setOnClickListener(null);
			holder.handle.setClickable(false);
			holder.itemView.setOnClickListener(null);
			holder.poi_iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(lListener != null){
						lListener.onPoiLocationItemClick(v, position);
					}
				}
			});
			holder.poi_tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mListener != null){
						mListener.onPoiItemClick(v, position);
					}
				}
			});
			holder.type = obj.getDayOrPoi();
		}
		//触摸手柄时不拦截事件
		holder.handle.setOnTouchListener(new View.OnTouchListener() {
			
			// Returning false leaves the touch unconsumed, so the handle's own click handling and
			// its parents still receive the event.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}
	
	// Required by View.OnClickListener; it does nothing.
	@Override
	public void onClick(View v) {}
	
	public void setOnPoiItemClickListener(onPoiItemClickListener listener){
		mListener = listener;
	}
	/**
	 * 设置点位置监听器
	 * @param listener
	 */
	public void setOnPoiLocationItemClickListener(onPoiLocationItemClickListener listener){
		lListener = listener;
	}
	
	/**
	 * 设置点添加监听器
	 * @param listener
	 */
	public void setOnPoiAddItemClickListener(onPoiAddClickListener listener){
		addListener = listener;
	}
	
	/**
	 * 设置天数监听器
	 * @param daylistener
	 */
	public void setOnDayItemClickListener(onDayClickListener daylistener){
		dayListener = daylistener;
	}
	
	// Each listener field stays null until its setter runs, and every callback checks for null
	// first, so a listener that is not set makes its taps no-ops.
	private onPoiItemClickListener mListener = null;
	public interface onPoiItemClickListener{
		public void onPoiItemClick(View view, int position);
	}
	
	private onPoiLocationItemClickListener lListener = null;
	public interface onPoiLocationItemClickListener{
		public void onPoiLocationItemClick(View view, int position);
	}
	
	private onPoiAddClickListener addListener = null;
	public interface onPoiAddClickListener{
		public void onPoiAddItemClick(View view, int position);
	}
	
	private onDayClickListener dayListener = null;
	public interface onDayClickListener{
		public void onDayItemClick(View view, int position);
	}

}
