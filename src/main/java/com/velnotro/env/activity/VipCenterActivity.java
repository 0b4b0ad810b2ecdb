/*
 * Shows the signed-in user's member center: profile, level, growth progress, a grid of privileges
 * and a tabbed grid of achievements. onCreate binds the views, builds both grid adapters over
 * lists owned by this activity, requests the achievements once and attaches the click handlers.
 * onResume rebuilds the privilege grid and reloads the growth info each time the screen returns.
 * Both grids are refreshed by clearing and refilling their backing lists in place and then
 * notifying the adapter. Achievement tabs switch by copying one of four cached groups into the
 * list the second grid shows.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.AchieveGridAdapter;
import com.velnotro.env.adapter.MyGridAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Achieve;
import com.velnotro.env.bean.UserAchieves;
import com.velnotro.env.bean.VipInfo;
import com.velnotro.env.bean.VipPrivilege;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  VIP会员中心
 */
public class VipCenterActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tip_info)
    TextView tip_info;
    @Bind(R.id.howget_ly)
    LinearLayout howget_ly;
    @Bind(R.id.my_gridview)
    MyGridView my_gridview;
    /**
     * Adapter for the privilege grid, built in initView over moduleList.
     */
    private MyGridAdapter myGridAdapter;

    @Bind(R.id.my_gridview2)
    GridView my_gridview2;
    /**
     * Adapter for the achievement grid, built over m_list. The achievement response and the tab
     * clicks notify it after they refill that list.
     */
    private AchieveGridAdapter myGridAdapter2;

    @Bind(R.id.lv)
    TextView lv; // 还差100成长值升级到尊享
    @Bind(R.id.achiev_type1)
    RelativeLayout achiev_type1; //信程
    @Bind(R.id.achiev_type2)
    RelativeLayout achiev_type2; //园居
    @Bind(R.id.achiev_type3)
    RelativeLayout achiev_type3; //等龄
    @Bind(R.id.achiev_type4)
    RelativeLayout achiev_type4; //贡赠
    @Bind(R.id.head_ly)
    LinearLayout head_ly;

    /**
     * view1 to view4 are the indicators for the four achievement tabs. showView makes one of them
     * visible and hides the rest.
     */
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.view4)
    View view4;

    @Bind(R.id.achieve_ly)
    LinearLayout achieve_ly;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.lvname_img)
    ImageView lvname_img;
    @Bind(R.id.lvname_tv)
    TextView lvname_tv; // 黄金会员
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.percentage)
    TextView percentage;
    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.photo_icon)
    CircleImageView photo_icon;

    /**
     * Backing list of the privilege grid. initView replaces this instance before handing it to the
     * adapter, and after that it is only cleared and refilled, never reassigned.
     */
    private List<VipPrivilege> moduleList=new ArrayList<VipPrivilege>();

    /** 成就 */
    private List<UserAchieves> m_list=new ArrayList<UserAchieves>();
    /** 信成 */
    private List<UserAchieves> xc_list=new ArrayList<UserAchieves>();
    /** 园居 */
    private List<UserAchieves> yj_list=new ArrayList<UserAchieves>();
    /** 等龄 */
    private List<UserAchieves> dl_list=new ArrayList<UserAchieves>();
    /** 贡赠 */
    private List<UserAchieves> gz_list=new ArrayList<UserAchieves>();

    /**
     * Last parsed achievement response, read only while sorting its groups into the per-type lists
     * below.
     */
    private List<Achieve> achievelist;

    @Bind(R.id.right_tv)
    TextView right_tv;

    /**
     * Order matters here. The layout must be set before binding, binding must happen before
     * initView touches the views, and initView must create the adapters before the achievement
     * response can notify them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcenter);
        ButterKnife.bind(this);

        initView();
        initHttp();
        bindListener();
    }
    /**
     * Requests the user's achievement groups and sorts each group's entries into the list for its
     * type. It runs only from onCreate, which matters because this handler only appends to the
     * per-type lists and never clears them.
     */
    private void initHttp(){
        MyApplication.showProgressDialog(this);
        RepositoryService.integralService.getMyAchieve(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A null parse result leaves every list and the grid unchanged.
                achievelist = JSON.parseArray(FastJsonUtil.getResult(s,VipCenterActivity.this), Achieve.class);
                if (achievelist != null) {
                    for (int i = 0;i<achievelist.size();i++){
                        // Types other than 0 to 3 match no case, so their entries are dropped.
                        // Example: groups of type 0 and 2 fill xc_list and dl_list and leave
                        // yj_list and gz_list empty, so those two tabs show an empty grid.
                        switch (achievelist.get(i).achieve_type){
                            case 0:  // 信程
                                xc_list.addAll(achievelist.get(i).user_achieves);
                                break;
                            case 1: // 园居
                                yj_list.addAll(achievelist.get(i).user_achieves);
                                break;
                            case 2: // 等龄
                                dl_list.addAll(achievelist.get(i).user_achieves);
                                break;
                            case 3: // 贡赠
                                gz_list.addAll(achievelist.get(i).user_achieves);
                                break;
                        }
                    }
                    // The grid opens on the first tab, so that tab's group is copied in only after
                    // all groups are sorted.
                    m_list.clear();
                    m_list.addAll(xc_list);
                    myGridAdapter2.notifyDataSetChanged();
                    // The tip text is always taken from the first group in the array, whatever its
                    // type; this line runs only after the null check, and only when the array is
                    // not empty.
                    if (!achievelist.isEmpty()) {
                        tip_info.setText(StringUtil.removeNull(achievelist.get(0).next_achieve_desc));
                    }
                }
            }
        });
    }
    /**
     * Sets up the title bar and attaches both adapters. The privilege grid starts empty and is
     * filled by initData and its response.
     */
    private void initView(){
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("会员中心");
        moduleList = new ArrayList<VipPrivilege>();
        myGridAdapter =new MyGridAdapter(this,moduleList);
        my_gridview.setAdapter(myGridAdapter);

        myGridAdapter2 =new AchieveGridAdapter(this,m_list);
        my_gridview2.setAdapter(myGridAdapter2);

    }
    /**
     * Rebuilds the privilege list from scratch on each call, because onResume calls it every time.
     * The list is cleared first, then the quick-upgrade entry is always put first, and the growth
     * response appends the entries the user's flags allow; without the clear, entries would repeat
     * on each return.
     */
    private void initData(){
        moduleList.clear();
        VipPrivilege vip_kssj = new VipPrivilege();
        vip_kssj.setImgResourceId(R.drawable.wd_hyzx_kssj);
        vip_kssj.setModuleName("快速升级");
        vip_kssj.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(VipCenterActivity.this,DiscountActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        moduleList.add(vip_kssj);
        MyApplication.showProgressDialog(this);
        // The grid is not notified here; the listener refreshes the adapter once the growth
        // response has added its entries.
        RepositoryService.growthService.getMyGrowthInfo(MyApplication.getTokenServer(),listener);
    }
    /**
     * Handles the growth-info response by adding the allowed privileges, then filling in the name,
     * avatar, level, growth text and progress bar. A null parse result only hides the progress
     * dialog.
     */
    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String arg0) {
            MyApplication.hideProgressDialog();
            VipInfo vipinfo = JSON.parseObject(FastJsonUtil.getResult(arg0,VipCenterActivity.this),VipInfo.class);
            if(vipinfo!=null){
                // Offline discount and exclusive consultant require a flag of exactly 1, while
                // customer support and birthday gift accept 1 or 2, and invite upgrade requires a
                // positive maximum upgrade count. Example: flags 2, 2, 2, 0 with a count of 3 add
                // support, birthday gift and invite upgrade after quick upgrade.
                if(vipinfo.getOfflineDiscountFlag()==1){
                    VipPrivilege vip_xxzk = new VipPrivilege();
                    vip_xxzk.setImgResourceId(R.drawable.wd_hyzx_hdzk);
                    vip_xxzk.setModuleName("线下活动折扣");
                    vip_xxzk.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent(VipCenterActivity.this,DiscountActivity.class);
                            intent.putExtra("type",6);
                            startActivity(intent);
                        }
                    });
                    moduleList.add(vip_xxzk);
                }
                if(vipinfo.getCusSupportFlag()==1||vipinfo.getCusSupportFlag()==2){
                    VipPrivilege vip_kfzc = new VipPrivilege();
                    vip_kfzc.setImgResourceId(R.drawable.wd_hyzx_kfzc);
                    vip_kfzc.setModuleName("客服支持");
                    vip_kfzc.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Toast.makeText(VipCenterActivity.this, "功能暂未开放", Toast.LENGTH_SHORT).show();
                        }
                    });
                    moduleList.add(vip_kfzc);
                }
                if(vipinfo.getBirthdayGiftFlag()==1||vipinfo.getBirthdayGiftFlag()==2){
                    VipPrivilege vip_srlb = new VipPrivilege();
                    vip_srlb.setImgResourceId(R.drawable.wd_hyzx_srlb);
                    vip_srlb.setModuleName("生日礼包");
                    vip_srlb.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Toast.makeText(VipCenterActivity.this, "功能暂未开放", Toast.LENGTH_SHORT).show();
                        }
                    });
                    moduleList.add(vip_srlb);
                }
                if(vipinfo.getExclusiveConsultantFlag()==1){
                    VipPrivilege vip_zsgw = new VipPrivilege();
                    vip_zsgw.setImgResourceId(R.drawable.wd_hyzx_zsgw);
                    vip_zsgw.setModuleName("专属顾问");
                    vip_zsgw.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Toast.makeText(VipCenterActivity.this, "功能暂未开放", Toast.LENGTH_SHORT).show();
                        }
                    });
                    moduleList.add(vip_zsgw);
                }
                if(vipinfo.getMaxUpgradeNum()>0){
                    VipPrivilege vip_yqsj = new VipPrivilege();
                    vip_yqsj.setImgResourceId(R.drawable.wd_hyzx_yqsj);
                    vip_yqsj.setModuleName("邀请升级");
                    vip_yqsj.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent(VipCenterActivity.this, InviteRequestActivity.class);
                            startActivity(intent);
                        }
                    });
                    moduleList.add(vip_yqsj);
                }
                myGridAdapter.notifyDataSetChanged();



                name.setText(StringUtil.removeNull(vipinfo.getNickName()));
                // Image loading is wrapped so that an exception while loading the portrait cannot
                // stop the rest of this update.
                try{
                    Picasso.with(VipCenterActivity.this).
                            load(StringUtil.removeNull(vipinfo.getPortrait())).
                            placeholder(R.drawable.zwt_wlb_1_1).
                            error(R.drawable.zwt_wlb_1_1)
                            .into(photo_icon);
                }catch (Exception e){

                }
                // The level icon is loaded the same way, but without placeholder or error images.
                try{
                    Picasso.with(VipCenterActivity.this).load(StringUtil.removeNull(vipinfo.getIconUrl())).into(lvname_img);
                }catch (Exception e){

                }
                lvname_tv.setText(StringUtil.removeNull(vipinfo.getLevelName()));
                // Shown as current growth over the next level's minimum, for example 350/1000.
                percentage.setText(vipinfo.getGrowth()+"/"+ vipinfo.getNextMinGrowthNum());
                StringBuffer stf = new StringBuffer();
                stf.append("还差 ");
                // The amount is added only when it is positive. Example: being 650 short gives 还差
                // 650 成长值升级至 followed by the next level name, while 0 gives 还差 升级至 followed by the
                // name.
                if(vipinfo.getLackGrowthNum()>0){
                    stf.append(vipinfo.getLackGrowthNum()+" 成长值");
                }
                stf.append("升级至"+ vipinfo.getNextLevelName());
                lv.setText(stf.toString());
                // 成长值百分比，有成长值时至少显示1%
                int p = vipinfo.getNextMinGrowthNum()==0 ? 0 : vipinfo.getGrowth()*100/vipinfo.getNextMinGrowthNum();
                // p is growth as a whole percentage of the next level's minimum, and 0 when that
                // minimum is 0 so nothing divides by zero. Example: 350 of 1000 gives 35, while 5
                // of 1000 truncates to 0 and is raised to 1 here.
                if(p==0 && vipinfo.getGrowth()>0){
                    p=1;
                }
                progressBar.setProgress(p);

            }


        }
    };

    /**
     * Makes the first view visible and sets the others to GONE so they take no space. A null
     * varargs array leaves only v1 changed.
     */
    public void showView(View v1, View... v2) {
        v1.setVisibility(View.VISIBLE);
        if (v2 != null) {
            for (int i = 0; i < v2.length; i++) {
                v2[i].setVisibility(View.GONE);
            }
        }
    }
    /**
     * Each achievement tab replaces the shown list with its cached group and moves the indicator
     * to that tab. The other groups stay cached, so switching back needs no new request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.achiev_type1:
                m_list.clear();
                m_list.addAll(xc_list);
                myGridAdapter2.notifyDataSetChanged();
                showView(view1, view2,view3,view4);
                break;
            case R.id.achiev_type2:
                m_list.clear();
                m_list.addAll(yj_list);
                myGridAdapter2.notifyDataSetChanged();
                showView(view2, view1,view3,view4);
                break;
            case R.id.achiev_type3:
                m_list.clear();
                m_list.addAll(dl_list);
                myGridAdapter2.notifyDataSetChanged();
                showView(view3, view2,view1,view4);
                break;
            case R.id.achiev_type4:
                m_list.clear();
                m_list.addAll(gz_list);
                myGridAdapter2.notifyDataSetChanged();
                showView(view4, view2,view3,view1);
                break;
        }
    }
    /**
     * The four achievement tabs share this activity's onClick. The back view finishes the
     * activity, while howget_ly and the avatar each start another activity.
     */
    private void bindListener(){
        achiev_type1.setOnClickListener(this);
        achiev_type2.setOnClickListener(this);
        achiev_type3.setOnClickListener(this);
        achiev_type4.setOnClickListener(this);
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        howget_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipCenterActivity.this, VipGrowthGZActivity.class));
            }
        });
        photo_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipCenterActivity.this, VipGrowthActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Runs initData on every resume, including the first one after onCreate, so the privilege grid
     * and profile are fetched again each time the screen returns. It then posts an app action
     * carrying the token, device token, timestamp string, app version, device model and network
     * type.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()),
                StringUtil.removeNull(MyApplication.deviceToken),1, 1, "034", DateUtil.getDateSSSToString(),
                MyApplication.sys_version,Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
    }

}
