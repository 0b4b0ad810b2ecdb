/*
 * Password change screen with three inputs: old password, new password and confirmation. Text
 * watchers keep the submit button disabled and grey until all three fields hold text. A click
 * checks the inputs again and sends the old and confirmed passwords with the stored server token.
 * The response listener reads a BaseResult. On status "200" it drops the local session and moves
 * to PersonAccountsActivity. Any other status shows a toast.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

/**
 * 修改密码
 *
 */
public class UpdatePwdActivity extends BaseActivity {


    @Bind(R.id.update_newpwd)
    EditText update_newpwd;
    @Bind(R.id.update_oldpwd)
    EditText update_oldpwd;
    @Bind(R.id.updatepwd_ok)
    Button updatepwd_ok;
    @Bind(R.id.update_renewpwd)
    EditText update_renewpwd;
    /**
     * Filled only inside the click handler, so these hold the last submitted values, not the live
     * text of the fields.
     */
    private String oldpwd;
    private String newpwd;
    private String renewpwd;

    /**
     * ButterKnife.bind must run before initView and bindListener, because both use the bound views
     * at once and would meet null fields otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    /**
     * The three watchers below share one rule, each seen from the field it watches. The button
     * turns white and enabled only when the edited text and the other two fields are all
     * non-empty. Otherwise it turns grey and disabled.
     */
    private void bindListener() {
        update_oldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the edited field's text, and the other two fields are read from their
                // views. Example: old "a", new "b", confirm empty gives disabled. Typing "b" into
                // confirm then enables the button.
                if (s.toString() != null && !"".equals(s.toString())) {
                    if (!StringUtil.isEmpty(update_newpwd.getText().toString()) && !StringUtil.isEmpty(update_renewpwd.getText().toString())) {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.white));
                        updatepwd_ok.setEnabled(true);
                    } else {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                        updatepwd_ok.setEnabled(false);
                    }
                } else {
                    updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                    updatepwd_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule as the old-password watcher, with the new-password field as the edited one.
        update_newpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !"".equals(s.toString())) {
                    if (!StringUtil.isEmpty(update_oldpwd.getText().toString()) && !StringUtil.isEmpty(update_renewpwd.getText().toString())) {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.white));
                        updatepwd_ok.setEnabled(true);
                    } else {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                        updatepwd_ok.setEnabled(false);
                    }
                } else {
                    updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                    updatepwd_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule again, with the confirmation field as the edited one.
        update_renewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !"".equals(s.toString())) {
                    if (!StringUtil.isEmpty(update_oldpwd.getText().toString()) && !StringUtil.isEmpty(update_newpwd.getText().toString())) {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.white));
                        updatepwd_ok.setEnabled(true);
                    } else {
                        updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                        updatepwd_ok.setEnabled(false);
                    }
                } else {
                    updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
                    updatepwd_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The button starts disabled so nothing can be submitted before the watchers have seen text in
     * all three fields.
     */
    private void initView() {
        updatepwd_ok.setTextColor(getResources().getColor(R.color.noclickcolor));
        updatepwd_ok.setEnabled(false);
        updatepwd_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order: old, new, confirm, then equality. The first failure
                // shows its toast and returns without a request. Example: new "abc" and confirm
                // "abd" pass the empty checks but stop at the mismatch toast.
                oldpwd = update_oldpwd.getText().toString();
                if (StringUtil.isEmpty(oldpwd)) {
                    StringUtil.ToastMessage(UpdatePwdActivity.this, "旧密码不能为空");
                    return;
                }
                newpwd = update_newpwd.getText().toString();
                if (StringUtil.isEmpty(newpwd)) {
                    StringUtil.ToastMessage(UpdatePwdActivity.this, "新密码不能为空");
                    return;
                }
                renewpwd = update_renewpwd.getText().toString();
                if (StringUtil.isEmpty(renewpwd)) {
                    StringUtil.ToastMessage(UpdatePwdActivity.this, "请确认新密码");
                    return;
                }
                if (!renewpwd.equals(newpwd)) {
                    StringUtil.ToastMessage(UpdatePwdActivity.this, "两次密码输入不一致，请确认!");
                    return;
                }
                // renewpwd is sent as the new password. After the equality check it equals newpwd.
                RepositoryService.accountService.modifyPWD(MyApplication.getTokenServer(), oldpwd, renewpwd, listener);

            }
        });
    }

    /**
     * Handles the modifyPWD reply. A response that parses to null shows the generic failure toast.
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
            if (baseresult != null) {
                // The status is compared as the string "200". On success the session is cleared:
                // user is set to null and tokenServer is overwritten with "" in the "velnotro"
                // preferences. commit writes synchronously before the account screen starts.
                // finish removes this screen, so back does not return to it.
                if (baseresult.getStatus().equals("200")) {
                    Toast.makeText(UpdatePwdActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                    MyApplication.user = null;
                    SharedPreferences mySharedPreferences = getSharedPreferences("velnotro", MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("tokenServer", "");
                    editor.commit();
                    Intent intent = new Intent(UpdatePwdActivity.this, PersonAccountsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // String concatenation turns a null message into the text "null" rather than
                    // passing null to the toast.
                    Toast.makeText(UpdatePwdActivity.this, baseresult.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(UpdatePwdActivity.this, "失败!", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
