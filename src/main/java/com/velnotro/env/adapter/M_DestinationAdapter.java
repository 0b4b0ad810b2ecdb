/*
 * Lists HotDestination entries, each with an image, a name, a description and up to two tags.
 * getView inflates adapter_m_destination only when no recycled view is given, then looks up the
 * child views through ViewHolder.get and fills them from the item at that position. Tag views are
 * shown or hidden on every bind, so a reused row never keeps tags from a previous item.
 */
package com.velnotro.env.adapter;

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
import com.velnotro.env.bean.HotDestination;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class M_DestinationAdapter extends BaseAdapter {
    private Context mContext;
    private List<HotDestination> mList;

    public M_DestinationAdapter(Context context, List<HotDestination> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the search adapters, this returns the HotDestination itself.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent and attachToRoot false applies the parent's layout
            // parameters without adding the view to the parent; the AdapterView adds it.
            convertView = inflater.inflate(R.layout.adapter_m_destination, parent, false);
        }

        HotDestination map = mList.get(position);

        ImageView image_iv = ViewHolder.get(convertView, R.id.image_iv);
        TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
        TextView desc_tv = ViewHolder.get(convertView, R.id.desc_tv);
        TextView tag1_tv = ViewHolder.get(convertView, R.id.tag1_tv);
        TextView tag2_tv = ViewHolder.get(convertView, R.id.tag2_tv);

        // Any exception from the Picasso call is caught. The catch cancels pending loads on this
        // reused ImageView and shows the placeholder.
        try {
            Picasso.with(mContext).
                    load(StringUtil.removeNull(map.getImgUrl())).
                    placeholder(R.drawable.zwt_wlb_16_9).
                    error(R.drawable.zwt_wlb_16_9).
                    into(image_iv);
        } catch (Exception e) {
            Picasso.with(mContext).cancelRequest(image_iv);
            image_iv.setImageResource(R.drawable.zwt_wlb_16_9);
        }

        name_tv.setText(StringUtil.removeNull(map.getName()));
        desc_tv.setText(StringUtil.removeNull(map.getDesc()));

        // A null or empty tag list hides both tag views. One tag shows tag1 only. Two or more tags
        // show the first two, so for three tags the third is not displayed.
        List<String> tags = map.getTags();
        if (tags != null && tags.size() > 0) {
            tag1_tv.setText(StringUtil.removeNull(tags.get(0)));
            tag1_tv.setVisibility(View.VISIBLE);
            // tag2 is set to GONE explicitly because a recycled row may have had it visible.
            if (tags.size() > 1) {
                tag2_tv.setText(StringUtil.removeNull(tags.get(1)));
                tag2_tv.setVisibility(View.VISIBLE);
            } else {
                tag2_tv.setVisibility(View.GONE);
            }
        } else {
            tag1_tv.setVisibility(View.GONE);
            tag2_tv.setVisibility(View.GONE);
        }

        return convertView;
    }
}
