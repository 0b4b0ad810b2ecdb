/*
 * Binds SearchInfo ticket search results to rows built from adapter_mp_item, reusing recycled rows
 * through a ViewHolderADD stored in each row's tag. For each position, getView fills the name,
 * distance description, rating, price and image. It hides the price block when there is no price.
 * The name is highlighted through MyTextView when a non-empty search key was given. Tapping a row
 * starts TicketDetailsActivity with that result's source and id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.TicketDetailsActivity;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;

import java.util.List;

/**
 * 门票
 */

public class MPAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SearchInfo> results = null;
    Context mcontext;
    /**
     * Stays empty unless the three-argument constructor supplies a key. It must not be null, since
     * getView calls equals on it.
     */
    private String searchkey = "";


    public MPAdapter(Context mcontext, List<SearchInfo> results) {
        this.inflater = LayoutInflater.from(mcontext);
        this.results = results;
        this.mcontext = mcontext;
    }

    public MPAdapter(Context mcontext, List<SearchInfo> results, String searchkey) {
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

        // Returns the position, not the SearchInfo; use the list for the item itself.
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

        // Child views are looked up once, when the row is inflated. Later binds read them back
        // from the tag set below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_mp_item, null);
            holder = new ViewHolderADD();
            holder.mdd_name = (MyTextView) convertView.findViewById(R.id.mdd_name);
            holder.mdd_info = (TextView) convertView.findViewById(R.id.mdd_info);
            holder.mdd_img = (ImageView) convertView.findViewById(R.id.mdd_img);
            holder.mdd_ratingBar = (RatingBar) convertView.findViewById(R.id.mdd_ratingBar);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.ry1 = (RelativeLayout) convertView.findViewById(R.id.ry1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderADD) convertView.getTag();
        }
        // An empty key shows the name as plain text. Any other key is passed with the highlight
        // color to setSpecifiedTextsColor.
        if (searchkey.equals("")) {
            holder.mdd_name.setText(StringUtil.removeNull(results.get(position).getName()));
        } else {
            holder.mdd_name.setSpecifiedTextsColor(StringUtil.removeNull(results.get(position).getName()), searchkey,
                    Color.parseColor("#FF8800"));
        }
        // This row shows the result's distance description, not its general description.
        holder.mdd_info.setText(StringUtil.removeNull(results.get(position).getDistancedesc()));
        // Here StringUtil.isNumeric is checked before Float.valueOf, so there is no try block
        // around the parse. A non-numeric star string simply leaves the rating bar untouched.
        if (!StringUtil.removeNull(results.get(position).getStar()).equals("")&&StringUtil.isNumeric(results.get(position).getStar())) {
            holder.mdd_ratingBar.setRating(Float.valueOf(results.get(position).getStar()));
        }
        holder.price.setText(StringUtil.removeNull(results.get(position).getPrice()));
        // ry1 holds the price display. It is GONE for an empty price, so it takes no space, and it
        // is made VISIBLE again otherwise because recycled rows may carry the GONE state from an
        // earlier item.
        if (StringUtil.removeNull(results.get(position).getPrice()).equals("")) {

            holder.ry1.setVisibility(View.GONE);

        } else {
            holder.ry1.setVisibility(View.VISIBLE);
        }

        try {
            // The image URL is passed to Picasso as returned, without removeNull. Any exception
            // from the request falls to the catch, which cancels pending work on this ImageView
            // and sets the placeholder itself.
            Picasso.with(mcontext).load(results.get(position).getImgUrl()).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1)//占位符 与 错误图片
                    .into(holder.mdd_img);
        } catch (Exception e) {
            Picasso.with(mcontext).cancelRequest(holder.mdd_img);
            holder.mdd_img.setImageResource(R.drawable.zwt_wlb_1_1);
        }

        // The listener is reassigned on every bind, so a recycled row always targets the current
        // position.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent restaurant = new Intent(mcontext, TicketDetailsActivity.class);
                String tickets_no = StringUtil.removeNull(results.get(position).getId());
                // Both extras are read from the result at click time, so the list must still hold
                // that position when the row is tapped.
                restaurant.putExtra("source", results.get(position).getSource());
                restaurant.putExtra("sceneryId", tickets_no);
                mcontext.startActivity(restaurant);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views between binds, including the price text and its ry1 container.
     */
    class ViewHolderADD {

        MyTextView mdd_name;
        TextView mdd_info;
        ImageView mdd_img;
        RatingBar mdd_ratingBar;
        TextView price;
        LinearLayout ll_item;
        RelativeLayout ry1;
    }


}
