/*
 * Fragment that shows the header block of a scenic-spot page: name, image, star rating, crowd
 * level, tickets, tips, summary, weather and comment count. The PagePartData given to the
 * constructor either already holds the JSON result, which is parsed at once into a
 * PART_SCENIC_HEADER, or makes the page-part service fetch it, and the callback parses it later.
 * initData copies that object into the bound views. It runs from onActivityCreated and also from
 * the callback when the view already exists, so whichever happens second draws the data. onResume
 * asks for the comment count each time the fragment resumes, keyed by the id read from the request
 * parameters.
 */
package com.velnotro.env.moduls.sp6;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCountResp;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.ScencImgActivity;
import com.velnotro.env.activity.TicketListActivity;
import com.velnotro.env.activity.sp6.ScenicIntroductionActivity;
import com.velnotro.env.base.BaseFragment;
import com.velnotro.env.moduls.bean.PART_SCENIC_HEADER;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.task.TaskDlActivity;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

public class ScenicHeadModule extends BaseFragment {
    @Bind(R.id.scenicname_tv)
    TextView scenicname_tv; //景点名称
    @Bind(R.id.comment_tv)
    TextView comment_tv; //景点评论
    @Bind(R.id.ticketMsg_tv)
    TextView ticketMsg_tv; //门票信息
    @Bind(R.id.lightTips_tv)
    TextView lightTips_tv; //打卡提示
    @Bind(R.id.ticket_ly)
    LinearLayout ticket_ly; //门票布局
    @Bind(R.id.tips_ly)
    LinearLayout tips_ly; //游玩提示布局
    @Bind(R.id.profilesMsg_tv)
    TextView profilesMsg_tv; //人文简介
    @Bind(R.id.next_tv)
    ImageView next_tv; //门票购买按钮
    @Bind(R.id.scenicdesc_tv)
    TextView scenicdesc_tv; //地理位置
    @Bind(R.id.icon_iv)
    ImageView icon_iv; //景点图片
    @Bind(R.id.ratingBar)
    RatingBar ratingBar; //景点星级
    @Bind(R.id.passengerFlow_tv)
    TextView passengerFlow_tv; //景点人流量
    @Bind(R.id.dl_iv)
    ImageView dl_iv; //景点打卡
    @Bind(R.id.scenicintro_tv)
    TextView scenicintro_tv; //景点简介
    @Bind(R.id.imgCnt_tv)
    TextView imgCnt_tv; //景点照片
    @Bind(R.id.tips_tv)
    TextView tips_tv; //游玩提示
    @Bind(R.id.profiles_ly)
    LinearLayout profiles_ly; //人文简介
    @Bind(R.id.weather_tv)
    TextView weather_tv; //天气


    /**
     * Parsed header data. It stays null until a result is parsed, and while it is null initData
     * does nothing.
     */
    PART_SCENIC_HEADER data;

    /**
     * Set only in the constructor, from the "scenicId" request parameter. onResume uses it both
     * for the count request and for opening the comment view.
     */
    String  topicsourceid = "";//评论协议参数
    /**
     * Filled by initData. The click listeners read this field when a click happens, not when they
     * are registered, so they see values written by a later initData.
     */
    String  scenicId = ""; //景点id
    String scenicName = ""; //景点名称

    public ScenicHeadModule() {

    }

