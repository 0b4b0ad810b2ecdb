/*
 * Shows a list of AppFileRecever entries as images, one per adapter_fact_content row. When type is
 * empty, tapping an image opens ImageCheckActivity with a JSON array of every non-empty path in
 * the list and the tapped image's index in that array. setRecordContent swaps the list's first
 * type-2 entry for a new record appended at the end and refreshes the view. getView also stores
 * the measured height of reused rows, which getViewHeight returns.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.ImageCheckActivity;
import com.velnotro.env.bean.AppFileRecever;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情内容段落
 * 
 */

@SuppressWarnings("deprecation")
public class FactContentAdapter extends BaseAdapter
{

	/**
	 * Replaced in every constructor by the caller's list, which setRecordContent then changes in
	 * place.
	 */
	private List<AppFileRecever> mList = new ArrayList<AppFileRecever>();
	private Context mContext;
	private int isLocOrNet ;
	private AppFileRecever recordContent;
	/**
	 * An empty type turns on the image-tap viewer; any other value leaves images without a click
	 * handler.
	 */
	private String type="";
	Gson gson =new Gson();
	private MediaPlayer mediaPlayer= new MediaPlayer();
	private int viewHeight=0;
	public FactContentAdapter(
			Context mContext,List<AppFileRecever> mList)
	{
		this.mContext = mContext;
		this.mList = mList;
		setRecordContent(recordContent);
	}

	public FactContentAdapter(
			Context mContext,List<AppFileRecever> mList,int isLocOrNet)
	{
		this.mContext = mContext;
		this.mList=mList;
		this.isLocOrNet=isLocOrNet;
		setRecordContent(recordContent);
	}
	
	public FactContentAdapter(
			Context mContext,List<AppFileRecever> mList,int isLocOrNet,int intent)
	{
		this.mContext = mContext;
		this.mList=mList;
		this.isLocOrNet=isLocOrNet;
		setRecordContent(recordContent);
	}
	
	public FactContentAdapter(
			Context mContext,List<AppFileRecever> mList,String type)
	{
		this.mContext = mContext;
		this.mList = mList;
		this.type =type;
		setRecordContent(recordContent);
	}

	@Override
	public int getCount()
	{
		return mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.adapter_fact_content, null);
		}
		

		ImageView fact_content_img =(ImageView ) ViewHolder.get(convertView, R.id.fact_content_img);
		final RelativeLayout layout =ViewHolder.get(convertView, R.id.plug_ry);
		TextView view = ViewHolder.get(convertView, R.id.plug_title);
		TextView view1 = ViewHolder.get(convertView, R.id.plug_km);
		final AppFileRecever temBean = mList.get(position);
		try
		{
			// Errors thrown while starting the load are caught below. The catch cancels first, so
			// an older request on the recycled view cannot replace the fallback image.
			Picasso.with(mContext).load(temBean.getPath()).placeholder(R.drawable.zwt_wlb_1_1)
					.error(R.drawable.zwt_wlb_1_1).into(fact_content_img);
		}
		catch (Exception e)
		{
			Picasso.with(mContext).cancelRequest(fact_content_img);
			fact_content_img.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		
		if(type.equals("")){
			fact_content_img.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					List<String> urls=new ArrayList<String>();
					int index = 0;
					// Items with an empty path are skipped; index is taken as the place in urls.
					for(int i=0;i<mList.size();i++){
						if(!StringUtil.removeNull(mList.get(i).getPath()).equals("")){
							urls.add(mList.get(i).getPath());
							// The tapped item is found by equal path, so with duplicate paths the
							// last match wins. For example, paths "a", "", "b" with "b" tapped
							// give urls ["a","b"] and index 1. If the tapped item has no path,
							// index stays 0.
							if(mList.get(i).getPath().equals(temBean.getPath())){
								index =  urls.size() - 1;
							}
						}
					}
					String jsonString = gson.toJson(urls);
					Intent intent = new Intent(mContext, ImageCheckActivity.class);
					intent.putExtra("urls", jsonString);
					intent.putExtra("position",String.valueOf(index));
					mContext.startActivity(intent);
				}


			});
		}

		
		
		
        //记录已测量的条目高度
		if(convertView.getMeasuredHeight() > 0){
			// A freshly inflated row has not been laid out and reports 0, so only reused rows
			// update the value, and the last bound row wins.
			setViewHeight(convertView.getMeasuredHeight());
		}

		return convertView;
	}
	
	public AppFileRecever getRecordContent()
	{
		return recordContent;
	}
//移除列表中第一个类型为2的条目，并将新内容追加到末尾
	public void setRecordContent(AppFileRecever recordContent)
	{
		// A null record is ignored, and the list keeps its type-2 entry.
		if (recordContent != null)
		{
			for (int i = 0; i < mList.size(); i++)
			{
				AppFileRecever temBean = mList.get(i);
				if (temBean.getType() == 2)
				{
					// remove(Object) drops the first entry equal to temBean, and the break limits
					// this to one removal. For example, types [1,2,2] plus a new record become
					// [1,2,record].
					mList.remove(temBean);
					break;
				}
			}
			this.recordContent = recordContent;
			mList.add(this.recordContent);
			notifyDataSetChanged();
		}
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

}
