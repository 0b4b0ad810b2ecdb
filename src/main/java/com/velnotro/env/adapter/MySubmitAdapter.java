/*
 * Fills one list row per FeedBack item from adapter_mysubmic, showing a status label, title,
 * content, location, formatted time and a grid of attached media. Two integer fields drive the
 * look: status picks the label text and its color, and type picks which of address, time and help
 * are visible and which icon is drawn. A row view is inflated only when no recycled convertView is
 * passed, and ViewHolder.get finds its child views. Tapping a media thumbnail turns every media
 * path of the item into a TNotesContent list and opens ListImageViewActivity at the tapped index.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.bean.AppFileRecever;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.travels.ListImageViewActivity;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的上报
 * 
 *
 */
public class MySubmitAdapter extends BaseAdapter {

	/**
	 * Used both for color resources and for starting ListImageViewActivity from the grid click.
	 */
	private Context mContext;// 上下文
	private List<FeedBack> mList;// 内容
	private onClickListener mListener = null;// 按钮点击事件

	public MySubmitAdapter(Context mContext, List<FeedBack> mList) {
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
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep whatever text, color and visibility the previous item set, so every
		// field below that is not reset stays from the earlier row.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_mysubmic, parent, false);
		}
		final FeedBack obj = mList.get(position);
		ImageView img = ViewHolder.get(convertView, R.id.img);
		TextView integral = ViewHolder.get(convertView, R.id.integral);
		TextView title = ViewHolder.get(convertView, R.id.title);
		TextView time = ViewHolder.get(convertView, R.id.time);
		TextView address = ViewHolder.get(convertView, R.id.address);
		TextView help = ViewHolder.get(convertView, R.id.help);
		TextView info = ViewHolder.get(convertView, R.id.info);

		String str_integ = "";
		// Status 0 is shown as "unprocessed" in grey, 1 as "+N 积分" in the main color (N from
		// integralCnt), 2 as "not adopted" in grey; any other value gives an empty label and keeps
		// the text color left on the recycled view.
		switch (obj.getStatus()) {
		case 0:
			str_integ = "未处理";
			integral.setTextColor(mContext.getResources().getColor(R.color.word9_color));
			break;
		case 1:
			str_integ = "+" + StringUtil.removeNull(obj.integralCnt) + "积分";
			integral.setTextColor(mContext.getResources().getColor(R.color.main_color));
			break;
		case 2:
			str_integ = "未采纳";
			integral.setTextColor(mContext.getResources().getColor(R.color.word9_color));
			break;
		}
		integral.setText(str_integ);
		address.setText(StringUtil.removeNull(obj.location));
		title.setText(StringUtil.removeNull(obj.getTitle()));
		info.setText(StringUtil.removeNull(obj.getContent()));
		help.setText("帮助过" + StringUtil.removeNull(Integer.valueOf(obj.integralCnt)) + "人");
		// 根据类型选择布局和图片
		switch (obj.type) {
		case 1:
			address.setVisibility(View.GONE);
			time.setVisibility(View.VISIBLE);
			help.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.xc_xq_jd_green);
			break;
		case 2:
			address.setVisibility(View.GONE);
			time.setVisibility(View.VISIBLE);
			help.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.xc_xq_fd_orange);
			break;
		case 3:
			address.setVisibility(View.VISIBLE);
			time.setVisibility(View.GONE);
			help.setVisibility(View.GONE);
			img.setImageResource(R.drawable.xc_xq_jd_green);
			break;
		case 4:
			address.setVisibility(View.VISIBLE);
			time.setVisibility(View.GONE);
			help.setVisibility(View.GONE);
			img.setImageResource(R.drawable.xc_xq_fd_orange);
			break;
		}

		MyGridView content_gv = ViewHolder.get(convertView, R.id.content_gv);

		String date = StringUtil.removeNull(obj.getTime());
		// An empty time string skips DateUtil.getPDateString and clears the time text.
		if (!date.equals("")) {
			date = DateUtil.getPDateString(date);
		}
		time.setText(date);

		final List<AppFileRecever> contentList = obj.getMedias();
		// A null or empty media list hides the grid, so a recycled row does not show the previous
		// item's pictures.
		if (contentList != null && contentList.size() > 0) {
			content_gv.setVisibility(View.VISIBLE);
			FactContentAdapter mAdapter = new FactContentAdapter(mContext, contentList, "Submit");
			content_gv.setAdapter(mAdapter);
			// 照片点击事件
			content_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The list is rebuilt on each tap from contentList and obj captured for this
					// row; every entry carries the item's title as placeName, and position here is
					// the tapped grid index, not the list row.
					List<TNotesContent> mList = new ArrayList<TNotesContent>();
					for (int i = 0; i < contentList.size(); i++) {
						TNotesContent tn = new TNotesContent();
						tn.picUrl = StringUtil.removeNull(contentList.get(i).getPath());
						tn.placeName = StringUtil.removeNull(obj.getTitle());
						mList.add(tn);
					}

					Intent intent = new Intent(mContext, ListImageViewActivity.class);
					// The cast selects the Serializable putExtra overload; the receiving activity
					// reads the list under "pclist" and the start index under "position".
					intent.putExtra("pclist", (Serializable) mList);
					intent.putExtra("position", position);
					mContext.startActivity(intent);
				}
			});
		} else {
			content_gv.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setOnClickListener(onClickListener listener) {
		mListener = listener;
	}

	public interface onClickListener {
		void onClick(View v, int position);
	}

}
