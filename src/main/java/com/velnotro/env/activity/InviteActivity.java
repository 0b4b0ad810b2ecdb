/*
 * Shows an invite-upgrade screen where the user types a phone number. Once the text passes the
 * phone check, the screen looks up that person's inviter details and enables the button that sends
 * an invite application. Both requests go through RepositoryService with the current token and a
 * Volley string listener. Each request shows the shared progress dialog, and its listener hides it
 * when the reply arrives.
 */
package com.velnotro.env.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.MyInviter;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class InviteActivity extends BaseActivity{
	@Bind(R.id.lv_img)
	ImageView lv_img;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.invite_phone)
	EditText invite_phone;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.lv_tv)
	TextView lv_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.ok)
	Button ok;
	@Bind(R.id.invite_name)
	TextView invite_name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inviteup);
		// Binding has to follow setContentView so the ids resolve, and has to come before initView
		// and bindListener, which use the bound fields directly.
		ButterKnife.bind(this);
		initView();
		
		bindListener();
	}
	private void initView(){
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("邀请升级");
	}
	/**
	 * Holds the last looked-up record; the lookup listener replaces it, possibly with null.
	 */
	private MyInviter myinvite = new MyInviter();
	
	private void bindListener(){
		// The button starts disabled and only afterTextChanged turns it on, so text that fails the
		// phone check cannot be submitted.
		ok.setEnabled(false);
		invite_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString() == null || "".equals(s.toString())) {
					ok.setTextColor(InviteActivity.this.getResources().getColor(R.color.noclickcolor));
				}else{
					ok.setTextColor(InviteActivity.this.getResources().getColor(R.color.white));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// This runs after onTextChanged for the same edit, so the colour set here is the
				// one that stays. Every edit whose resulting text passes the check starts another
				// lookup with its own progress dialog.
				if (StringUtil.isPhone(invite_phone.getText().toString())) {//校验手机号码是否合法
					getVipInfo(invite_phone.getText().toString());
					ok.setEnabled(true);
					ok.setTextColor(InviteActivity.this.getResources().getColor(R.color.white));
				}else{
					ok.setEnabled(false);
					ok.setTextColor(InviteActivity.this.getResources().getColor(R.color.noclickcolor));
				}
			}
		});
		left_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InviteActivity.this.finish();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submitHttp();
			}
		});
	}
	/**
	 * Sends whatever the field holds at click time, which passed the phone check when the button
	 * was enabled.
	 */
	protected void submitHttp() {//提交申请
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.sendInviteApply(MyApplication.getTokenServer(),invite_phone.getText().toString(),sendlistener);
	}

	protected void getVipInfo(String phonenumber) {//根据手机号码查找该用户信息
		MyApplication.showProgressDialog(this);
		RepositoryService.growthService.getGrowthInfoByPhoneNumber(MyApplication.getTokenServer(),phonenumber, listener);
	}
	/**
	 * Instance-field listeners are built when the activity is constructed, so they already exist
	 * before onCreate wires the views that trigger the requests.
	 */
	private Response.Listener<String> sendlistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				// The status is compared as the string "200". Any other status shows the server's
				// message, and +"" turns a null message into the text null.
				if (baseresult.getStatus().equals("200")) {
					Toast.makeText(InviteActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(InviteActivity.this, baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(InviteActivity.this, "失败!", Toast.LENGTH_SHORT).show();
			}
			MyApplication.hideProgressDialog();
		}
	};
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The raw reply goes through FastJsonUtil.getResult before parsing. The views are
			// updated only when a record comes back, and an exception while loading the icon is
			// dropped so the progress dialog is still hidden.
			myinvite = JSON.parseObject(FastJsonUtil.getResult(response, InviteActivity.this), MyInviter.class);
			if (myinvite != null) {
				invite_name.setText(StringUtil.removeNull(myinvite.getInviterName()));
				lv_tv.setText(StringUtil.removeNull(myinvite.getInviterLevelName()));
				try {
					Picasso.with(InviteActivity.this).load(StringUtil.removeNull(myinvite.getInviterIconUrl())).placeholder(R.drawable.wd_hyzx_dj_diz).error(R.drawable.wd_hyzx_dj_diz).into(lv_img);
				} catch (Exception e) {
				}
			}
			MyApplication.hideProgressDialog();
		}
	};
}