    /**
     * With a null ppd the fragment stays empty, as with the no-argument constructor. The network
     * request starts here, before the fragment is attached, so the callback cannot assume that an
     * activity or a view exists yet.
     */
    public ScenicHeadModule(PagePartData ppd) {
        if (ppd != null) {
            //获取topicsourceid用来查看评论和请求评论数量
            topicsourceid = StringUtil.removeNull(ppd.getPagePartLoadConfig().getReqParams().get("scenicId"));
            if (ppd.isAsyncLoad()) {
                RepositoryService.pagepartService.getPagePartData(MyApplication.getTokenServer(),
                        MyApplication.deviceToken, ppd.getPartCd(), MyApplication.lng, MyApplication.lat, ppd.getPagePartLoadConfig()
                                .getReqParams(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // getActivity() is null if the response arrives before attach or
                                // after detach. initData runs only while the view exists;
                                // otherwise onActivityCreated draws the parsed data later.
                                data = JSON.parseObject(FastJsonUtil.getResult(response, getActivity()), PART_SCENIC_HEADER.class);
                                if (getView() != null) {
                                    initData();
                                }
                            }
                        });

            } else {
                // An empty or missing result leaves data null, so initData draws nothing.
                if (!StringUtil.removeNull(ppd.getResult()).equals("")) {
                    data = JSON.parseObject(StringUtil.removeNull(ppd.getResult()), PART_SCENIC_HEADER.class);

                }

            }

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so container is not used. ButterKnife.bind then fills the
        // @Bind fields that initData and bindListener rely on.
        View view = View.inflate(getActivity(), R.layout.module_scenic_head, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist. A preloaded result is drawn here, and
        // an async result that arrives later is drawn by the callback instead.
        initData();
        bindListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (data != null) {
            scenicId = StringUtil.removeNull(data.getId());
            scenicName = StringUtil.removeNull(data.getName()); //景点名称
            // One try covers both the image load and the rating. Float.parseFloat throws on a null
            // or non-numeric star: "4.5" gives 4.5, but "" throws. The exception is dropped, so
            // the text fields below are still filled and the rating bar keeps its previous value.
            try {
                String path = StringUtil.removeNull(data.getImgUrl());
                Picasso.with(getActivity()).load(path).error(R.drawable.zwt_wlb_4_3).placeholder(R.drawable.zwt_wlb_4_3)
                        .into(icon_iv); //图片地址
                float rating = Float.parseFloat(data.getStar());
                ratingBar.setRating(rating); //星级
            } catch (Exception e) {
            }
            scenicname_tv.setText(scenicName);
            passengerFlow_tv.setText(Html.fromHtml(StringUtil.removeNull(data.getPassengerFlow())));  //人流量
            // Example: an imgCnt of "12" gives the label 照片(12).
            imgCnt_tv.setText("照片(" + StringUtil.removeNull(data.getImgCnt()) + ")");    // 照片数量
            scenicdesc_tv.setText(StringUtil.removeNull(data.getDesc())); //景点地址
            // With tickets, the ticket message becomes clickable and opens the ticket list, with
            // scenicId passed under "scenicid". Without tickets, only next_tv is hidden and no
            // listener is set.
            if (data.isHasTicket()) {
                ticketMsg_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TicketListActivity.class);
                        intent.putExtra("scenicid", scenicId);
                        startActivity(intent);
                    }
                });
            } else {
                next_tv.setVisibility(View.GONE);

            }
            String tMsg = StringUtil.removeNull(data.getTicketMessage());
            // The ticket row is shown only when there is a message. Visibility is set in both
            // branches, so a later call can show the row again.
            if (tMsg.equals("")) {
                ticket_ly.setVisibility(View.GONE);
            } else {
                ticket_ly.setVisibility(View.VISIBLE);
            }
            ticketMsg_tv.setText(tMsg); //门票信息
            weather_tv.setText(StringUtil.removeNull(data.getWeather())); // 天气
            // The tips row is hidden when there is no HTML tip text; tips_tv is still set, with
            // empty text, either way.
            if (StringUtil.removeNull(data.getTipsH5()).equals("")) {
                tips_ly.setVisibility(View.GONE);
            }
            tips_tv.setText(Html.fromHtml(StringUtil.removeNull(data.getTipsH5()))); // 游玩提示
            lightTips_tv.setText(StringUtil.removeNull(data.lightTips));
            String summary = StringUtil.removeNull(data.summary);
            profilesMsg_tv.setText(summary); //人文简介
            if (summary.equals("")) {
                profiles_ly.setVisibility(View.GONE);
            } else {
                profiles_ly.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定监听
     */
    private void bindListener() {
        // Registered once, from onActivityCreated. Each handler reads scenicId and scenicName at
        // click time, so a click before any data is drawn sends empty strings.
        profiles_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScenicIntroductionActivity.class); //景点简介界面
                intent.putExtra("scenicId", scenicId);
                intent.putExtra("scenicName", scenicName);
                startActivity(intent);
            }
        });
        // ScencImgActivity takes the id under "scenicno" and the title under "name", which are
        // different keys from the ones the introduction screen uses.
        imgCnt_tv.setOnClickListener(new View.OnClickListener() {//景点照片
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScencImgActivity.class);
                intent.putExtra("scenicno", scenicId);
                intent.putExtra("name", scenicName);
                startActivity(intent);

            }
        });

        // Check-in needs a signed-in user. When MyApplication.user is set, this opens
        // TaskDlActivity for the spot; otherwise it opens the account screen. lightTips_tv below
        // behaves exactly the same.
        dl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    //打卡
                    Intent intent = new Intent(getActivity(), TaskDlActivity.class);
                    intent.putExtra("poino", scenicId);
                    intent.putExtra("poiname", scenicName);
                    startActivity(intent);
                } else {
                    //登陆
                    Intent intent = new Intent(getActivity(), PersonAccountsActivity.class);
                    startActivity(intent);
                }
            }
        });
        lightTips_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.user != null) {
                    //进入打卡
                    Intent intent = new Intent(getActivity(), TaskDlActivity.class);
                    intent.putExtra("poino", scenicId);
                    intent.putExtra("poiname", scenicName);
                    startActivity(intent);
                } else {
                    //进入登陆
                    Intent intent = new Intent(getActivity(), PersonAccountsActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public void onResume() {
        // Sent on every resume, so the count is fetched again each time the fragment comes back to
        // the front, before super.onResume runs.
        MyApplication.cyanSdk.getCommentCount(topicsourceid, "title", 0L, new CyanRequestListener<TopicCountResp>() {
            @Override
            public void onRequestSucceeded(TopicCountResp data) {
                comment_tv.setVisibility(View.VISIBLE);
                // Example: a count of 25 shows 共25条评论 >, and tapping it opens the comment list for
                // topicsourceid.
                comment_tv.setText("共" + StringUtil.removeNull(String.valueOf(data.count)) + "条评论 >");
                comment_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.cyanSdk.viewComment(topicsourceid, "title", getActivity());
                    }
                });
            }

            @Override
            public void onRequestFailed(CyanException e) {
                // A failure shows a toast only while the fragment is attached, since Toast needs a
                // Context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        super.onResume();
    }
}
