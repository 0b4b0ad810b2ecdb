/*
 * Shows the user's invitation-upgrade state: who invited them, a pending invite they can accept or
 * reject, and the people they have invited. onCreate binds the views, sets the title, starts the
 * info request and attaches click handlers. inviteinfolistener parses the reply and switches which
 * panel is visible. The accept and reject buttons both go through initdata, and its reply in
 * listener calls inithttp again so the screen reloads with the new state. The id that initdata
 * sends comes from myinvite, which only the info reply fills in.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.InvestAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.MyInviter;
import com.velnotro.env.bean.VipInvite;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请升级界面
 */
public class InviteRequestActivity extends BaseActivity {
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.lv_up_tv)
	TextView lv_up_tv;
	@Bind(R.id.my_listview)
	ListView my_listview;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.invite_ly)
	LinearLayout invite_ly;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.lv_up)
	TextView lv_up;
	@Bind(R.id.ok)
	Button ok;
	@Bind(R.id.request_name)
	TextView request_name;
	@Bind(R.id.request_d)
	TextView request_d;
	@Bind(R.id.lv_up_img)
	ImageView lv_up_img;
	@Bind(R.id.invite)
	Button invite;
	@Bind(R.id.next_ly)
	LinearLayout next_ly;
	@Bind(R.id.cancle)
	Button cancle;
	 /**
	  * Holds the inviter record from the latest info reply. Its id is what initdata sends when the
	  * user accepts or rejects.
	  */
	 private MyInviter myinvite = new MyInviter() ;
	 private List<MyInviter> invitedByMe = new  ArrayList<MyInviter>();
	 InvestAdapter investAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inviterequest);
		// Binding has to follow setContentView so the ids can be found. It must also come before
		// initView and bindListener, which both use the bound fields.
		ButterKnife.bind(this);
		initView();
		inithttp();
		bindListener();
	}

	private void inithttp(){
		// Shows the shared progress dialog. Each reply listener in this class hides it when its
		// response arrives.
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.getMyInviteInfo(MyApplication.getTokenServer(), inviteinfolistener);
	}
	private void initView(){
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("邀请升级");
	}
	private void bindListener(){
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Cancel and ok differ only in the action code: cancel passes 0 to initdata and ok passes
		// 1.
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initdata(0);
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initdata(1);
			}
		});
		invite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InviteRequestActivity.this,InviteActivity.class));
			}
		});
	}
	
	private Response.Listener<String> inviteinfolistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String result) {
			// The raw reply first passes through FastJsonUtil.getResult and is then parsed into a
			// VipInvite. When parsing yields null, no view changes, but the dialog is still hidden
			// below.
			VipInvite vipInvite = JSON.parseObject(FastJsonUtil.getResult(result, InviteRequestActivity.this), VipInvite.class);
			if (vipInvite != null) {
				myinvite = new MyInviter();
				invitedByMe = new ArrayList<MyInviter>();
				myinvite = vipInvite.getMyInviter();
				invitedByMe = vipInvite.getInvitedByMe();
				request_d.setText(StringUtil.removeNull(vipInvite.getInviteDesc()));
				// isSuccess picks the panel. A value of 1 shows next_ly with the inviter's name,
				// level and icon. A value of 0 shows invite_ly with the inviter description so the
				// user can answer. Any other value, or no inviter at all, hides both panels.
				if (myinvite != null) {
					if (myinvite.getIsSuccess() == 1) {
						next_ly.setVisibility(View.VISIBLE);
						invite_ly.setVisibility(View.GONE);
						lv_up.setText(StringUtil.removeNull(myinvite.getInviterName()));
						lv_up_tv.setText(StringUtil.removeNull(myinvite.getInviterLevelName()));
						// Any exception raised while building the image request is caught and
						// ignored, so the image view keeps its current drawable.
						try {
							Picasso.with(InviteRequestActivity.this).load(StringUtil.removeNull(myinvite.getInviterIconUrl()))
							.placeholder(R.drawable.wd_hyzx_dj_diz).error(R.drawable.wd_hyzx_dj_diz).into(lv_up_img);
						} catch (Exception e) {
						}
					}else if (myinvite.getIsSuccess() == 0) {
						next_ly.setVisibility(View.GONE);
						invite_ly.setVisibility(View.VISIBLE);
						// Appending "" turns a null description into the text "null" rather than
						// passing null to setText.
						request_name.setText(myinvite.getInviterDesc()+"");
					}else {
						next_ly.setVisibility(View.GONE);
						invite_ly.setVisibility(View.GONE);
					}
				}else {
					next_ly.setVisibility(View.GONE);
					invite_ly.setVisibility(View.GONE);
				}
				if (invitedByMe != null) {
					my_listview.setVisibility(View.VISIBLE);//邀请列表
					// A new adapter replaces the old one on every reply, so a reload after
					// accepting or rejecting shows the fresh list.
					investAdapter = new InvestAdapter(InviteRequestActivity.this, invitedByMe);
					my_listview.setAdapter(investAdapter);
					WLBUtils.setListViewHeightBasedOnChildren(my_listview);
					investAdapter.notifyDataSetChanged();
				}else {
					my_listview.setVisibility(View.GONE);
				}
			}
			MyApplication.hideProgressDialog();
		}
	};
    
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				// A status of "200" counts as success and reloads the info so the panels reflect
				// the answer. Any other status shows the server's message, and a null parse shows
				// a generic failure toast.
				if (baseresult.getStatus().equals("200")) {
					inithttp();
					Toast.makeText(InviteRequestActivity.this, "操作成功", Toast.LENGTH_SHORT).show();		
				}else {
					Toast.makeText(InviteRequestActivity.this,baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(InviteRequestActivity.this,"失败!", Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};
	
	/**
	 * ackAction is 1 for accept and 0 for reject. It is sent together with myinvite's id converted
	 * to a string.
	 */
	protected void initdata(int ackAction) {
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.ackInviteApply(MyApplication.getTokenServer(),myinvite.getId()+"", ackAction, listener);
	}
	
}
