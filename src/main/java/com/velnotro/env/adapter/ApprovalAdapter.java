/*
 * Shows a list of SjImgUser as rows with a round avatar and a name. Tapping a row opens
 * PersonalHomePageActivity with that user's username and openId, and with "from" set to "SJ". A
 * user with no avatar URL gets a fixed square placeholder; otherwise Picasso loads the URL and
 * shows a 16:9 placeholder image while loading and on error.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;
import com.velnotro.env.bean.SjImgUser;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;

import java.util.List;

public class ApprovalAdapter extends BaseAdapter{
	private Context mContext;
	private List<SjImgUser> mList;
	RestaurantTagAdapter hlAdapter;
	
	public ApprovalAdapter(Context mContext, List<SjImgUser> mList) {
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
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_approval, null);
		}
		
		final LinearLayout appro_ly = (LinearLayout) ViewHolder.get(convertView, R.id.appro_ly);
		final CircleImageView photo_icon = (CircleImageView) ViewHolder.get(convertView, R.id.photo_icon); //头像
		final TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.tv_name);
		tv_name.setText(StringUtil.removeNull(mList.get(position).getUserName()));
		// The URL is passed through StringUtil.removeNull first, so it can be compared with the
		// empty string.
		String url = StringUtil.removeNull(mList.get(position).getFaceUrl());
		if (!url.equals("")) {
			// Exceptions thrown while starting the image load are caught and ignored, so the row
			// still shows its name.
			try {
				Picasso.with(mContext)
				.load(url)
				.placeholder(R.drawable.zwt_wlb_16_9)
				.error(R.drawable.zwt_wlb_16_9)
				.into(photo_icon);
			} catch (Exception e) {
			}
		}else {
			// Setting an image here also keeps a recycled row from showing the avatar of the user
			// it held before.
			photo_icon.setImageResource(R.drawable.zwt_wlb_1_1);
		}
		
		// A new listener is set on every bind, so a recycled row opens the user now at its
		// position, not the one it showed before.
		appro_ly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
				intent.putExtra("username", StringUtil.removeNull(mList.get(position).getUserName()));
				intent.putExtra("openId", StringUtil.removeNull(mList.get(position).getOpen_id()));
				intent.putExtra("from", "SJ");
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

}
