/*
 * Runs a settings screen that shows the internal cache size with a clear action, and links to the
 * store listing, the about screen and sharing. The logout button is shown only when a server token
 * exists. onCreate binds the views, then runs initView, initData and bindListener in that order,
 * and every tap goes through the single onClick switch. Sharing and logout are asynchronous
 * RepositoryService calls whose listeners update the screen when the response arrives. Each
 * onResume also posts an app-action record.
 */
package com.velnotro.env.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DataCleanManager;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class P_SetUpActivity extends BaseActivity implements OnClickListener {

    @Bind(R.id.about_tv)
    TextView about_tv;
    @Bind(R.id.share_tv)
    TextView share_tv;
    @Bind(R.id.cachesize_tv)
    TextView cachesize_tv;
    @Bind(R.id.ly_clear)
    LinearLayout ly_clear;
    @Bind(R.id.mark_tv)
    TextView mark_tv;
    @Bind(R.id.cleancache_tv)
    TextView cleancache_tv;
    @Bind(R.id.exit_btn)
    TextView exit_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_setup);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // An empty token string counts as logged out and hides the exit button. getTokenServer
        // must not return null here, because equals is called on its result.
        if (!MyApplication.getTokenServer().equals("")) {
            exit_btn.setVisibility(View.VISIBLE);
        } else {
            exit_btn.setVisibility(View.GONE);
        }
    }

    private void initData() {
        double cacheSize = DataCleanManager
                .getDirSize(getCacheDir()) ;
        // The directory size is formatted with StringUtil.getDoubleFormat, and the label appends
        // MB to it.
        cachesize_tv.setText(String.valueOf(StringUtil.getDoubleFormat().format(cacheSize)) + "MB");
    }

    private void bindListener() {
        mark_tv.setOnClickListener(this);
        ly_clear.setOnClickListener(this);
        about_tv.setOnClickListener(this);
        exit_btn.setOnClickListener(this);
        share_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mark_tv:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_clear:
                cleancache();
                break;
            case R.id.share_tv:
                    try {
                        // Requests the share URL with empty second and third arguments. An
                        // exception thrown during the call shows a toast; the actual result
                        // arrives later in shearelistener.
                        RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(),"","",shearelistener);
                    }catch (Exception e){
                        Toast.makeText(this,"无法分享！",Toast.LENGTH_SHORT).show();
                    }
                break;
            case R.id.about_tv:
                Intent intent2 = new Intent(this, P_AboutActivity.class);
                startActivity(intent2);
                break;
            case R.id.exit_btn:
                exit();
                break;
            default:
                break;
        }
    }

    private void cleancache() {
        DataCleanManager.cleanInternalCache(this);
        // The cache is measured again after clearing, so the label shows whatever size remains.
        double cacheSize = DataCleanManager
                .getDirSize(getCacheDir()) ;
        StringUtil.ToastMessage(this, "成功清除缓存");
        cachesize_tv.setText(String.valueOf(StringUtil.getDoubleFormat().format(cacheSize)) + "MB");
    }

    private void exit() {
        // onResponse hides this progress dialog as its first step, on success and failure alike.
        MyApplication.showProgressDialog(this);
        RepositoryService.accountService.logout(MyApplication.getTokenServer(),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideProgressDialog();
                        BaseResult baseresult = JSON.parseObject(response,
                                BaseResult.class);
                        // Only a non-null result with status "200" counts as success. Any other
                        // case shows the failure toast and leaves the local login state unchanged.
                        if (baseresult != null
                                && baseresult.getStatus().equals("200")) {
                            // Performs the local logout. It clears the in-memory user, writes an
                            // empty tokenServer into the velnotro preferences, hides the exit
                            // button and sets MyApplication.isupdate.
                            MyApplication.user = null;
                            SharedPreferences mySharedPreferences = getSharedPreferences(
                                    "velnotro", MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("tokenServer", "");
                            editor.commit();
                            exit_btn.setVisibility(View.GONE);
                            MyApplication.isupdate = true;
                            StringUtil.ToastMessage(P_SetUpActivity.this, "退出成功");
                            try {
                                // A CyanException here is only printed, and the screen still
                                // closes afterwards.
                                MyApplication.cyanSdk.logOut();
                            } catch (CyanException e) {
                                e.printStackTrace();
                            }
                            finish();
                        }else{
                            Toast.makeText(P_SetUpActivity.this,"退出失败",Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Parses the response through FastJsonUtil.getResult into a ShareBean, then opens the share
     * panel with its URL, the fixed text and title, and the launcher icon as the image. Any
     * exception while building or opening the panel is swallowed, so the user then sees nothing.
     */
    private Response.Listener<String> shearelistener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            ShareBean  sb = JSON.parseObject(FastJsonUtil.getResult(
                    response, P_SetUpActivity.this), ShareBean.class);
            try {
            new ShareAction(P_SetUpActivity.this).setDisplayList(UMConfig.displaylist).withText(UMConfig.AppShare).withTitle("发现一个很不错的APP“玩乐帮”，感受旅游新玩法，尽在玩乐帮").withTargetUrl(sb.getShareUrl())
                    .withMedia(new UMImage(P_SetUpActivity.this,
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher)))
                    .setListenerList(umShareListener).open();
            }catch (Exception e){}
        }
    };


    /**
     * Reports each share outcome as a toast that starts with the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(P_SetUpActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(P_SetUpActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(P_SetUpActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Posts an app-action record on every resume. The token and device token are passed
        // through StringUtil.removeNull, along with the fixed values 1, 1 and "036", a timestamp,
        // the app version, the device model and the network type. SystemConfig.listener receives
        // the reply.
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "036", DateUtil.getDateSSSToString(),MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
    }


}
