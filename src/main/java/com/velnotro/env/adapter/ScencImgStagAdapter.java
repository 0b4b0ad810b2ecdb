/*
 * Binds a list of SjImgBean items into RecyclerView rows showing the poster, picture, time and
 * like count, and lets a logged-in user like or unlike an item through RepositoryService. Like
 * state lives in two static maps keyed by adapter position and recreated by the constructor:
 * iszanmap records whether an item is liked, and isclick whether the shown count has been moved
 * away from supportcnt. onBindViewHolder unboxes the iszanmap entry directly, so a caller must put
 * a value for every position before binding, and the like responses need an isclick entry too.
 * Because the maps are static, every instance shares them, and constructing a new adapter resets
 * them for any earlier one.
 */
package com.velnotro.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.SjImgBean;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class ScencImgStagAdapter extends
		RecyclerView.Adapter<ScencImgStagAdapter.ViewHolder> {

	public List<SjImgBean> getDataList() {
		return dataList;
	}

	private List<SjImgBean> dataList;

	/**
	 * Position to liked flag; a missing entry throws when a row is bound.
	 */
	private static HashMap<Integer, Boolean> iszanmap;
	/**
	 * Position to "count already adjusted" flag, flipped by each successful like or unlike.
	 */
	private static HashMap<Integer, Boolean> isclick;

	private Context mContext;

	@SuppressLint("UseSparseArrays")
	public ScencImgStagAdapter(Context context, List<SjImgBean> list) {
		dataList = list;
		mContext = context;
		iszanmap = new HashMap<Integer, Boolean>();
		isclick = new HashMap<Integer, Boolean>();
	}

	public HashMap<Integer, Boolean> getIsClicked() {
		return isclick;
	}

	/**
	 * Static, so the new map replaces the shared state for every instance.
	 */
	public static void setIsClicked(HashMap<Integer, Boolean> isc) {
		isclick = isc;
	}

	public HashMap<Integer, Boolean> getIsSelected() {
		return iszanmap;
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isS) {
		iszanmap = isS;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.adapter_scencimg, parent, false);
		ViewHolder h = new ViewHolder(v);
		return h;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Click listeners are attached only if one was registered before this bind; rows bound
		// earlier keep no item listeners.
		if (mOnRecyclerViewItemListener != null) {
			itemOnClick(holder);
			itemOnLongClick(holder);
		}
		holder.username.setText(StringUtil.removeNull(dataList.get(position).username));
		// Example with supportcnt 10: adjusted and liked shows 11, adjusted and not liked shows 9,
		// not adjusted shows 10.
		if (Boolean.TRUE.equals(getIsClicked().get(position))) {
			holder.likenum.setText((Boolean.TRUE.equals(getIsSelected().get(position))
					? dataList.get(position).supportcnt+1 : dataList.get(position).supportcnt-1)+"");
		} else {
			holder.likenum.setText(dataList.get(position).supportcnt+"");
		}
		holder.time.setText(StringUtil.removeNull(dataList.get(position).timeDesc));

		try {
			// An empty portrait shows the launcher icon; any exception from the avatar load is
			// dropped and the view is left as it was.
			if(StringUtil.removeNull(dataList.get(position).portrait).equals("")){
				holder.photo_icon.setImageResource(R.drawable.ic_launcher);
			}else{
				Picasso.with(mContext)
						.load(dataList.get(position).portrait)
						.placeholder(R.drawable.zwt_wlb_1_1)
						.error(R.drawable.zwt_wlb_1_1)
						.into(holder.photo_icon);
			}

		} catch (Exception e1) {

		}

		try {
			// On an exception the pending request is cancelled and the placeholder set, so a
			// recycled row does not keep an old picture.
			Picasso.with(mContext)
					.load(dataList.get(position).imageurl)
					.placeholder(R.drawable.zwt_wlb_4_3)
					.error(R.drawable.zwt_wlb_4_3)
					.into(holder.img);
		} catch (Exception e1) {
			Picasso.with(mContext).cancelRequest(holder.img);
			holder.img.setImageResource(R.drawable.zwt_wlb_4_3);
		}

		//判断赞 是否被选中
		if (getIsSelected().get(position)) {
			holder.jrxh.setBackgroundResource(R.drawable.jd_phb_xq_dz_select);
		} else {
			holder.jrxh.setBackgroundResource(R.drawable.jd_phb_xq_dz_normal);
		}
		// Like state is read from the maps when the click happens, not when the row was bound.
		holder.jrxh.setOnClickListener(new  View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// An empty token means no login, so the click opens PersonAccountsActivity instead
				// of sending a request.
				if(!MyApplication.getTokenServer().equals("")){
					if (!getIsSelected().get(position)) {
						MyApplication.showProgressDialog(mContext);
						// Not yet liked: sends praiseOperate, and only a status of "200" marks the
						// item liked.
						RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(),
								StringUtil.removeNull(dataList.get(position).contributeid), 1, 0, StringUtil.removeNull(dataList.get(position).open_id), new Response.Listener<String>() {
									@Override
									public void onResponse(String str) {
										BaseResult baseresult = JSON.parseObject(str, BaseResult.class);
										if (baseresult != null) {
											if (baseresult.getStatus().equals("200")) {
												// Traced with supportcnt 10 for an item first shown
												// unliked: liking with no adjustment shows 11 and
												// sets the flag; unliking after that shows 10 and
												// clears it, so the count returns to the server
												// value.
												if(!getIsSelected().get(position) && !getIsClicked().get(position)){
													holder.likenum.setText(dataList.get(position).supportcnt+1+"");
													getIsClicked().put(position, true);
												}else {
													holder.likenum.setText(dataList.get(position).supportcnt+"");
													getIsClicked().put(position, false);
												}
												holder.jrxh.setBackgroundResource(R.drawable.ty_xy_yjrxy);
												getIsSelected().put(position, true);
											} else {
												Toast.makeText(mContext, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(mContext, "失败!", Toast.LENGTH_SHORT).show();
										}
										// The progress dialog is hidden here, after every parsed
										// response, whether it succeeded or not.
										MyApplication.hideProgressDialog();
									}
								});
					}else {
						MyApplication.showProgressDialog(mContext);
						// Already liked: sends praiseOperate with a different operation value and
						// on "200" marks the item unliked.
						RepositoryService.gamService.praiseOperate(MyApplication.getTokenServer(),StringUtil.removeNull(dataList.get(position).contributeid), 3, 0, StringUtil.removeNull(dataList.get(position).open_id), new Response.Listener<String>() {
							@Override
							public void onResponse(String str) {
								BaseResult baseresult = JSON.parseObject(str, BaseResult.class);
								if(baseresult!=null){
									if(baseresult.getStatus().equals("200")){
										// Traced with supportcnt 10 for an item first shown liked:
										// unliking shows 9 and sets the flag; liking again later
										// takes the else branch above and shows 10.
										if(getIsSelected().get(position) && !getIsClicked().get(position)){
											holder.likenum.setText (dataList.get(position).supportcnt-1+"");
											getIsClicked().put(position, true);
										}else {
											holder.likenum.setText (dataList.get(position).supportcnt+"");
											getIsClicked().put(position, false);
										}
										holder.jrxh.setBackgroundResource(R.drawable.ty_xy_jrxy_hs);
										getIsSelected().put(position, false);
									}else{
										Toast.makeText(mContext, baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
									}
								}else{
									Toast.makeText(mContext, "失败!", Toast.LENGTH_SHORT).show();
								}
								MyApplication.hideProgressDialog();
							}
						});
					}
				}else {
					Intent intent = new Intent(mContext, PersonAccountsActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

	// 创建ViewHolder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView img;
		public ImageView jrxh;
		public CircleImageView photo_icon;
		public TextView username;
		public TextView time;
		public TextView likenum;

		public ViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img);
			jrxh = (ImageView) itemView.findViewById(R.id.jrxh);
			photo_icon = (CircleImageView) itemView.findViewById(R.id.photo_icon);
			username = (TextView) itemView.findViewById(R.id.username);
			time = (TextView) itemView.findViewById(R.id.time);
			likenum = (TextView) itemView.findViewById(R.id.likenum);
		}
	}

	public void setOnRecyclerViewItemListener(
			OnRecyclerViewItemListener listener) {
		mOnRecyclerViewItemListener = listener;
	}

	public interface OnRecyclerViewItemListener {
		void onItemClickListener(View view, int position);

		void onItemLongClickListener(View view, int position);
	}

	private void itemOnClick(final RecyclerView.ViewHolder holder) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read when the click happens, so it matches the row's current
				// place even if items moved after binding.
				int pos = holder.getLayoutPosition();
				mOnRecyclerViewItemListener.onItemClickListener(
						holder.itemView, pos);
			}
		});
	}

	private void itemOnLongClick(final RecyclerView.ViewHolder holder) {
		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				int pos = holder.getLayoutPosition();
				mOnRecyclerViewItemListener.onItemLongClickListener(
						holder.itemView, pos);
				// Returning true consumes the long press, so a normal click is not also delivered.
				return true;
			}
		});
	}

}
