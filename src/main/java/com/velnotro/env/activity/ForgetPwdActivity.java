/*
 * Resets a password by phone. The user types a phone number, an SMS code and the new password
 * twice, can request the code once the number has 11 characters, and can submit once all four
 * fields are filled. Four text watchers keep the submit button's color and enabled state in step
 * with the fields, and TimeCount blocks code requests during a 60-second countdown. A successful
 * reset returns a user, which is saved as the logged-in account and passed to CyanSdk as account
 * info. It then closes this screen, and PersonAccountsActivity too if it is open.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.User;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.PhoneUtils;
import com.velnotro.env.util.StringUtil;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.refindpwd_repassword)
	EditText refindpwd_repassword;
	@Bind(R.id.findpwd_ok)
	Button findpwd_ok;
	@Bind(R.id.tv_getcoe)
	TextView tv_getcoe;
	@Bind(R.id.regist_code)
	EditText regist_code;
	@Bind(R.id.findpwd_repassword)
	EditText findpwd_repassword;
	@Bind(R.id.getpwd_phone)
	EditText getpwd_phone;
	/**
	 * Countdown started by getcode, running 60000 ms with a 1000 ms tick.
	 */
	private TimeCount time;
	/**
	 * These are copied from the fields on each submit or code request, so they hold the last
	 * values read, not the live text.
	 */
	private String phonenumber;
	private String findpwdcode;
	private String password;
	private String repassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		ButterKnife.bind(this);
		initData();
		bindListener();
	}

	private void initData() {
		// Both buttons start disabled with their greyed colors; only the text watchers enable
		// them.
		time = new TimeCount(60000, 1000);
		findpwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
		tv_getcoe.setTextColor(getResources().getColor(
				R.color.codenoclickcolor));
		findpwd_ok.setEnabled(false);
		tv_getcoe.setEnabled(false);
	}

	private void bindListener() {
		findpwd_ok.setOnClickListener(this);
		tv_getcoe.setOnClickListener(this);
		// Each of the four watchers checks its own field's new text and then the other three
		// fields. The submit button is enabled only when all four are non-empty, whichever field
		// changed last.
		getpwd_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Emptying this field disables submit at once, without checking the others.
				if (s.toString() == null || "".equals(s.toString())) {
					findpwd_ok.setTextColor(getResources().getColor(
							R.color.noclickcolor));
					findpwd_ok.setEnabled(false);
				} else {
					// The code button depends only on length: the 11th character enables it, and a
					// 10th or 12th disables it. Whether the number is valid is checked later by
					// PhoneUtils.isMobileNO.
					if (s.length() == 11) {
						tv_getcoe.setTextColor(getResources().getColor(
								R.color.codeclickcolor));
						tv_getcoe.setEnabled(true);
					} else {
						tv_getcoe.setTextColor(getResources().getColor(
								R.color.codenoclickcolor));
						tv_getcoe.setEnabled(false);
					}
					if (StringUtil.isEmpty(regist_code.getText().toString())
							|| StringUtil.isEmpty(findpwd_repassword.getText().toString())
							|| StringUtil.isEmpty(refindpwd_repassword.getText().toString())) {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.noclickcolor));
						findpwd_ok.setEnabled(false);
					} else {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.white));
						findpwd_ok.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		regist_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString() == null || "".equals(s.toString())) {
					findpwd_ok.setTextColor(getResources().getColor(
							R.color.noclickcolor));
					findpwd_ok.setEnabled(false);
				} else {
					if (StringUtil.isEmpty(getpwd_phone.getText().toString())
							|| StringUtil.isEmpty(findpwd_repassword.getText().toString())
							|| StringUtil.isEmpty(refindpwd_repassword.getText().toString())) {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.noclickcolor));
						findpwd_ok.setEnabled(false);
					} else {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.white));
						findpwd_ok.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		findpwd_repassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString() == null || "".equals(s.toString())) {
					findpwd_ok.setTextColor(getResources().getColor(
							R.color.noclickcolor));
					findpwd_ok.setEnabled(false);
				} else {
					if (StringUtil.isEmpty(regist_code.getText().toString())
							|| StringUtil.isEmpty(getpwd_phone.getText().toString())
							|| StringUtil.isEmpty(refindpwd_repassword.getText().toString())) {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.noclickcolor));
						findpwd_ok.setEnabled(false);
					} else {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.white));
						findpwd_ok.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		refindpwd_repassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.toString() == null || "".equals(s.toString())) {
					findpwd_ok.setTextColor(getResources().getColor(
							R.color.noclickcolor));
					findpwd_ok.setEnabled(false);
				} else {
					if (StringUtil.isEmpty(regist_code.getText().toString())
							|| StringUtil.isEmpty(findpwd_repassword.getText().toString())
							|| StringUtil.isEmpty(getpwd_phone.getText().toString())) {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.noclickcolor));
						findpwd_ok.setEnabled(false);
					} else {
						findpwd_ok.setTextColor(getResources().getColor(
								R.color.white));
						findpwd_ok.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Handles both buttons registered in bindListener; any other id falls through with no
		// action.
		switch (v.getId()) {
		case R.id.tv_getcoe:
			getcode();
			break;
		case R.id.findpwd_ok:
			findpwd();
			break;
		}

	}

	/**
	 * 找回密码
	 */
	private void findpwd() {
		phonenumber = getpwd_phone.getText().toString();
		findpwdcode = regist_code.getText().toString();
		password = findpwd_repassword.getText().toString();
		repassword = refindpwd_repassword.getText().toString();
		// The checks run in order and stop at the first failure with a toast: phone format, code,
		// password, confirmation, then equality. For example, passwords "abc" and "abd" pass the
		// empty checks and fail only at the match.
		if (!PhoneUtils.isMobileNO(phonenumber)) {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "请输入正确的手机号码!");
		} else if (StringUtil.isEmpty(findpwdcode)) {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "请输入验证码!");
		} else if (StringUtil.isEmpty(password)) {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "请输入密码!");
		} else if (StringUtil.isEmpty(repassword)) {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "请确认密码!");
		} else if (!repassword.equals(password)) {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "两次密码输入不一致，请确认!");
		} else {
			// The dialog shown here is hidden by listener when the reply arrives.
			MyApplication.showProgressDialog(ForgetPwdActivity.this);
			RepositoryService.accountService.forgetPWD(phonenumber,
					findpwdcode, password, listener);
		}

	}

	/**
	 * 获取验证码
	 */
	private void getcode() {
		phonenumber = getpwd_phone.getText().toString();
		// The countdown starts before the SMS request is sent, so the button is held for 60
		// seconds whether or not the request succeeds.
		if (PhoneUtils.isMobileNO(phonenumber)) {
			time.start();
			MyApplication.showProgressDialog(ForgetPwdActivity.this);
			RepositoryService.accountService.getSmscode(phonenumber, listener1);
		} else {
			StringUtil.ToastMessage(ForgetPwdActivity.this, "请输入正确的手机号码!");
		}
	}

	/**
	 * Handles the reset reply. FastJsonUtil.getResult extracts the payload, and only a non-null
	 * User leads to saving the session; otherwise this listener does nothing more.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			User user = JSON.parseObject(FastJsonUtil.getResult(response,
					ForgetPwdActivity.this), User.class);
			if (null != user) {
				SharedPreferences mySharedPreferences = getSharedPreferences(
						"velnotro", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				// The server token is saved under "tokenServer" in the private "velnotro" preferences
				// and the user is stored in MyApplication, so the reset counts as a login.
				editor.putString("tokenServer", user.getTokenServer());
				editor.commit();
				MyApplication.user = user;
				// 发送登录相关信息
				try {
					AccountInfo mAccountInfo = new AccountInfo();
					mAccountInfo.isv_refer_id = StringUtil.removeNull(user
							.getAccount_id());
					mAccountInfo.nickname=(StringUtil.removeNull(user.getNickName()));  
					mAccountInfo.img_url = StringUtil.removeNull(user
							.getPortrait());
					CyanSdk.getInstance(ForgetPwdActivity.this).setAccountInfo(
							mAccountInfo, new CallBack() {
								@Override
								public void success() {
								}

								@Override
								public void error(CyanException e) {
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
				Toast.makeText(ForgetPwdActivity.this, "登录成功", Toast.LENGTH_SHORT)
						.show();
				// PersonAccountsActivity.personacc is a static reference that is finished only
				// when it is set; this activity then closes as well.
				if(PersonAccountsActivity.personacc != null){
					PersonAccountsActivity.personacc.finish();
				}
				finish();
			}
		}
	};

	/**
	 * Handles the SMS code reply by parsing the raw response as BaseResult. Status "200" shows
	 * success, any other status shows the server message, and a null parse shows a server-error
	 * toast.
	 */
	private Response.Listener<String> listener1 = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response,
					BaseResult.class);
			if (null != baseresult) {
				if (baseresult.getStatus().equals("200")) {
					Toast.makeText(ForgetPwdActivity.this, "获取成功",
							Toast.LENGTH_SHORT).show();
				} else {
					// Appending "" makes a null message show as the text null rather than failing.
					Toast.makeText(ForgetPwdActivity.this,
							baseresult.getMessage() + "", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(ForgetPwdActivity.this, "服务器错误",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/*
	 * 定义一个倒计时的内部类
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the button reads 重新获取 and is clickable again; its enabled
			// state still follows the phone watcher.
			tv_getcoe.setText("重新获取");
			tv_getcoe.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick makes the code button unclickable and shows the whole seconds left using
			// integer division. For example, 59500 ms shows 59秒.
			tv_getcoe.setClickable(false);
			tv_getcoe.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
