/*
 * Shows one labelled row per entry of either a RouteDay list or a TNotesContent list, with flag
 * deciding which list the count, item and bind calls read. Each row gets a short label and a name,
 * and the view2 child is hidden on the final row only.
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
import com.velnotro.env.bean.RouteDay;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TravelOvAdapter extends BaseAdapter { 
	private boolean flag = false;
    /**
     * Both lists start empty and each constructor replaces only one of them, so the list that goes
     * unused is never null.
     */
    private List<RouteDay> mList = new ArrayList<RouteDay>();
    private List<TNotesContent> tList = new ArrayList<TNotesContent>();
  

    public TravelOvAdapter(Context context, List<RouteDay> list) {
        this.mList = list;
        
    }

    public TravelOvAdapter(Context context, List<TNotesContent> list,boolean flag) {
        this.tList = list;
        this.flag = flag;
        
    }

	
    @Override
    public int getCount() {
        return flag ? tList.size() : mList.size(); 
    }

    @Override
    public Object getItem(int position) {
        return flag ? tList.get(position) : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_travelov, null);
        }
        View view2 = ViewHolder.get(convertView, R.id.view2);
        TextView bt_icon = ViewHolder.get(convertView, R.id.icon_tv);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        // In notes mode the label is the one-based position, so the first row reads 1; in route
        // mode it is "D" followed by the day number, for example D3.
        if(flag){
        	TNotesContent tnc = tList.get(position);
        	tv_name.setText(StringUtil.removeNull(tnc.content));
        	bt_icon.setText(StringUtil.removeNull(position+1));
        	// Visibility is set in both branches because a recycled row can arrive with view2
        	// still hidden from having been the last row earlier.
        	if(position == tList.size() -1){
        		view2.setVisibility(View.GONE);	
        	}else{
        		view2.setVisibility(View.VISIBLE);
        	}
        }else{
        	RouteDay rd = mList.get(position);
        	tv_name.setText(StringUtil.removeNull(rd.title));
        	bt_icon.setText(StringUtil.removeNull("D"+rd.daynum));
        	if(position == mList.size() -1){
        		view2.setVisibility(View.GONE);	
        	}else{
        		view2.setVisibility(View.VISIBLE);
        	}
        }
        return convertView;
    }

}
