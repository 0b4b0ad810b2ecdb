/*
 * Shows which login methods (phone, WeChat, QQ) are linked to the signed-in account and lets the
 * user link more. Each onResume asks the server for the account's linked logins and relabels the
 * three rows from the reply. Tapping the phone row opens BindPhoneActivity. Tapping WeChat or QQ
 * records the platform, runs third-party authorization, then asks the server whether that identity
 * already belongs to another account. The reply leads either to a merge prompt or to a direct
 * bind, and each successful bind or merge stores the returned user's token in preferences and in
 * MyApplication.user.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.User;
import com.velnotro.env.bean.UserLoginTypeList;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.JsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*******************************************************************************
 * 描 述 ：账号绑定
 ******************************************************************************/
public class BindAccountsActivity extends BaseActivity implements OnClickListener{
	@Bind(R.id.wx_item) RelativeLayout wx_item;
	@Bind(R.id.qq_item) RelativeLayout qq_item;
	@Bind(R.id.qq_tv) TextView qq_tv;
	@Bind(R.id.wx_tv) TextView wx_tv;
	@Bind(R.id.phone_item) RelativeLayout phone_item;
	@Bind(R.id.phone_state) TextView phone_state;
	@Bind(R.id.wx_state) TextView wx_state;
	@Bind(R.id.qq_state) TextView qq_state;
	@Bind(R.id.phone_tv) TextView phone_tv;
	/**
	 * Public static reference, assigned to the current instance in initView.
	 */
	public static BindAccountsActivity bindacc = null;
	Dialog MyDialog,MyDialog2;
	/**
	 * Holds "wx" or "qq" and is set by onClick before authorization starts. The whether-to-merge
	 * reply and the merge dialog read it to choose which bind or merge endpoint to call, so it
	 * must be set before those replies arrive.
	 */
	String platform;
	/**
	 * Filled from the authorization result in umAuthInfoListener.onComplete, with each value
	 * passed through StringUtil.removeNull. The later bind and merge requests reuse these values.
	 */
	String openid,appid,userName,imageUrl,unionid;
	/**
	 * Message shown by showMyDialog2 after a successful merge.
	 */
	String infosok = "绑定成功";
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accountsbind);
		ButterKnife.bind(this);
		initView();
		bindListener();
	}
	
	@Override
	protected void onResume() {
		// Reloading on every resume, not only once in onCreate, refreshes the labels when the user
		// returns from BindPhoneActivity. initdata runs before super.onResume.
		initdata();
		super.onResume();
	}
	
	private void initdata(){
    	MyApplication.showProgressDialog(this);
    	// The progress dialog shown here is hidden again in getAccountAuthlistener. The request
    	// carries the token held by MyApplication.user.
    	RepositoryService.accountService.getAccountAuth(MyApplication.user.getTokenServer(), getAccountAuthlistener);
	}
	/**
	 * Updates only the rows whose login_type appears in the parsed list. Type 1 puts login_name in
	 * phone_tv, and types 2 and 3 mark WeChat and QQ as bound. Other types are ignored. For
	 * example, a list that holds only type 3 relabels the QQ row and leaves the phone and WeChat
	 * rows with the text set by initView. A null list changes nothing.
	 */
	private Listener<String> getAccountAuthlistener = new Listener<String>() {

		@Override
		public void onResponse(String arg0) {
			MyApplication.hideProgressDialog();
			List<UserLoginTypeList> list = JSON.parseArray(FastJsonUtil.getResult(arg0, BindAccountsActivity.this), UserLoginTypeList.class);
			if(list!=null){
				for (int i = 0; i < list.size(); i++) {
					switch (list.get(i).getLogin_type()) {
					case 1:
						phone_tv.setText(list.get(i).getLogin_name());
						phone_state.setText("更换绑定");
						break;
					case 2:
						wx_tv.setText("已绑定");
						wx_state.setText("更换绑定");
						break;
					case 3:
						qq_tv.setText("已绑定");
						qq_state.setText("更换绑定");
						break;
					}
				}
			}
		}
	};
	
	/**
	 * Starts every row with the unbound labels. The server reply in getAccountAuthlistener later
	 * overwrites the rows that are linked.
	 */
	private void initView() {
		bindacc = this;
		phone_tv.setText("未绑定");
		phone_state.setText("去绑定");
		wx_tv.setText("未绑定");
		wx_state.setText("去绑定");
		qq_tv.setText("未绑定");
		qq_state.setText("去绑定");
	}

	private void bindListener() {
		phone_item.setOnClickListener(this);
		qq_item.setOnClickListener(this);
		wx_item.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_item:
			bindphone();
			break;
		case R.id.wx_item:
			platform = "wx";
			wx_qq_bind(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.qq_item:
			platform = "qq";
			wx_qq_bind(SHARE_MEDIA.QQ);
			break;
		default:
			break;
		}
		
	}

	private void bindphone() {
		Intent intent = new Intent(this,BindPhoneActivity.class);
		Bundle bundle = new Bundle();
		// Sends the current phone_tv text under the key "phone". That text is either the bound
		// number or the unbound label.
		bundle.putString("phone", phone_tv.getText().toString());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void wx_qq_bind(SHARE_MEDIA platform){
		// The result of authorization is delivered to umAuthInfoListener.
		MyApplication.mShareAPI.doOauthVerify(BindAccountsActivity.this, platform, umAuthInfoListener);
	}

	private UMAuthListener umAuthInfoListener = new UMAuthListener() {

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Toast.makeText(BindAccountsActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
			// Reads each identity value by its key from the authorization data. unionid is the
			// value that whetherToMerge checks, and openid is the one that mergeQQ sends later.
			unionid = StringUtil.removeNull(data.get("unionid"));
			openid = StringUtil.removeNull(data.get("openid"));
			appid = StringUtil.removeNull(data.get("appid"));
			userName = StringUtil.removeNull(data.get("nickname"));
			imageUrl = StringUtil.removeNull(data.get("headimgurl"));
			MyApplication.showProgressDialog(BindAccountsActivity.this);
			// The reply goes to listener, which chooses between asking to merge and binding
			// directly.
			RepositoryService.accountService.whetherToMerge(MyApplication.getTokenServer(),unionid, listener);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// On failure or cancel the code only shows a toast. No request is sent and the rows
			// keep their labels.
			Toast.makeText(BindAccountsActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(BindAccountsActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Reads the reply as a map. When hasMerge is true, the server's notify text is shown in the
	 * merge prompt. When it is false, the bind endpoint for platform is called with the stored
	 * identity values and MyApplication.deviceToken. A null map only hides the progress dialog.
	 */
	private Listener<String> listener = new Listener<String>() {
		@Override
		public void onResponse(String arg0) {
			MyApplication.hideProgressDialog();
			Map<String, Object> maps = new HashMap<String, Object>();
			maps = (Map<String, Object>) JsonUtil.convert(arg0, Map.class, BindAccountsActivity.this);
			if (maps != null) {
				if((boolean) maps.get("hasMerge")){
					//询问 合并
					showMyDialog(maps.get("notify").toString());
				}else if (!(boolean) maps.get("hasMerge")) {
					//No再无其他账户 
					//调绑定接口
					if(platform.equals("wx")){
			    		MyApplication.showProgressDialog(BindAccountsActivity.this);
			    		RepositoryService.accountService.bindWeChat(MyApplication.getTokenServer(),unionid, openid,
			    				appid, userName, imageUrl, MyApplication.deviceToken, listenerwx);
					}
					// The two checks are independent, but platform holds a single value, so at
					// most one bind request is sent.
					if(platform.equals("qq")){
			    		MyApplication.showProgressDialog(BindAccountsActivity.this);
			    		RepositoryService.accountService.bindQQ(MyApplication.getTokenServer(),unionid, openid,
			    				appid, userName, imageUrl, MyApplication.deviceToken, listenerqq);
					}
				}
			} 
		}};
	/**
	 * After a successful bind, the returned user's token is stored under "tokenServer" in the
	 * "velnotro" preferences. MyApplication.user is then replaced, so later requests use the new
	 * token.
	 */
	private Listener<String> listenerwx = new Listener<String>() {
		@Override
		public void onResponse(String arg0) {
			MyApplication.hideProgressDialog();
			User user = JSON.parseObject(FastJsonUtil.getResult(arg0, BindAccountsActivity.this), User.class);
			if (user != null) {
				wx_state.setText("已绑定");
				SharedPreferences mySharedPreferences = getSharedPreferences("velnotro",
						Activity.MODE_PRIVATE);
				// 实例化SharedPreferences.Editor对象
				Editor editor = mySharedPreferences.edit();
				// 用putString的方法保存数据
				editor.putString("tokenServer", user.getTokenServer());
				// 提交当前数据
				editor.commit();
				MyApplication.user = user;
			} 
		}};
	/**
	 * Does the same as listenerwx for QQ: the token is stored the same way, and only qq_state is
	 * relabeled.
	 */
	private Listener<String> listenerqq = new Listener<String>() {

			@Override
			public void onResponse(String arg0) {
				MyApplication.hideProgressDialog();
				User user = JSON.parseObject(FastJsonUtil.getResult(arg0, BindAccountsActivity.this), User.class);
				if (user != null) {
					qq_state.setText("已绑定");
					SharedPreferences mySharedPreferences = getSharedPreferences("velnotro",
							Activity.MODE_PRIVATE);
					// 实例化SharedPreferences.Editor对象
					Editor editor = mySharedPreferences.edit();
					// 用putString的方法保存数据
					editor.putString("tokenServer", user.getTokenServer());
					// 提交当前数据
					editor.commit();
					MyApplication.user = user;
				} 
			}
	};
	
	@SuppressLint("InflateParams")
	private void showMyDialog(String notify) {
		View view = LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
		MyDialog = new Dialog(this,R.style.BaseDialogStyle);
		MyDialog.setContentView(view);
		Window window = MyDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int[] popopWindowSize = DensityUtil.getDimension(this);
		lp.width = (int) (popopWindowSize[0] * 0.8);
		window.setAttributes(lp);
		MyDialog.setCanceledOnTouchOutside(false);
		MyDialog.show();

		TextView infotv = (TextView) view.findViewById(R.id.info);
		infotv.setText(notify);
		Button but_ok = (Button) view.findViewById(R.id.ok);
		// The prompt stays open while the request runs. mergeWeChatlistener closes it only after a
		// non-null user comes back.
		but_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(platform.equals("wx")){
		    		MyApplication.showProgressDialog(BindAccountsActivity.this);
		    		RepositoryService.accountService.mergeWeChat(MyApplication.getTokenServer(),unionid, mergeWeChatlistener);
				}
				if(platform.equals("qq")){
		    		MyApplication.showProgressDialog(BindAccountsActivity.this);
		    		RepositoryService.accountService.mergeQQ(MyApplication.getTokenServer(),openid, mergeWeChatlistener);
				}
			}
		});
		Button but_no = (Button) view.findViewById(R.id.no);
		but_no.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MyDialog.dismiss();
			}
		});
		
	}
	
	@SuppressLint("InflateParams")
	private void showMyDialog2() {
		View view2 = LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
		MyDialog2 = new Dialog(this,R.style.BaseDialogStyle);
		MyDialog2.setContentView(view2);
		Window window = MyDialog2.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int[] popopWindowSize = DensityUtil.getDimension(this);
		lp.width = (int) (popopWindowSize[0] * 0.8);
		window.setAttributes(lp);
		MyDialog2.setCanceledOnTouchOutside(false);
		MyDialog2.show();
		
		TextView infotv = (TextView) view2.findViewById(R.id.info);
		infotv.setText(infosok);
		view2.findViewById(R.id.view).setVisibility(View.GONE);
		Button but_ok = (Button) view2.findViewById(R.id.ok);
		but_ok.setText("确认");
		but_ok.setTextColor(getResources().getColor(R.color.main_color));
		but_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MyDialog2.dismiss();
				finish();
			}
		});
		Button but_no = (Button) view2.findViewById(R.id.no);
		but_no.setVisibility(View.GONE);
	}
	
	/**
	 * Handles the merge replies for both WeChat and QQ. On success the token is stored in the same
	 * way as after a bind, the success notice opens, and then MyDialog is closed. When the user is
	 * null, the merge prompt stays open.
	 */
	private Listener<String> mergeWeChatlistener = new Listener<String>() {
		@Override
		public void onResponse(String arg0) {
			MyApplication.hideProgressDialog();
			User user = JSON.parseObject(FastJsonUtil.getResult(arg0, BindAccountsActivity.this), User.class);
			if (user != null) {
				SharedPreferences mySharedPreferences = getSharedPreferences("velnotro",
						Activity.MODE_PRIVATE);
				// 实例化SharedPreferences.Editor对象
				Editor editor = mySharedPreferences.edit();
				// 用putString的方法保存数据
				editor.putString("tokenServer", user.getTokenServer());
				// 提交当前数据
				editor.commit();
				MyApplication.user = user;
				showMyDialog2();
				MyDialog.dismiss();
			} 
		}};
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes each activity result to mShareAPI after the base class has handled it, so results
		// from screens opened during doOauthVerify reach the authorization SDK.
		MyApplication.mShareAPI.onActivityResult(requestCode, resultCode, data);
	}
}
