/*
 * Splash screen shown at launch: it restores a saved session, records an app-start action, starts
 * a location fix and, after a fixed delay, moves on to the guide or main screen. If the "velnotro"
 * preferences hold a token, onCreate logs in with it, and the reply listener (listener1) saves the
 * refreshed token, sets the shared user and links the comment and push accounts. Without a token,
 * onCreate reports the action straight away. Meanwhile a location listener looks up the city for
 * the first nonzero fix and stores its code and name in fields that the delayed navigation passes
 * on as extras.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.push.CloudPushService;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.City;
import com.velnotro.env.bean.User;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash)
    ImageView splash;
    /**
     * Server token read from the "velnotro" preferences; an empty value means no saved session.
     */
    private String tokenServer = "";
    /**
     * Region code of the located city, filled by the location lookup reply; it stays empty if that
     * reply has not arrived when the delayed navigation runs.
     */
    String currentCityId = "";
    String currentCity = "";
    private MyLocationListener mMyLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        SystemUtil.removeStateBar(this);
        SharedPreferences sharedPreferences = getSharedPreferences("velnotro",
                Context.MODE_PRIVATE);
        tokenServer = sharedPreferences.getString("tokenServer", "");
        // With a saved token the app action is posted from listener1 only after the login reply
        // parses to a user; without a token it is posted here at once.
        if (!StringUtil.removeNull(tokenServer).equals("")) {
            RepositoryService.accountService.loginByToken(tokenServer, listener1);
        } else {
            RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                    StringUtil.removeNull(MyApplication.deviceToken), 1, 2, "000",
                    DateUtil.getDateSSSToString(), MyApplication.sys_version, Build.MODEL,
                    MyApplication.network_Type, SystemConfig.listener);
        }
        // These run without waiting for the login, so the navigation timer starts now and the
        // login reply may arrive after this screen has finished.
        isBrowser();
        InitLocation();
        waitTime();
    }

    /**
     * Handles the token login reply: a null parse means nothing further happens; otherwise the new
     * token replaces the stored one and the user becomes the shared MyApplication.user.
     */
    private Response.Listener<String> listener1 = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            User temBean = JSON.parseObject(FastJsonUtil.getResult(response, SplashActivity.this), User.class);
            if (temBean != null) {
                //保存tokenServer
                SharedPreferences mySharedPreferences = getSharedPreferences("velnotro",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                //用putString的方法保存数据
                editor.putString("tokenServer", temBean.getTokenServer());

                //提交当前数据
                editor.commit();
                MyApplication.user = temBean;
                // Any previous comment-SDK session is logged out before the new account is set; an
                // exception from logout is ignored so the account setup below still runs.
                try {
                    if (MyApplication.cyanSdk != null) {
                        MyApplication.cyanSdk.logOut();
                    }
                } catch (Exception e) {
                }

                try {
                    AccountInfo accountInfo = new AccountInfo();
                    accountInfo.isv_refer_id = StringUtil.removeNull(temBean.getOpen_id());
                    accountInfo.nickname = StringUtil.removeNull(temBean.getNickName());
                    accountInfo.img_url = StringUtil.removeNull(temBean.getPortrait());
                    // Both callbacks are empty, so a failed account setup is neither retried nor
                    // reported.
                    CyanSdk.getInstance(SplashActivity.this).setAccountInfo(accountInfo, new CallBack() {
                        @Override
                        public void success() {
                            //当前用户信息设置成功
                        }

                        @Override
                        public void error(CyanException e) {
                            //设置账号信息失败
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // 阿里推送绑定帐号---------------
                CloudPushService pushService = AlibabaSDK.getService(CloudPushService.class);
                // 绑定用户
                if (pushService != null) {
                    // Binds push delivery to the user's account id; skipped when the service
                    // lookup returns null.
                    pushService.bindAccount(StringUtil.removeNull(temBean.getAccount_id()));
                }
                // Same arguments as the no-token branch of onCreate, but sent only after the token
                // has been refreshed.
                RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                        StringUtil.removeNull(MyApplication.deviceToken), 1, 2, "000",
                        DateUtil.getDateSSSToString(), MyApplication.sys_version, Build.MODEL,
                        MyApplication.network_Type, SystemConfig.listener);
            }
        }
    };

    /**
     * When the activity was opened with URI data, copies its custom_app_category and
     * custom_app_bid query parameters into the shared custom message and marks it as coming from
     * the browser rather than a push. A missing parameter is stored as null, and a launch without
     * data leaves the message untouched.
     */
    private void isBrowser() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String custom_app_category = uri.getQueryParameter("custom_app_category");
            String custom_app_bid = uri.getQueryParameter("custom_app_bid");
            MyApplication.customMsg.setCustom_app_category(custom_app_category);
            MyApplication.customMsg.setCustom_app_bid(custom_app_bid);
            MyApplication.customMsg.setPush(false);
            MyApplication.customMsg.setBrowser(true);
        }
    }

    /**
     * 初始化定位
     */
    private void InitLocation() {
        mMyLocationListener = new MyLocationListener();
        // A new listener is registered on each launch of this screen and is unregistered once it
        // has taken a fix.
        MyApplication.mLocationClient.registerLocationListener(mMyLocationListener);
        MyApplication.mLocationClient.start();
    }

    private void waitTime() {
        // After 1500 ms the screen moves on whatever the login or location state: if the
        // isFirstRun flag is missing or true it opens GuideActivity, otherwise MainActivity.
        // Either way it passes the current city id and name and finishes, so Back does not return
        // here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = getSharedPreferences("velnotro",
                        Context.MODE_PRIVATE);
                boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
                if (isFirstRun) {
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    intent.putExtra("currentCityId", currentCityId);
                    intent.putExtra("currentCity", currentCity);
                    startActivity(intent);
                    //销毁当前activity
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("currentCityId", currentCityId);
                    intent.putExtra("currentCity", currentCity);
                    startActivity(intent);
                    //销毁当前activity
                    finish();
                }
            }
        }, 1500);
    }

    /**
     * Receives fixes from the shared location client; a fix whose longitude is exactly 0.0 is
     * treated as no fix and leaves the listener registered for the next one.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            //百度定位结果:经度、纬度
            double kl = bdLocation.getLongitude();
            double kt = bdLocation.getLatitude();
            if (kl != 0.0) {
                // Unregistering on the first usable fix means only one city lookup is made per
                // launch.
                MyApplication.mLocationClient.unRegisterLocationListener(this);
                //经度
                MyApplication.lng = kl;
                MyApplication.lat = kt;
                Map<String, String> param = new HashMap<String, String>();
                param.put("lng", StringUtil.removeNull(kl));
                param.put("lat", StringUtil.removeNull(kt));
                //定位
                RepositoryService.systemService.getLocation(StringUtil.removeNull(kl), StringUtil.removeNull(kt), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null parse leaves both city fields as they were, so navigation passes
                        // empty strings unless an earlier reply filled them.
                        City temBean = JSON.parseObject(FastJsonUtil.getPageResult(response, SplashActivity.this), City.class);
                        if (temBean != null) {
                            currentCityId = StringUtil.removeNull(temBean.getXzqhCode());
                            currentCity = StringUtil.removeNull(temBean.getName());
                        }
                    }
                });
            }
        }
    }

}
