/*
 * Member purchase screen with a profile header and a list of member levels that can be bought.
 * initView sets up the title and list and calls initHttp, which requests the levels. initData then
 * requests the user's growth information. Two listeners answer those requests: viplistener fills
 * the name, level and images, and listener appends levels to integral_list, the list shared with
 * the adapter. Both requests show the progress dialog, and each listener hides it.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.VipBuyAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.VipInfo;
import com.velnotro.env.bean.ViplevelCanBuy;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：购买会员界面
 */
public class VipBuyActivity extends BaseActivity {


    @Bind(R.id.growthnum)
    TextView growthnum;
    @Bind(R.id.can_tv)
    TextView can_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.lvname_img)
    ImageView lvname_img;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.photo_icon)
    CircleImageView photo_icon;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.growth_listview)
    PullToRefreshListView growth_listview;
    @Bind(R.id.buyvip)
    TextView buyvip;
    @Bind(R.id.lv)
    TextView lv;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.lvname_tv)
    TextView lvname_tv;
    private VipBuyAdapter vipBuyAdapter;
    /**
     * The same list object is given to VipBuyAdapter, so responses add to it in place and then
     * notify the adapter. It is never replaced.
     */
    private List<ViplevelCanBuy> integral_list = new ArrayList<ViplevelCanBuy>();
    VipInfo vipinfo = new VipInfo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipbuy);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initData() {
        MyApplication.showProgressDialog(this);
        RepositoryService.growthService.getMyGrowthInfo(MyApplication.getTokenServer(), viplistener);
    }


    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("购买会员");
        // Pulling is disabled, yet both branches of the level listener still call
        // onRefreshComplete.
        growth_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        vipBuyAdapter = new VipBuyAdapter(this, integral_list);
        growth_listview.setAdapter(vipBuyAdapter);
        initHttp();
    }

    /**
     * Called from initView, from a tap on no_value and from onActivityResult. The response appends
     * without clearing, so any caller that reloads a non-empty list must clear integral_list
     * first, as onActivityResult does.
     */
    protected void initHttp() {
        MyApplication.showProgressDialog(this);
        RepositoryService.growthService.getMermberComodity(MyApplication.getTokenServer(), listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 0, a result with no data clears the list and reloads both the profile
        // and the levels. A result that carries data leaves the screen unchanged.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // the returned type is read but not acted on
                    StringUtil.removeNull(data.getExtras().getString("type")).equals("cancle");
                } else {
                    integral_list.clear();
                    initData();
                    initHttp();
                }
                break;

            default:
                break;
        }
    }

    private void bindListener() {
        no_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initHttp();
            }
        });
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Hides the dialog first, then parses the payload taken by FastJsonUtil.getResult into a
     * VipInfo. A null result leaves the header as it was. The level name fills both lv, with the
     * "等级：" prefix, and lvname_tv.
     */
    private Response.Listener<String> viplistener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            MyApplication.hideProgressDialog();
            vipinfo = JSON.parseObject(FastJsonUtil.getResult(response, VipBuyActivity.this), VipInfo.class);
            if (vipinfo != null) {
                name.setText(StringUtil.removeNull(vipinfo.getNickName()));
                lv.setText("等级："+StringUtil.removeNull(vipinfo.getLevelName()));
                // Each image load is wrapped so that an exception from Picasso skips only that
                // image. The portrait has a placeholder and an error drawable. The level icon has
                // neither.
                try {
                    Picasso.with(VipBuyActivity.this).load(StringUtil.removeNull(vipinfo.getPortrait())).placeholder(R.drawable.zwt_wlb_1_1).error(R.drawable.zwt_wlb_1_1).into(photo_icon);
                } catch (Exception e) {

                }
                try {
                    Picasso.with(VipBuyActivity.this).load(StringUtil.removeNull(vipinfo.getIconUrl())).into(lvname_img);
                } catch (Exception e) {

                }
                lvname_tv.setText(StringUtil.removeNull(vipinfo.getLevelName()));
            }
        }
    };


    /**
     * A non-empty result is appended and shown, and no_value is hidden. A null or empty result
     * hides can_tv. It swaps the list for no_value only when nothing has been loaded earlier.
     * Example: a first load of 3 levels followed by an empty retry keeps those 3 on screen.
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            List<ViplevelCanBuy> list = JSON.parseArray(FastJsonUtil.getResult(response, VipBuyActivity.this), ViplevelCanBuy.class);
            if (list != null && list.size() > 0) {
                can_tv.setVisibility(View.VISIBLE);
                integral_list.addAll(list);
                growth_listview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                vipBuyAdapter.notifyDataSetChanged();
                growth_listview.onRefreshComplete();
            } else {
                can_tv.setVisibility(View.GONE);
                if (integral_list == null || integral_list.size() == 0) {
                    growth_listview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
                growth_listview.onRefreshComplete();
            }
            // Reached on both branches, so the dialog from initHttp closes whether or not any
            // levels arrived.
            MyApplication.hideProgressDialog();
        }
    };
}
