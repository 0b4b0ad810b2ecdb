/*
 * Collects a new password twice, then submits it through accountService.bindPhoneNum with the
 * token, phone number and bind code. The checks run in order: the new password is not empty, the
 * confirmation is not empty, and the two match; only then is the progress dialog shown and the
 * request sent. The response listener either completes the flow or shows an error toast.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.StringUtil;

public class SetPwdActivity extends BaseActivity {
	private String newpwd;
	private String renewpwd;

	@Bind(R.id.updatepwd_ok)
	Button updatepwd_ok;
	@Bind(R.id.update_renewpwd)
	EditText update_renewpwd;
	@Bind(R.id.update_newpwd)
	EditText update_newpwd;
	String bindcode;
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		// Both extras are taken only when both are present; otherwise phone and bindcode stay null
		// and are sent as null.
		if (getIntent().getStringExtra("phonenumber") != null
				&& getIntent().getStringExtra("bindcode") != null) {
			phone = getIntent().getStringExtra("phonenumber");
			bindcode = getIntent().getStringExtra("bindcode");
		}

		updatepwd_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				newpwd = update_newpwd.getText().toString();
				if (StringUtil.isEmpty(newpwd)) {
					StringUtil.ToastMessage(SetPwdActivity.this, "新密码不能为空");
				} else {
					renewpwd = update_renewpwd.getText().toString();
					if (StringUtil.isEmpty(renewpwd)) {
						StringUtil.ToastMessage(SetPwdActivity.this, "请确认新密码");
					} else if (!renewpwd.equals(newpwd)) {
						StringUtil.ToastMessage(SetPwdActivity.this,
								"两次密码输入不一致，请确认!");
					} else {
						// The dialog shown here is hidden at the end of onResponse.
						MyApplication.showProgressDialog(SetPwdActivity.this);
						RepositoryService.accountService.bindPhoneNum(
								MyApplication.getTokenServer(), phone, bindcode,
								renewpwd, listener);

					}
				}

			}
		});
	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// A null parse result falls through to the network-error toast.
			BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
			if (baseresult != null) {
				if (baseresult.getStatus().equals("200")) {
					// Status "200" clears the cached user, opens PersonAccountsActivity, and
					// closes this screen along with the two earlier screens in the flow.
					MyApplication.user = null;
					Intent intent = new Intent(SetPwdActivity.this,
							PersonAccountsActivity.class);
					startActivity(intent);
					// Uses static instances that BindAccountsActivity and BindPhoneActivity must
					// hold at this point, because finish is called on them directly.
					BindAccountsActivity.bindacc.finish();
					BindPhoneActivity.bindphone.finish();
					finish();
				} else {
					Toast.makeText(SetPwdActivity.this,
							baseresult.getMessage() + "", Toast.LENGTH_SHORT)
							.show();
				}

			} else {
				Toast.makeText(SetPwdActivity.this, "网络异常", Toast.LENGTH_SHORT)
						.show();

			}
			// Reached on every parsed outcome, whether it succeeded, failed or could not be
			// parsed.
			MyApplication.hideProgressDialog();
		}
	};
}
