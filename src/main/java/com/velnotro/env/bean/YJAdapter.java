/*
 * Fills an AdapterView with rows built from a list of SearchInfo items, each showing an image, a
 * title, browse and praise counts and a creation time. getView reuses a recycled row when given
 * one, loads the image through Picasso with a fallback drawable, and highlights the search key in
 * the title when one was supplied. Tapping a row opens TravelsViewActivity for that item's id.
 */
package com.velnotro.env.bean;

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
import com.velnotro.env.custom.MyTextView;
import com.velnotro.env.searchbean.SearchInfo;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class YJAdapter extends BaseAdapter {
	private Context mContext;
	private List<SearchInfo> mList;
	/**
	 * Defaults to empty so the two-argument constructor yields plain, unhighlighted titles.
	 */
	private String searchkey = "";

	public YJAdapter(Context mContext, List<SearchInfo> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}
	public YJAdapter(Context mContext, List<SearchInfo> mList,String searchkey) {
		this.mContext = mContext;
		this.mList = mList;
		this.searchkey = searchkey;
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
		// Ids are just positions, so they do not stay with an item if the list changes order.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only inflate when there is no recycled row; a reused row still carries the previous
		// item's content until it is overwritten below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_yj, null);
		}
		LinearLayout yj_ly = ViewHolder.get(convertView, R.id.yj_ly);
		ImageView yj_img = ViewHolder.get(convertView, R.id.yj_img);
		MyTextView yj_name_tv = ViewHolder.get(convertView, R.id.yj_name_tv);
		TextView yj_browserNum_tv = ViewHolder.get(convertView,R.id.yj_browserNum_tv);
		TextView yj_time_tv = ViewHolder.get(convertView, R.id.yj_time_tv);
		TextView yj_praiseNum_tv = ViewHolder.get(convertView, R.id.yj_praiseNum_tv);
		final SearchInfo obj = mList.get(position);
		try {
			String path = StringUtil.removeNull(obj.getImgUrl());
			Picasso.with(mContext).load(path).error(R.drawable.zwt_wlb_1_1)
					.placeholder(R.drawable.zwt_wlb_1_1).into(yj_img);
		} catch (Exception e) {
			Picasso.with(mContext).cancelRequest(yj_img);
			yj_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		
		// A non-empty key switches to MyTextView's highlighting call with a fixed highlight
		// colour.
		if(searchkey.equals("")){
			yj_name_tv.setText(StringUtil.removeNull(obj.getName()));
		}else{
			yj_name_tv.setSpecifiedTextsColor(StringUtil.removeNull(obj.getName()),searchkey,
					Color.parseColor("#FF8800"));
		}
		
		if(!StringUtil.removeNull(obj.browserNum).equals("")){
			yj_browserNum_tv.setText(StringUtil.removeNull(obj.browserNum));
		}
		yj_time_tv.setText(StringUtil.removeNull(obj.createTime));
		if(!StringUtil.removeNull(obj.praiseNum).equals("")){
			yj_praiseNum_tv.setText(StringUtil.removeNull(obj.praiseNum));
		}
		// obj is final and captured on each call, so each row's listener opens the item bound when
		// this view was last filled.
		yj_ly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,TravelsViewActivity.class);
				intent.putExtra("notesId", StringUtil.removeNull(obj.getId()));
				intent.putExtra("isPublish", true);
				mContext.startActivity(intent);
			}
		});
		
		return convertView;
	}

}
