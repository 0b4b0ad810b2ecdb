/*
 * Supplies an AdapterView with one adapter_task row per Task in the list given to the constructor,
 * filling each row with the task's name, tags, join count, address, distance and cover image. The
 * caller's list reference is kept, so changes to it appear once the widget queries the adapter
 * again. Rows are recycled: getView inflates only when no convertView is passed, and otherwise
 * finds child views through ViewHolder.get.
 */
package com.velnotro.env.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.task.bean.Task;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class TaskAdapter extends BaseAdapter {

    private Context mContext;
    private List<Task> mList;

    public TaskAdapter(Context mContext, List<Task> mList) {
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
        // The position doubles as the item id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with a null parent drops the parent's layout params for the row root,
            // which is why the lint warning is suppressed.
            convertView = inflater.inflate(
                    R.layout.adapter_task, null);
        }


        ImageView task_img = ViewHolder.get(convertView, R.id.task_img);
        TextView task_name = ViewHolder.get(convertView, R.id.task_name);
        TextView task_num = ViewHolder.get(convertView, R.id.task_num);
        TextView task_desc = ViewHolder.get(convertView, R.id.task_desc);
        TextView task_poi = ViewHolder.get(convertView, R.id.task_poi);
        TextView task_dis = ViewHolder.get(convertView, R.id.task_dis);

        task_name.setText(StringUtil.removeNull(mList.get(position).taskName));

        // The tag label shows only when removeNull of tags yields a non-empty string. Otherwise it
        // is GONE and takes no space, though its text is still set below.
        if (!StringUtil.removeNull(mList.get(position).tags).equals("")) {
            task_num.setVisibility(View.VISIBLE);
        } else {
            task_num.setVisibility(View.GONE);
        }

        task_num.setText(StringUtil.removeNull(mList.get(position).tags));

        task_desc.setText(StringUtil.removeNull(mList.get(position).joinNum));

        task_poi.setText(StringUtil.removeNull(mList.get(position).address));
        task_dis.setText("" + StringUtil.removeNull(mList.get(position).distance));

        // If building the Picasso request throws, any pending load into this view is cancelled and
        // the placeholder is set directly, so a recycled row does not keep an earlier task's
        // image.
        try {
            //从网络加载图片
            Picasso.with(mContext)
                    .load(mList.get(position).coverpic)
                    .placeholder(R.drawable.zwt_wlb_1_1) //占位符
                    .error(R.drawable.zwt_wlb_1_1)
                    .into(task_img);
        } catch (Exception ex) {
            Picasso.with(mContext).cancelRequest(task_img);
            task_img.setImageResource(R.drawable.zwt_wlb_1_1);
        }

        return convertView;
    }

}
