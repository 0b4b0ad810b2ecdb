/*
 * List adapter that shows one SearchInfo per row with image, name, star rating, tags and price.
 * Tapping a row opens RestRantDetailsActivity with the item's id and name. Rows reuse convertView
 * and look up their children through ViewHolder.get. When searchkey is non-empty, the name is
 * drawn with that key highlighted in orange.
 */
package com.velnotro.env.activity;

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
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * @Description:推荐——适配器
 */

public class CGAdapter extends BaseAdapter{

	private Context mContext;
	private List<SearchInfo> mList;
	/**
	 * An empty string means no highlighting; getView compares against it on every row.
	 */
	private String searchkey="";
	
    public CGAdapter(Context context, List<SearchInfo> list) {
        this.mContext = context;
        this.mList = list;
    }
    public CGAdapter(Context context, List<SearchInfo> list,String key) {
        this.mContext = context;
        this.mList = list;
    }
    @Override
    public int getCount() {
        // mList is held by reference, so the caller must call notifyDataSetChanged after changing
        // it.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only for new rows; recycled rows keep their children, and every field
        // is rebound below.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_cg, null);
        }
        LinearLayout cg_ly=ViewHolder.get(convertView, R.id.cg_ly);
        ImageView cg_img = ViewHolder.get(convertView, R.id.cg_img);
        MyTextView cg_restaurantname_tv = ViewHolder.get(convertView, R.id.cg_restaurantname_tv);
        RatingBar gc_ratingBar = ViewHolder.get(convertView, R.id.gc_ratingBar);
        TextView cg_tags_tv = ViewHolder.get(convertView, R.id.cg_tags_tv);
        TextView cg_price_tv = ViewHolder.get(convertView, R.id.cg_price_tv);
        TextView cg_distancedesc_tv = ViewHolder.get(convertView, R.id.cg_distancedesc_tv);
        final SearchInfo obj=mList.get(position);
		 try {
			    // Placeholder and error image are the same drawable. If load throws, any pending
			    // request for the view is cancelled and the drawable is set directly.
			    String imgurl=StringUtil.removeNull(obj.getImgUrl());
	            Picasso.with(mContext).load(imgurl).error(R.drawable.zwt_wlb_1_1).placeholder(R.drawable.zwt_wlb_1_1).into(cg_img);
			 } catch (Exception e) {
			    Picasso.with(mContext).cancelRequest(cg_img);
			    cg_img.setImageResource(R.drawable.zwt_wlb_1_1);
		 }
		 if(searchkey.equals("")){
			 cg_restaurantname_tv.setText(StringUtil.removeNull(obj.getName()));
		 }else{
			 cg_restaurantname_tv.setSpecifiedTextsColor(StringUtil.removeNull(obj.getName()),searchkey,Color.parseColor("#FF8800"));
		 }
		 // Rating is set from star when it is a number and cleared otherwise.
		 if(StringUtil.isNumeric(obj.getStar())){
			 gc_ratingBar.setRating(Float.valueOf(obj.getStar()));
		 }else{
			 gc_ratingBar.setRating(0f);
		 }
		 String tags=StringUtil.removeNull(obj.getTags());
		 tags.replace("","&#160;&#160;");
		 cg_tags_tv.setText(tags);
		 cg_price_tv.setText(StringUtil.removeNull(obj.getPrice()));
         // The distance text is still set, but the view is hidden.
         cg_distancedesc_tv.setVisibility(View.GONE);
         cg_distancedesc_tv.setText(StringUtil.removeNull(obj.getDistancedesc()));
		 // obj is final per call and a new listener is set on each rebind, so a recycled row opens
		 // its current item.
		 cg_ly.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View arg0) {
            	   Intent redetail = new Intent(mContext,RestRantDetailsActivity.class);
            	   redetail.putExtra("restaurantno", StringUtil.removeNull(obj.getId()));
            	   redetail.putExtra("name",StringUtil.removeNull(obj.getName()));
                   mContext.startActivity(redetail);
               }
           });
        return convertView;
    }
   
}
