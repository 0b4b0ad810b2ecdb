/*
 * Shows the user's invite code and lets them copy it, share an invite link, open a dialog with the
 * code image, or go to the list of people they invited. onCreate fetches the code, and the reply
 * listener fills the code and reward texts. It also stores the parsed record in inviteCode, which
 * the copy and dialog handlers read later. Sharing takes two steps: a click requests a share URL,
 * and only that reply opens the share panel, whose outcome umShareListener reports.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.InviteCode;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class InviteCodeActivity extends BaseActivity{
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.makegrowth_tv)
	TextView makegrowth_tv;
	@Bind(R.id.fzinvite)
	LinearLayout fzinvite;
	@Bind(R.id.invite_code_tv)
	TextView invite_code_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.makegrowth1_tv)
	TextView makegrowth1_tv;
	@Bind(R.id.invite_ok)
	Button invite_ok;
	@Bind(R.id.mdminvite)
	LinearLayout mdminvite;
	/**
	 * Points at the most recent dialog built by showdialog, and that dialog's cancel button
	 * dismisses it through this field.
	 */
	Dialog myDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitecode);
		ButterKnife.bind(this);
		
		// Volley delivers the reply on the main thread after onCreate returns, so the views are
		// bound and the handlers wired by the time the listener runs.
		initHttp();
		bindListener();
	}
	private void initHttp(){
		MyApplication.showProgressDialog(this);
		RepositoryService.inviteService.getMyInviteCode(MyApplication.getTokenServer(), listener);
	}
	/**
	 * Starts as an empty object so the handlers have something to read before the reply comes. The
	 * reply listener replaces it, possibly with null, which the copy handler checks.
	 */
	InviteCode inviteCode = new InviteCode();
	private void bindListener(){
		right_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InviteCodeActivity.this, MyinviteListActivity.class);
				startActivity(intent);
			}
		});
		left_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InviteCodeActivity.this.finish();
			}
		});
		invite_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The catch only covers failures while sending the request; the panel itself
					// opens later in shearelistener.
					RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(),"YQMXX","",shearelistener);
				} catch (Exception e) {
					Toast.makeText(InviteCodeActivity.this, "无法分享！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		mdminvite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showdialog();
			}
		});
		fzinvite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A missing record or empty code triggers another fetch instead of a copy.
				// Otherwise the text shown in invite_code_tv, not the record field, goes on the
				// clipboard.
				if (inviteCode == null || StringUtil.removeNull(inviteCode.getInviteCode()).equals("")) {
					Toast.makeText(InviteCodeActivity.this, "邀请码为空，请重试!", Toast.LENGTH_SHORT).show();
					initHttp();
				}else{
					ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cm.setText(StringUtil.removeNull(invite_code_tv.getText().toString()));
					Toast.makeText(InviteCodeActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	@SuppressLint("InflateParams")
	protected void showdialog() {
		// The layout is inflated with a null root, which is why the lint warning is suppressed;
		// the dialog's window then sets the size.
		View view = LayoutInflater.from(InviteCodeActivity.this).inflate(R.layout.myinvite_dialog, null);
		myDialog = new Dialog(InviteCodeActivity.this, R.style.BaseDialogStyle);
		myDialog.setContentView(view);
		Window window = myDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int []screenDimension = DensityUtil.getDimension(InviteCodeActivity.this);
		// Both sides are 80 percent of the DensityUtil values, truncated by the cast. A 1080 by
		// 1920 reading gives 864 by 1536, and 1081 gives 864.8, which becomes 864.
		lp.width = (int)(screenDimension[0]*0.8);//宽度
		lp.height = (int)(screenDimension[1]*0.8);// 高度
		window.setAttributes(lp);
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();
		ImageView img = (ImageView) view.findViewById(R.id.img);
		CircleImageView photoicon = (CircleImageView) view.findViewById(R.id.photoicon);
		TextView username = (TextView) view.findViewById(R.id.username);
		LinearLayout cancle = (LinearLayout) view.findViewById(R.id.cancle);
		// The images and name load after show. Any exception here is dropped, the views keep
		// whatever they already show, and the dialog stays up.
		try {
			Picasso.with(InviteCodeActivity.this).load(MyApplication.user.getPortrait()).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(photoicon);
			username.setText(StringUtil.removeNull(MyApplication.user.getNickName()));
			Picasso.with(InviteCodeActivity.this).load(StringUtil.removeNull(inviteCode.getInviteCodeUrl())).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(img);
		} catch (Exception e) {
		}
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}
	private Response.Listener<String> listener = new Response.Listener<String>(){

		@Override
		public void onResponse(String response) {
			// Only a non-null record updates the texts, with the reward amounts spliced into fixed
			// sentences. The progress dialog from initHttp is hidden either way.
			inviteCode = JSON.parseObject(FastJsonUtil.getResult(response, InviteCodeActivity.this), InviteCode.class);
			if (inviteCode != null) {
				invite_code_tv.setText(StringUtil.removeNull(inviteCode.getInviteCode()));
				makegrowth_tv.setText("获得"+StringUtil.removeNull(inviteCode.getInviteIncrement())+"点成长值");
				makegrowth1_tv.setText("好友注册时输入您的邀请码，即可获得"+StringUtil.removeNull(inviteCode.getBeInviteIncrement())+"积分");
			}
			MyApplication.hideProgressDialog();
		}
		
	};
	 private Response.Listener<String> shearelistener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Any exception while building or opening the share panel, including one from a
				// null parse result, is caught and dropped without a message.
				ShareBean sb = JSON.parseObject(FastJsonUtil.getResult(response, InviteCodeActivity.this), ShareBean.class);
				try {
					new ShareAction(InviteCodeActivity.this).setDisplayList(UMConfig.displaylist)
					.withText(UMConfig.AppShare)
					.withTitle("发现一个很不错的APP“玩乐帮”，感受旅游新玩法，尽在玩乐帮")
					.withTargetUrl(sb.getShareUrl())
					.withMedia(new UMImage(InviteCodeActivity.this, R.drawable.ic_launcher))
					.setListenerList(umShareListener)
					.open();
				} catch (Exception e) {
				}
			}
		};
		/**
		 * Each callback shows a toast with the platform name followed by a fixed success, failure
		 * or cancel text.
		 */
		private UMShareListener umShareListener = new UMShareListener() {
		    @Override
		    public void onResult(SHARE_MEDIA platform) {
		    	Toast.makeText(InviteCodeActivity.this,platform + " 分享成功", Toast.LENGTH_SHORT).show();
		    }

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				Toast.makeText(InviteCodeActivity.this,platform + " 分享失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(InviteCodeActivity.this,platform + " 分享取消", Toast.LENGTH_SHORT).show();
			}
		};
}
