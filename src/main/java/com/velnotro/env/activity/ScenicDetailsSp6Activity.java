/*
 * Shows a scenic detail page built from page-part modules. onCreate inflates and binds the layout,
 * then runs initView, initData and bindListener in that order. initView looks up the ModuleGroup
 * fragment before initData hands it scenicId and pageCd and requests the page-part config. The
 * response list goes to that fragment, and its PART_SCENIC_HEADER entry fills psh. The collect,
 * share and scroll handlers all read psh for the collect flag, name and image. Pull-to-refresh and
 * load-more fetch nothing; they only close their indicators after two seconds.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.ErrorSubmitActivity;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.moduls.bean.PART_SCENIC_HEADER;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.sp6.ModuleGroup;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class ScenicDetailsSp6Activity extends BaseFragmentActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right2_tv)
    TextView right2_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.right1_tv)
    TextView right1_tv;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;

    FragmentManager fm;
    /**
     * Set in initView from the layout's fragment and null if the fragment is not found. initData
     * checks it before passing the ids.
     */
    ModuleGroup fragmentGroup; //景点公共
    /**
     * Holds the page parts from the latest config response. It stays null until that response is
     * parsed.
     */
    public List<PagePartData> ppbList;

    /**
     * initData replaces both values with the intent extras passed through StringUtil.removeNull.
     * They are then used as request parameters and handed to ErrorSubmitActivity.
     */
    private String scenicId = "";
    private String pageCd = "";

    /**
     * Starts as a freshly constructed header, so the click and scroll handlers can read it before
     * the response arrives. The response replaces it, and its isCollect value (1 or not 1) picks
     * the collect icon everywhere.
     */
    private PART_SCENIC_HEADER psh = new PART_SCENIC_HEADER();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the bind looks up the bound
        // views in it.
        setContentView(R.layout.activity_scenic_module);
        ButterKnife.bind(this);
        pullToRefreshLayout.setOnRefreshListener(this);
        // Assigned before initView, which uses it to find the fragment group.
        fm = getSupportFragmentManager();

        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化标题
     */
    private void initView() {

        // mutate() gives this background its own drawable state, so the alpha change does not
        // spread to other users of the same resource. Alpha 0 makes the header bar fully
        // transparent until the user scrolls.
        head_ly.getBackground().mutate().setAlpha(0);//透明度0-255
        left_tv.setBackgroundResource(R.drawable.ty_fh);
        right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
        right1_tv.setVisibility(View.VISIBLE);
        right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
        right2_tv.setVisibility(View.VISIBLE);
        right2_tv.setBackgroundResource(R.drawable.jd_xq_bc_white);
        // The layout reports a boolean through isShow. True hides the whole header bar and false
        // shows it again.
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isShow) {
                if(isShow){
                    head_ly.setVisibility(View.GONE);
                }else{
                    head_ly.setVisibility(View.VISIBLE);
                }
            }
        });
        fragmentGroup = (ModuleGroup) fm.findFragmentById(R.id.id_fragment_group);

    }


    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        scenicId = StringUtil.removeNull(intent.getStringExtra("scenicId"));
        pageCd = StringUtil.removeNull(intent.getStringExtra("pageCd"));
        if (fragmentGroup != null) {

            fragmentGroup.setScenicId(scenicId);
            fragmentGroup.setPageCd(pageCd);
        }

        // The dialog is hidden only inside onResponse below.
        MyApplication.showProgressDialog(this);

        RepositoryService.pagepartService.getPagePartConfig(
                MyApplication.getTokenServer(), MyApplication.deviceToken,
                StringUtil.removeNull(pageCd), StringUtil.removeNull(scenicId),
                MyApplication.lng, MyApplication.lat, 1, 20, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideProgressDialog();
                        // The raw response is passed through FastJsonUtil.getPageResult and parsed
                        // as a PagePartData array. A null result skips all of the setup below.
                        ppbList = JSON.parseArray(FastJsonUtil.getPageResult(response, ScenicDetailsSp6Activity.this),
                                PagePartData.class);
                        if (ppbList != null) {
                            // The whole list goes to the fragment group first. The loop then picks
                            // out the header part. If several parts carry PART_SCENIC_HEADER, the
                            // last one parsed is kept in psh.
                            fragmentGroup.setData(ppbList);
                            for (int i = 0; i < ppbList.size(); i++) {

                                PagePartData ppd = ppbList.get(i);
                                //景点基本信息
                                if (ppd.getPartCd().equals("PART_SCENIC_HEADER")) {
                                    psh = JSON.parseObject(ppd.getResult(), PART_SCENIC_HEADER.class);
                                    // At load time the header is transparent, so a collected spot
                                    // shows the orange selected icon and any other isCollect value
                                    // shows the white outline.
                                    if (psh.getIsCollect() == 1) {
                                        right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
                                    } else {
                                        right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void bindListener() {

        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no logged-in user, both collecting and error reports open
                // PersonAccountsActivity instead.
                if (MyApplication.user == null) {
                    Intent intent = new Intent(ScenicDetailsSp6Activity.this, PersonAccountsActivity.class);
                    startActivity(intent);
                } else {
                    // The current flag picks cancel or collect. The icon and psh flag change only
                    // inside onResponse, so a second tap before the reply sends the same request
                    // again.
                    if (psh.getIsCollect() == 1) {
                        RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), scenicId, 1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // After a cancel the orange outline is shown. The scroll handler
                                // later switches it to white again once the page is back at the
                                // top.
                                right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
                                psh.setIsCollect(0);
                                Toast.makeText(ScenicDetailsSp6Activity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {

                        RepositoryService.systemService.collect(MyApplication.getTokenServer(), scenicId, 1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
                                psh.setIsCollect(1);
                                Toast.makeText(ScenicDetailsSp6Activity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        });

        right1_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Asks the server for a share URL, then opens the share panel with text, title
                    // and image taken from psh. In the text template every "*" is replaced by the
                    // scenic name; for example, a template "Visit *" with name "Park A" gives
                    // "Visit Park A".
                    RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(), "MDDXQ", scenicId, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ShareBean sb = JSON.parseObject(FastJsonUtil.getResult(response, ScenicDetailsSp6Activity.this), ShareBean.class);
                            // Any exception while building or opening the share panel is caught
                            // and dropped with no message.
                            try {
                                new ShareAction(ScenicDetailsSp6Activity.this).setDisplayList(UMConfig.displaylist)
                                        .withText(UMConfig.jdNameShare.replace("*", StringUtil.removeNull(psh.getName())))
                                        .withTitle(StringUtil.removeNull(psh.getName()))
                                        .withTargetUrl(sb.getShareUrl())
                                        .withMedia(new UMImage(ScenicDetailsSp6Activity.this, StringUtil.removeNull(psh.getImgUrl())))
                                        .setListenerList(umShareListener).open();
                            } catch (Exception e) {
                            }
                        }
                    });

                } catch (Exception e) {
                    // This toast only covers exceptions thrown while issuing the share-URL
                    // request, not failures inside its response.
                    Toast.makeText(ScenicDetailsSp6Activity.this, "无法分享！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        right2_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (MyApplication.user == null) {
                    Intent intent = new Intent(ScenicDetailsSp6Activity.this, PersonAccountsActivity.class);
                    startActivity(intent);
                } else {
                    // Passes the scenic id so the error report is tied to this spot.
                    Intent intent = new Intent(ScenicDetailsSp6Activity.this, ErrorSubmitActivity.class);
                    intent.putExtra("scenicId", scenicId);
                    startActivity(intent);
                }
            }
        });


        //滑动渐变
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @SuppressLint("UseValueOf")
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The height check avoids dividing by zero before the header has been measured.
                if (head_ly != null && head_ly.getHeight() > 0) {
                    int lHeight = head_ly.getHeight();
                    if (t < lHeight) {
                        // While the scroll offset t is below the header height, alpha grows
                        // linearly up to just under 200. For example, a header height of 300 with
                        // t 150 gives 150/300*200 = 100. At and past the height the alpha jumps to
                        // 250.
                        int progress = (int) (new Float(t) / new Float(lHeight) * 200);
                        head_ly.getBackground().mutate().setAlpha(progress);//透明度0-255
                        // The cast truncates, so progress is 0 at the top and also for tiny
                        // offsets; for example, height 400 and t 1 gives 0.5, which becomes 0.
                        // Only then are the white icons restored. For values in between, the icons
                        // keep whichever set was applied last.
                        if (progress == 0) {
                            left_tv.setBackgroundResource(R.drawable.ty_fh);
                            center_tv.setText("");
                            right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
                            right2_tv.setBackgroundResource(R.drawable.jd_xq_bc_white);
                            if (psh.getIsCollect() == 1) {
                                right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
                            } else {
                                right_tv.setBackgroundResource(R.drawable.ty_sc_normal_white);
                            }
                        }
                    } else {

                        // Past the header height the bar becomes nearly opaque. The title shows
                        // the scenic name, and every icon switches to its dark or orange variant.
                        center_tv.setTextColor(getResources().getColor(R.color.word6_color));
                        center_tv.setText(StringUtil.removeNull(psh.getName()));
                        left_tv.setBackgroundResource(R.drawable.ty_fh2);
                        head_ly.getBackground().mutate().setAlpha(250);//透明度0-255
                        right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
                        right2_tv.setBackgroundResource(R.drawable.jd_xq_bc_orange);
                        if (psh.getIsCollect() == 1) {
                            right_tv.setBackgroundResource(R.drawable.ty_sc_select_orange);
                        } else {
                            right_tv.setBackgroundResource(R.drawable.ty_sc_normal_orange);
                        }
                    }
                }
            }
        });

    }

    /**
     * The handler is created on the UI thread, so the delayed run also executes there. It closes
     * both the refresh and load-more indicators on the layout passed in, without reloading any
     * data.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    /**
     * Also stores the passed layout in the bound field before scheduling the same two-second
     * close.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }


    /**
     * Created with the activity, so it exists before any share click. Each callback toasts the
     * platform's string form followed by the outcome.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ScenicDetailsSp6Activity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ScenicDetailsSp6Activity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ScenicDetailsSp6Activity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

}
