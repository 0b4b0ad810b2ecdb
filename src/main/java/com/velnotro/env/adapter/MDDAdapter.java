/*
 * Binds a list of SearchInfo destination results to rows of an AdapterView, inflating one
 * adapter_mdd_item per row. getView reuses a recycled row through the ViewHolderADD kept in the
 * row's tag. It then fills the name, description, star rating and image from the result at that
 * position. It also sets a click listener that opens ScenicDetailsSp6Activity for that result.
 * When a non-empty search key was supplied, the name is drawn through MyTextView so the key is
 * marked in a highlight color.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * 目的地
 */

public class MDDAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. getCount reads its size directly, so a caller that changes
     * the list must call notifyDataSetChanged.
     */
    private List<SearchInfo> results = null;
    Context mcontext;
    /**
     * Empty means plain names. The three-argument constructor replaces it, and it must not be null
     * because getView calls equals on it.
     */
    private String searchkey = "";


    public MDDAdapter(Context mcontext, List<SearchInfo> results) {
        this.inflater = LayoutInflater.from(mcontext);
        this.results = results;
        this.mcontext = mcontext;
    }

    public MDDAdapter(Context mcontext, List<SearchInfo> results, String searchkey) {
        this.inflater = LayoutInflater.from(mcontext);
        this.results = results;
        this.mcontext = mcontext;
        this.searchkey = searchkey;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolderADD holder;

        // Only a freshly inflated row looks up its child views. A recycled row reuses the holder
        // stored in its tag, which avoids findViewById on every scroll.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_mdd_item, null);
            holder = new ViewHolderADD();
            holder.mdd_name = (MyTextView) convertView.findViewById(R.id.mdd_name);
            holder.mdd_info = (TextView) convertView.findViewById(R.id.mdd_info);
            holder.mdd_img = (ImageView) convertView.findViewById(R.id.mdd_img);
            holder.mdd_ratingBar = (RatingBar) convertView.findViewById(R.id.mdd_ratingBar);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderADD) convertView.getTag();
        }

        // With no key the name is set as plain text; otherwise the name, key and highlight color
        // go to MyTextView.setSpecifiedTextsColor.
        if (searchkey.equals("")) {
            holder.mdd_name.setText(StringUtil.removeNull(results.get(position).getName()));
        } else {
            holder.mdd_name.setSpecifiedTextsColor(StringUtil.removeNull(results.get(position).getName()), searchkey,
                    Color.parseColor("#FF8800"));
        }

        holder.mdd_info.setText(StringUtil.removeNull(results.get(position).getDesc()));
        // The rating is set only for a non-empty star string. A value that does not parse as a
        // float throws NumberFormatException, which is swallowed and leaves the bar as it was.
        if (!StringUtil.removeNull(results.get(position).getStar()).equals("") ) {
            try {
                holder.mdd_ratingBar.setRating(Float.valueOf(results.get(position).getStar()));
            } catch (NumberFormatException e) {
            }
        }

        // If building or starting the Picasso request throws, the catch cancels any pending
        // request on this reused ImageView so a late load cannot land on it. It then shows the
        // placeholder directly.
        try {
            Picasso.with(mcontext).load(StringUtil.removeNull(results.get(position).getImgUrl()))
                    .placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1)//占位符 与 错误图片
                    .into(holder.mdd_img);
        } catch (Exception e) {
            Picasso.with(mcontext).cancelRequest(holder.mdd_img);
            holder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
        }

        // A new listener replaces the old one on each bind, so a recycled row opens the result now
        // at this position; position is final so the listener can capture it.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent restaurant = new Intent(mcontext, ScenicDetailsSp6Activity.class);
                restaurant.putExtra("scenicId", StringUtil.removeNull(results.get(position).getId()));
                restaurant.putExtra("scenicName", StringUtil.removeNull(results.get(position).getName()));
                // A fixed page code travels with the scenic id and name to the details screen.
                restaurant.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
                mcontext.startActivity(restaurant);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views; it is attached as the row's tag when the row is first
     * inflated.
     */
    class ViewHolderADD {

        MyTextView mdd_name;
        TextView mdd_info;
        ImageView mdd_img;
        RatingBar mdd_ratingBar;
        LinearLayout ll_item;
    }


}
