/*
 * Shows food search results as rows from adapter_ms_item. Each row has a highlighted or plain
 * title, a description, a count of restaurants serving the dish, and an image. getView inflates a
 * row only when no recycled view is given, then fetches each child through ViewHolder.get and
 * fills it from the SearchInfo at that position. Tapping the row container opens
 * FoodDetailsActivity with the food's id.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 美食--搜索结果
 */

@SuppressLint("InflateParams")
public class MSAdapter extends BaseAdapter {
	private List<SearchInfo> results=null;
	Context mcontext;
	/**
	 * Empty selects plain titles; only the three-argument constructor sets it, and it must not be
	 * null because getView calls equals on it.
	 */
	private String searchkey = "";
	public MSAdapter(Context mcontext, List<SearchInfo> results){
		this.results = results;
		this.mcontext=mcontext;
	}

	public MSAdapter(Context mcontext, List<SearchInfo> results, String searchkey){
		this.results = results;
		this.mcontext=mcontext;
		this.searchkey = searchkey;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the SearchInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The inflater comes from the parent's context; a passed-in recycled view is reused as is.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.adapter_ms_item, null);
		}

		// Views are fetched through ViewHolder.get on each bind instead of through a holder class
		// kept by this adapter.
		LinearLayout fooddely = ViewHolder.get(convertView, R.id.fooddely);
		 ImageView restaurant_img = ViewHolder.get(convertView, R.id.restaurant_img);
		 MyTextView restaurant_titel = ViewHolder.get(convertView, R.id.restaurant_titel);
		 TextView caneat = ViewHolder.get(convertView, R.id.caneat);
		 TextView dest_tv = ViewHolder.get(convertView, R.id.dest_tv);
		dest_tv.setText(StringUtil.removeNull(results.get(position).getDesc()));


		if (searchkey.equals("")) {
			restaurant_titel.setText(StringUtil.removeNull(results.get(position).getName()));
		} else {
			restaurant_titel.setSpecifiedTextsColor(StringUtil.removeNull(results.get(position).getName()), searchkey,
					Color.parseColor("#FF8800"));
		}


		// A non-zero count shows, for example, 3 as "3家餐馆可以吃到". Zero makes the label INVISIBLE
		// rather than GONE, so the row keeps its layout space, and VISIBLE is set again on
		// recycled rows.
		if(results.get(position).getRestNum()!=0){

			caneat.setVisibility(View.VISIBLE);
			caneat.setText(results.get(position).getRestNum()+"家餐馆可以吃到");
		}else{
			caneat.setVisibility(View.INVISIBLE);
		}

		// If starting the Picasso request throws, the catch cancels pending loads for this
		// ImageView and puts the wide placeholder in place.
		try{
			Picasso.with(mcontext).load(results.get(position).getImgUrl()).placeholder(R.drawable.zwt_wlb_16_9).error(R.drawable.zwt_wlb_16_9)
			.into(restaurant_img);
		}catch (Exception e){
			Picasso.with(mcontext).cancelRequest(restaurant_img);
			restaurant_img.setImageResource(R.drawable.zwt_wlb_16_9);
		}

		// The listener is reset on each bind, so the id passed is always that of the item now at
		// this position.
		fooddely.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent restaurant = new Intent(mcontext,FoodDetailsActivity.class);
				String foodno = StringUtil.removeNull(results.get(position).getId());
				restaurant.putExtra("foodno", foodno);
				mcontext.startActivity(restaurant);
			}
		});

		return convertView;
	}


}
