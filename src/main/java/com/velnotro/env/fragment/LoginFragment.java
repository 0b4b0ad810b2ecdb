/*
 * Login screen that signs a user in either with a phone number and password or through QQ or
 * WeChat authorization. Two text watchers keep the login button enabled only while both fields are
 * non-empty, and the button sends the credentials to the account service. Social login runs the
 * Umeng OAuth flow, fetches the profile from the platform's user-info endpoint with Volley, then
 * passes the nickname and avatar to the account service. Every path ends in listener1, which
 * stores the server token, binds the push account, sets the global user, registers the Cyan
 * account and finishes the activity with RESULT_OK.
 */
package com.velnotro.env.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.push.CloudPushService;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnotro.env.R;
import com.velnotro.env.activity.ForgetPwdActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.bean.QQUserinfo;
import com.velnotro.env.bean.User;
import com.velnotro.env.bean.WxUserInfo;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DensityUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.WLBUtils;

import java.util.Map;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.wx_icon)
    CircleImageView wx_icon;
    @Bind(R.id.login_ok)
    Button login_ok;
    @Bind(R.id.qq_icon)
    CircleImageView qq_icon;
    @Bind(R.id.login_fog_pwd)
    TextView login_fog_pwd;
    @Bind(R.id.login_password)
    EditText login_password;
    @Bind(R.id.login_username)
    EditText login_username;
    /**
     * Copied from the two edit texts in login() just before the request is sent.
     */
    private String username, password;
    /**
     * Avatar URL and nickname for social login: first filled from the auth map, then overwritten
     * by the fetched profile before being sent to the server.
     */
    String imageUrl = "";
    String userName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not applied;
        // ButterKnife then fills the @Bind fields through the generated binder.
        View v = View.inflate(getActivity(), R.layout.fragment_login, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts grey and disabled because both fields are empty at creation; only the text
        // watchers below turn it back on.
        login_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
        login_ok.setEnabled(false);
        initdata();
        bindListener();
    }

    private void initdata() {

    }

    private void bindListener() {
        login_ok.setOnClickListener(this);
        login_fog_pwd.setOnClickListener(this);
        wx_icon.setOnClickListener(this);
        qq_icon.setOnClickListener(this);
        // setCompoundDrawables draws with the bounds exactly as set, so the box runs from x = -20
        // px to 40 dp and is 50 dp tall, pushing the icon 20 px left of its slot.
        Drawable drawable = getResources().getDrawable(R.drawable.dl_sj);
        drawable.setBounds(-20, 0, DensityUtil.dip2px(getActivity(), 40), DensityUtil.dip2px(getActivity(), 50));
        login_username.setCompoundDrawables(drawable, null, null, null);//只放左边


        Drawable drawable1 = getResources().getDrawable(R.drawable.dl_mm);
        drawable1.setBounds(-20, 0, DensityUtil.dip2px(getActivity(), 40), DensityUtil.dip2px(getActivity(), 50));
        login_password.setCompoundDrawables(drawable1, null, null, null);//只放左边
        // Runs on every edit of the username field to decide the button state.
        login_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Enabled and white only when this field and the password field are both
                // non-empty; for example, typing a username while the password is still empty
                // keeps the button grey.
                if (s.toString() != null && !"".equals(s.toString())) {
                    if (!StringUtil.isEmpty(login_password.getText().toString())) {
                        login_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
                        login_ok.setEnabled(true);
                    } else {
                        login_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
                        login_ok.setEnabled(false);
                    }
                } else {
                    login_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
                    login_ok.setEnabled(false);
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
        // Mirror of the username watcher that checks the username field instead, so the button is
        // right whichever field the user fills last.
        login_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString() != null && !"".equals(s.toString())) {
                    if (!StringUtil.isEmpty(login_username.getText().toString())) {
                        login_ok.setTextColor(getActivity().getResources().getColor(R.color.white));
                        login_ok.setEnabled(true);
                    } else {
                        login_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
                        login_ok.setEnabled(false);
                    }
                } else {
                    login_ok.setTextColor(getActivity().getResources().getColor(R.color.noclickcolor));
                    login_ok.setEnabled(false);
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
        // QQ and WeChat taps are skipped when WLBUtils.isFastDoubleClick(2000) reports a repeat,
        // so a quick double tap starts only one OAuth flow; the login button has no such check.
        switch (v.getId()) {
            case R.id.qq_icon://QQ登录
                if (!WLBUtils.isFastDoubleClick(2000)) {
                    wx_qq_login(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.wx_icon://微信登录
                if (!WLBUtils.isFastDoubleClick(2000)) {
                    wx_qq_login(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.login_ok://登录

                login();
                break;
            case R.id.login_fog_pwd://忘记密码
                Intent intent = new Intent(getActivity(), ForgetPwdActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    private void login() {
        username = login_username.getText().toString();
        password = login_password.getText().toString();
        // Rechecks for empty input before sending; the progress dialog shown here is hidden by
        // listener1 when a response arrives.
        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
            MyApplication.showProgressDialog(getActivity());
            RepositoryService.accountService.loginByPhoneNum(username, password, listener1);
        } else {
            StringUtil.ToastMessage(getActivity(), "用户名和密码不能为空！");
        }
    }

    /**
     * Shared response handler for phone, QQ and WeChat login. The raw body passes through
     * FastJsonUtil.getResult before being parsed into User; when that yields null, nothing is
     * stored and the screen stays open, but the dialog is still hidden at the end.
     */
    private Response.Listener<String> listener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            // The reply can arrive after the fragment has left its activity; getActivity() is then
            // null, so the handler only hides the dialog and drops the result.
            if (getActivity() == null) {
                MyApplication.hideProgressDialog();
                return;
            }
            User user = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()), User.class);
            if (user != null) {
                SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("velnotro",
                        getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                // The server token is persisted under "velnotro"/"tokenServer". commit() writes
                // synchronously before the activity finishes.
                editor.putString("tokenServer", user.getTokenServer());
                editor.commit();
                // Binds the push account to the user's account id; skipped when the Alibaba push
                // service cannot be obtained.
                CloudPushService pushService = AlibabaSDK.getService(CloudPushService.class);
                if (pushService != null) {
                    pushService.bindAccount(StringUtil.removeNull(user.getAccount_id()));
                }
                // Publishes the user as the application-wide current user before the screen
                // closes.
                MyApplication.user = user;
                // Logs out any previous Cyan session, then registers the open id, nickname and
                // portrait, each passed through removeNull. Any exception is printed and
                // swallowed, so a failure here never blocks the rest of the login.
                try {
                    if (MyApplication.cyanSdk != null)
                        MyApplication.cyanSdk.logOut();
                    AccountInfo info = new AccountInfo();
                    info.isv_refer_id = StringUtil.removeNull(user.getOpen_id());
                    info.nickname = StringUtil.removeNull(user.getNickName());
                    info.img_url = StringUtil.removeNull(user.getPortrait());
                    CyanSdk.getInstance(getActivity()).setAccountInfo(info, new CallBack() {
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
                // Sets the application flag, shows the success toast, then returns RESULT_OK to
                // the starting activity and closes it.
                MyApplication.isupdate = true;
                Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                getActivity().setResult(FragmentActivity.RESULT_OK);
                getActivity().finish();
            }
            // Reached on both the null-user and success paths, so the dialog from login() or the
            // social flow is always hidden once a response is handled.
            MyApplication.hideProgressDialog();
        }
    };

    /**
     * The result of the authorization arrives in umAuthInfoListener.
     */
    private void wx_qq_login(SHARE_MEDIA plat) {
        /**begin invoke umeng api**/
        MyApplication.mShareAPI.doOauthVerify(getActivity(), plat, umAuthInfoListener);
        /**end invoke umeng api**/
    }

    /**
     * Receives the outcome of the Umeng authorization started in wx_qq_login.
     */
    private UMAuthListener umAuthInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getActivity(), "授权成功", Toast.LENGTH_SHORT).show();
            if (platform.name().equals("QQ")) {
                MyApplication.showProgressDialog(getActivity());
                // The access token and openid from the auth map, together with the QQ app id, are
                // what the profile request needs.
                String token = StringUtil.removeNull(data.get("access_token"));
                String consumer_key = StringUtil.removeNull(UMConfig.QQAPPID);
                String openid = StringUtil.removeNull(data.get("openid"));
                imageUrl = StringUtil.removeNull(data.get("headimgurl"));
                userName = StringUtil.removeNull(data.get("nickname"));
                String url = "https://graph.qq.com/user/get_simple_userinfo?access_token=" + token + "&oauth_consumer_key=" + consumer_key + "&openid=" + openid + "&format=json";
                // Volley delivers this callback on the main thread, so the fields and UI can be
                // touched directly.
                StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only a non-empty body goes on: the parsed profile's avatar and nickname
                        // replace the auth values, then loginByQQ sends unionid, openid, app id,
                        // name, avatar and device token, with listener1 handling the reply.
                        if (response != null && !response.equals("")) {
                            QQUserinfo info = JSON.parseObject(response, QQUserinfo.class);
                            imageUrl = StringUtil.removeNull(info.getFigureurl_qq_2());
                            userName = StringUtil.removeNull(info.getNickname());
                            MyApplication.showProgressDialog(getActivity());
                            RepositoryService.accountService.loginByQQ(StringUtil.removeNull(data.get("unionid")), StringUtil.removeNull(data.get("openid")), UMConfig.QQAPPID, userName, imageUrl, MyApplication.deviceToken, listener1);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only shows a toast with the Volley error text.
                        Toast.makeText(getActivity(), "tecent error:" + error, Toast.LENGTH_SHORT).show();
                    }
                });
                // The request runs on the shared Volley queue kept in MyApplication.
                MyApplication.mQueue.add(request);
            } else if (platform.name().equals("WEIXIN") || platform.equals("WEIXIN")) {
                // WeChat follows the same pattern, but its profile request needs only the token
                // and openid.
                MyApplication.showProgressDialog(getActivity());
                String token = StringUtil.removeNull(data.get("access_token"));
                String openid = StringUtil.removeNull(data.get("openid"));
                imageUrl = StringUtil.removeNull(data.get("headimgurl"));
                userName = StringUtil.removeNull(data.get("nickname"));
                String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
                StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A non-empty body replaces the auth-map avatar and nickname with the
                        // profile's values before loginByWeixin is called, again reporting to
                        // listener1.
                        if (response != null && !response.equals("")) {
                            WxUserInfo info = JSON.parseObject(response, WxUserInfo.class);
                            imageUrl = StringUtil.removeNull(info.getHeadimgurl());
                            userName = StringUtil.removeNull(info.getNickname());
                            MyApplication.showProgressDialog(getActivity());
                            RepositoryService.accountService.loginByWeixin(StringUtil.removeNull(data.get("unionid")), StringUtil.removeNull(data.get("openid")), UMConfig.QQAPPID, userName, imageUrl, MyApplication.deviceToken, listener1);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getActivity(), "tecent error:" + error, Toast.LENGTH_SHORT).show();
                    }
                });
                // Queued on the same shared Volley queue as the QQ request.
                MyApplication.mQueue.add(request);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
}
