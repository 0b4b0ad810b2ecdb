/*
 * Runs a phone registration screen that takes a phone number, an SMS code, a password entered
 * twice and an optional invite code. onCreateView binds the views, and onActivityCreated then
 * disables both buttons, creates the countdown and attaches listeners. Text watchers enable the
 * get-code button once the phone field has 11 characters, and enable submit once phone, code,
 * password and repeat are all non-empty. The get-code click starts a 60-second countdown and
 * requests an SMS code. The submit click validates the fields and calls registerAndLogin, whose
 * reply stores the token, sets the global user, sets the comment account and finishes the
 * activity.
 */
package com.velnotro.env.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response.Listener;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.User;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.PhoneUtils;
import com.velnotro.env.util.StringUtil;

public class RegistFragment extends BaseFragment implements OnClickListener{
	@Bind(R.id.regist_ok)
	Button regist_ok;
	@Bind(R.id.tv_getcoe)
	TextView tv_getcoe;
	@Bind(R.id.regist_password)
	EditText regist_password;
	@Bind(R.id.regist_code)
	EditText regist_code;
	@Bind(R.id.regist_repassword)
	EditText regist_repassword;
	@Bind(R.id.regist_phone)
	EditText regist_phone;
	@Bind(R.id.regist_invitecode)
	EditText regist_invitecode;
	private String phonenumber;
	private String registcode;
	private String password;
	private String repassword;
	private String invitecode;
	private TimeCount time;
	/**
	 * Handles the SMS-code reply by hiding the progress dialog shown in getcode. The reply is
	 * parsed as BaseResult, and a status string of "200" shows a success toast. Any other status
	 * shows the server's message, and an unparsable reply shows a server-error toast.
	 */
	private Listener<String> listener=new Listener<String>(){

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult= JSON.parseObject(response, BaseResult.class);
			if(baseresult!=null){
				if(baseresult.getStatus().equals("200")){
					Toast.makeText(getActivity(), "获取成功", Toast.LENGTH_SHORT).show();				
				}else{
					Toast.makeText(getActivity(), baseresult.getMessage()+"", Toast.LENGTH_SHORT).show();				
				}
			}
			else{
				Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
			}
		}
		
	};
	/**
	 * Handles the register-and-login reply. On a parsed user it stores tokenServer in the "velnotro"
	 * preferences, sets the global user, re-binds the comment account and closes the activity.
	 */
	private Listener<String> listener1=new Listener<String>(){

		@Override
		public void onResponse(String response) {
			// When the fragment is already detached there is no activity to read preferences from
			// or to finish, so only the dialog is dismissed.
			if(getActivity()==null){
				MyApplication.hideProgressDialog();
				return;
			}
			// If FastJsonUtil.getResult yields nothing that parses to a User, the block is
			// skipped. The screen then stays open and only the dialog is hidden.
			User user=JSON.parseObject(FastJsonUtil.getResult(response, getActivity()),User.class);
			if(user!=null){
				SharedPreferences mySharedPreferences =getActivity().getSharedPreferences("velnotro",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putString("tokenServer", user.getTokenServer());
				editor.commit();
				MyApplication.user=user;				
			     // 设置用户身份信息
				try {
					// Any existing comment-SDK session is logged out before the new account is
					// set, so the old identity is not kept.
					if (MyApplication.cyanSdk != null) {
						MyApplication.cyanSdk.logOut();  // 退出登录 
					}
			    	AccountInfo account = new AccountInfo();
			    	// 必填且保证唯一，用户在系统内的唯一标识
			    	account.isv_refer_id=StringUtil.removeNull(user.getOpen_id());
			    	// 账号内的部分基本信息
			    	account.nickname=StringUtil.removeNull(user.getNickName());
			    	account.img_url=StringUtil.removeNull(user.getPortrait());
				    // The success and error callbacks are empty, so the result of setting the
				    // account does not affect what the screen does.
				    CyanSdk.getInstance(getActivity()).setAccountInfo(account,new CallBack(){
							@Override public void success() {
							}
							@Override
							public void error(CyanException e) {
							}
						});				    
				} catch (Exception e) {
					// A failure in the SDK calls is only printed. The token and user are already
					// saved, and the activity still finishes below.
					e.printStackTrace();
				}
				 getActivity().finish();				
			}
		   // Reached on both the parsed and unparsed paths, so the dialog is always dismissed once
		   // an activity is present.
		   MyApplication.hideProgressDialog();
		}
		
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without a parent. Binding fills the @Bind fields here, which must
		// happen before onActivityCreated uses them.
		View view = View.inflate(getActivity(), R.layout.fragment_regist, null);
		ButterKnife.bind(this, view);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both buttons start disabled, and only the text watchers below re-enable them.
		regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor)); 
		regist_ok.setEnabled(false);
		tv_getcoe.setEnabled(false);
		initDate();
		bindListener();		
	}
	
	private void initDate() {
		// Sets a 60000 ms total with a tick every 1000 ms. onTick divides by 1000 using integer
		// division, so 59400 ms left shows "59秒".
		time=new TimeCount(60000, 1000);
	}

	private void bindListener() {
		regist_ok.setOnClickListener(this);
		tv_getcoe.setOnClickListener(this);
	    regist_phone.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
					if(s.toString()!=null&&!"".equals(s.toString())){
						// Only the length is checked here, so any 11 characters enable get-code.
						// The real number check is PhoneUtils.isMobileNO in getcode.
						if(s.length()==11){
							tv_getcoe.setEnabled(true);
							tv_getcoe.setTextColor(getActivity().getResources().getColor(R.color.codeclickcolor)); 
						}else{
							tv_getcoe.setTextColor(getActivity().getResources().getColor(R.color.codenoclickcolor));
					         tv_getcoe.setEnabled(false);
						}
						// Submit needs the other three required fields to be non-empty. The invite
						// code is never required.
						if(StringUtil.isEmpty(regist_code.getText().toString())||StringUtil.isEmpty(regist_password.getText().toString())||StringUtil.isEmpty(regist_repassword.getText().toString())){
							regist_ok.setEnabled(false);
							regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor)); 
						}else{
							regist_ok.setEnabled(true);
							regist_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
						}
					}else{
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor)); 
						regist_ok.setEnabled(false);
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
					

				}
				
				@Override
				public void afterTextChanged(Editable arg0) {
				

				}

			});
	    // Applies the same submit rule as the other watchers: this field's text plus the other
	    // three required fields. Because all four watchers use the same rule, the button reflects
	    // the most recent edit.
	    regist_code.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if(s.toString()!=null&&!"".equals(s.toString())){
					if(StringUtil.isEmpty(regist_phone.getText().toString())||StringUtil.isEmpty(regist_password.getText().toString())||StringUtil.isEmpty(regist_repassword.getText().toString())){
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
						regist_ok.setEnabled(false);
					}else{
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
						regist_ok.setEnabled(true);
					}
				}else{
					regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
					regist_ok.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				

			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			

			}

		});
	    regist_repassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if(s.toString()!=null&&!"".equals(s.toString())){
					if(StringUtil.isEmpty(regist_phone.getText().toString())||StringUtil.isEmpty(regist_code.getText().toString())||StringUtil.isEmpty(regist_password.getText().toString())){
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
						 regist_ok.setEnabled(false);
					}else{
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
						regist_ok.setEnabled(true);
					}
				}else{
					regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
					regist_ok.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				

			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				

			}

		});
 // The password watcher also requires phone, code and repeat. Whether the two passwords match is
 // checked only in regist.
 regist_password.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if(s.toString()!=null&&!"".equals(s.toString())){
					if(StringUtil.isEmpty(regist_phone.getText().toString())||StringUtil.isEmpty(regist_code.getText().toString())||StringUtil.isEmpty(regist_repassword.getText().toString())){
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
						 regist_ok.setEnabled(false);
					}else{
						regist_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
						regist_ok.setEnabled(true);
					}
				}else{
					regist_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
					regist_ok.setEnabled(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				

			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				

			}
		});
	}
	@Override
	public void onClick(View v) {
		// Both buttons share this fragment as their listener, so the view id selects the action.
		switch (v.getId()) {
		case R.id.tv_getcoe:
			getcode();
			break;
		case R.id.regist_ok:
			regist();
			break;

		default:
			break;
		}
	}

	/**
	 * Reads all five fields through removeNull and checks them in order: phone format, code,
	 * password, repeat, then match. The first failure shows a toast and sends nothing. For
	 * example, "abc123" and "abc124" stop at the mismatch check.
	 */
	private void regist() {
		phonenumber=StringUtil.removeNull(regist_phone.getText().toString());
		registcode=StringUtil.removeNull(regist_code.getText().toString());
		password=StringUtil.removeNull(regist_password.getText().toString());
		repassword=StringUtil.removeNull(regist_repassword.getText().toString());
		invitecode=StringUtil.removeNull(regist_invitecode.getText().toString());
		if(!PhoneUtils.isMobileNO(phonenumber)){
			StringUtil.ToastMessage(getActivity(), "请输入正确的手机号码!");
	     }else if(StringUtil.isEmpty(registcode)){
	    	 StringUtil.ToastMessage(getActivity(), "请输入验证码!");
	     }else if(StringUtil.isEmpty(password)){
	    	 StringUtil.ToastMessage(getActivity(), "请输入密码!");
	      }else if(StringUtil.isEmpty(repassword)){
	    	 StringUtil.ToastMessage(getActivity(), "请确认密码!");
	       }else if(!repassword.equals(password)){
	    	 StringUtil.ToastMessage(getActivity(), "两次密码输入不一致，请确认!");
	        }else {
	    	 MyApplication.showProgressDialog(getActivity());
	    	 // The repeated password is sent, and it equals the password at this point.
	    	 RepositoryService.accountService.registerAndLogin(phonenumber, registcode, repassword, invitecode, listener1);
	        }
	}

	private void getcode() {
		 // Unlike regist, the raw text is used here without removeNull.
		 phonenumber = regist_phone.getText().toString();
         if (PhoneUtils.isMobileNO(phonenumber)) {
           // The countdown starts before the request, so it runs for 60 seconds whatever the reply
           // is.
           time.start();
           MyApplication.showProgressDialog(getActivity());
           RepositoryService.accountService.getSmscode(phonenumber, listener);
        } else {
            StringUtil.ToastMessage(getActivity(), "请输入正确的手机号码!");
         }
	}
	/**
	 * An inner class, so its callbacks write straight to the fragment's tv_getcoe.
	 */
	class TimeCount extends CountDownTimer{
	    public TimeCount(long millisInFuture, long countDownInterval) {
	        super(millisInFuture, countDownInterval);
	    }
	    @Override
	    public void onFinish() {// 计时完毕时触发
	        // Restores the "re-get" label and clickability after the 60 seconds end.
	        tv_getcoe.setText("重新获取");
	        tv_getcoe.setClickable(true);
	    }   
	    @Override
	    public void onTick(long millisUntilFinished){// 计时过程显示
	    	// Making the view unclickable on every tick blocks repeat requests during the
	    	// countdown. This is separate from the enabled state that the phone watcher sets.
	    	tv_getcoe.setClickable(false);
	    	tv_getcoe.setText(millisUntilFinished /1000 + "秒");
	    }
	}

}
