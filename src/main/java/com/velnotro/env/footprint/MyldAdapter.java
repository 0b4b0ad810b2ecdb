/*
 * Turns a list of LightFoot items into rows showing an icon, a tag, the place name, a visit count
 * and a count of completed plays, styled by whether the item is marked top. The list is held by
 * reference, so the owner's changes appear after notifyDataSetChanged.
 */
package com.velnotro.env.footprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.footprint.bean.LightFoot;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class MyldAdapter extends BaseAdapter{

    private Context mContext;
    private List<LightFoot> mList;

    public MyldAdapter(Context mContext, List<LightFoot> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
    @SuppressWarnings("unused")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when no recycled one is passed in. Inflating with a null root
        // means the layout's root parameters are not applied against the parent.
        if(convertView == null) {
            convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_myld, null);
        }

        ImageView tag_img = ViewHolder.get(convertView, R.id.tag_img);
        TextView tags_tv = ViewHolder.get(convertView, R.id.tags_tv);
        TextView poiname = ViewHolder.get(convertView, R.id.poiname);
        TextView timecnt = ViewHolder.get(convertView, R.id.timecnt);
        TextView task_num = ViewHolder.get(convertView, R.id.tast_num);

        // Both branches set the same four views, so a recycled row that last showed a top item
        // loses its highlight when it shows a plain one.
        if(mList.get(position).top){
            tag_img.setImageResource(R.drawable.phb_king);
            tags_tv.setBackground(mContext.getResources().getDrawable(R.drawable.light_istop_bg));
            timecnt.setTextColor(mContext.getResources().getColor(R.color.main_color));
            task_num.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else{
            tag_img.setImageResource(R.drawable.phb_jiaoyin);
            tags_tv.setBackground(mContext.getResources().getDrawable(R.drawable.light_notop_bg));
            timecnt.setTextColor(mContext.getResources().getColor(R.color.word8_color));
            task_num.setTextColor(mContext.getResources().getColor(R.color.word8_color));
        }

        tags_tv.setText(StringUtil.removeNull(mList.get(position).tags));
        poiname.setText(StringUtil.removeNull(mList.get(position).poiName));
        // The counts are joined into fixed text: timesCnt 3 gives 去过3次, and completePlaysCnt 2
        // gives 完成2种玩法.
        timecnt.setText("去过"+mList.get(position).timesCnt+"次");
        task_num.setText("完成"+mList.get(position).completePlaysCnt+"种玩法");

        return convertView;
    }
}
