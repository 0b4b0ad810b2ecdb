/*
 * Binds ranking rows from a list of SjImgBean into the adapter_concharts layout, reusing a
 * recycled row when one is given. Each row gets an avatar, name, level and a rank number, then one
 * of two count texts chosen by the ispoi flag fixed at construction. Rows whose selfFlag is 1 get
 * a distinct background and text colours, and every other row is reset to the default colours.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

/**
 * 排行榜adapter
 * 
 */
@SuppressWarnings("deprecation")
public class ConChartsAdapter extends BaseAdapter
{

	/**
	 * The caller's list as passed in; changes to it show after notifyDataSetChanged.
	 */
	private List<SjImgBean> mList;
	private Context mContext;
	/**
	 * When true, rows show the rankValue honour total; when false, they show the image count and
	 * the points total.
	 */
	boolean ispoi=false;
	public ConChartsAdapter(
			Context mContext,List<SjImgBean> mList,boolean ispoi)
	{
		this.mContext = mContext;
		this.mList = mList;
		this.ispoi=ispoi;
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
		// The position doubles as the id, so ids follow the index rather than the item.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.adapter_concharts, null);
		}

		LinearLayout m_ly = ViewHolder.get(convertView, R.id.m_ly);
		TextView sortnum = ViewHolder.get(convertView, R.id.sortnum);
		TextView username = ViewHolder.get(convertView, R.id.username);
		TextView lv = ViewHolder.get(convertView, R.id.lv);
		TextView pic_num = ViewHolder.get(convertView, R.id.pic_num);
		TextView inte_num = ViewHolder.get(convertView, R.id.inte_num);
		CircleImageView photo_icon = ViewHolder.get(convertView, R.id.photo_icon);
		try
		{
			String portrait = StringUtil.removeNull(mList.get(position).portrait);
			// A blank or whitespace-only portrait is passed as null, so Picasso shows the
			// placeholder instead of rejecting an empty path. Any exception here leaves the avatar
			// as it was, and the rest of the row is still filled.
			Picasso.with(mContext).load(portrait.trim().length() == 0 ? null : portrait).placeholder(R.drawable.zwt_wlb_16_9)
					.error(R.drawable.zwt_wlb_16_9).into(photo_icon);
		}
		catch (Exception e)
		{

		}

		username.setText(StringUtil.removeNull(mList.get(position).username));
		lv.setText(StringUtil.removeNull(mList.get(position).userlevelname));
		// The rank shown is the position plus 4, so position 0 is labelled "4".
		sortnum.setText(position+4 +"");
		
		if(ispoi){
			// The image count stays blank in this mode.
			pic_num.setText("");
			inte_num.setText("累计获得"+StringUtil.removeNull(mList.get(position).rankValue)+"荣誉值");
		}else{
			pic_num.setText(StringUtil.removeNull(mList.get(position).imagecnt) +"张");
			inte_num.setText("累计获得"+StringUtil.removeNull(mList.get(position).integralcnt) +"积分");
		}
		
		// Both branches set every colour they touch because rows are recycled. Without the else, a
		// row reused from a highlighted item would keep the highlight.
		if (mList.get(position).selfFlag == 1)
		{
			m_ly.setBackgroundColor(mContext.getResources().getColor(R.color.err_info_tv));
			username.setTextColor(mContext.getResources().getColor(R.color.main_color));
			pic_num.setTextColor(mContext.getResources().getColor(R.color.main_color));
			sortnum.setTextColor(mContext.getResources().getColor(R.color.main_color));
		}
		else
		{
			m_ly.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			username.setTextColor(mContext.getResources().getColor(R.color.word7_color));
			pic_num.setTextColor(mContext.getResources().getColor(R.color.word7_color));
			sortnum.setTextColor(mContext.getResources().getColor(R.color.word9_color));
		}
		return convertView;
	}

}
