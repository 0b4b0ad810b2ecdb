/*
 * Lists push messages of one message type in pages and opens the matching screen when a message is
 * tapped. onCreate binds the views, sets up the adapter over info_list, requests page 1, then
 * attaches listeners, so the adapter exists before the first response arrives. Pull-down clears
 * the list and reloads from page 1, while pull-up requests the next page. Each response appends
 * its items and switches between the list and the empty-state text. pageNo and info_list are the
 * state shared by the listeners and the response handler.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.adapter.MsgCenterAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.Info;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {
    @Bind(R.id.msg_listview)
    PullToRefreshListView msg_listview;
    ListView msglistview;
    MsgCenterAdapter msgCenterAdapter;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.left_tv)
    TextView left_tv;
    /**
     * pageNo is 1-based and is read when the response arrives, which decides whether the list is
     * reset.
     */
    int pageNo = 1;
    int pageSize = 10;

    /**
     * The adapter is built over this same list, so changes here appear after notifyDataSetChanged.
     */
    List<Info> info_list = new ArrayList<Info>();
    String messageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgcenter);
        ButterKnife.bind(this);

        initView();
        initHttp();
        bindListener();
    }

    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        // BOTH enables pull-down refresh and pull-up loading.
        msg_listview.setMode(PullToRefreshBase.Mode.BOTH);
        msglistview = msg_listview.getRefreshableView();
        registerForContextMenu(msglistview);
        msgCenterAdapter = new MsgCenterAdapter(this, info_list);
        msglistview.setAdapter(msgCenterAdapter);
        // messageType filters the request and title sets the header; both come from the launching
        // intent.
        messageType = StringUtil.removeNull(getIntent().getStringExtra("messageType"));
        center_tv.setText(StringUtil.removeNull(getIntent().getStringExtra("title")));
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying first empties the screen at once, before the reload for
                // page 1 returns.
                info_list.clear();
                msgCenterAdapter.notifyDataSetChanged();
                pageNo = 1;
                initHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, so the response for page 3, for
                // example, is appended after pages 1 and 2.
                pageNo += 1;
                initHttp();
            }
        });

        msg_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 按消息类型跳转到对应页面（position 含下拉刷新头部，需减一）
                Intent intent = new Intent();
                // The list's pull-to-refresh header takes position 0, so the first message is at
                // position 1 and index 0.
                Info data = info_list.get(position - 1);
                // types picks the destination and typebid is passed as its id or URL; unknown
                // types do nothing.
                switch (data.types) {
                    case "H5":
                        intent.setClass(MsgCenterActivity.this, WebViewActivity.class);
                        intent.putExtra("url", data.typebid);
                        intent.putExtra("title", StringUtil.removeNull(data.title));
                        startActivity(intent);
                        break;
                    case "ZLS":
                        intent.setClass(MsgCenterActivity.this, MainActivity.class);
                        startActivity(intent);
                        break;
                    case "CGXQ":
                        intent.setClass(MsgCenterActivity.this, RestRantDetailsActivity.class);
                        intent.putExtra("restaurantno", data.typebid);
                        intent.putExtra("name", StringUtil.removeNull(data.title));
                        startActivity(intent);
                        break;
                    case "JDXQ":
                        intent.setClass(MsgCenterActivity.this, FragmentGroupActivity.class);
                        intent.putExtra("scenicId", data.typebid);
                        intent.putExtra("scenicName", "");
                        intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
                        // Scenic and destination details both go to FragmentGroupActivity, told
                        // apart by pageCd, and both start with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case "LXXQ":
                        intent.setClass(MsgCenterActivity.this, TravelDetailsActivity.class);
                        intent.putExtra("routeid", data.typebid);
                        intent.putExtra("fromactivity", "public");
                        startActivity(intent);
                        break;
                    case "MSXQ":
                        intent.setClass(MsgCenterActivity.this, FoodDetailsActivity.class);
                        intent.putExtra("foodno", data.typebid);
                        startActivity(intent);
                        break;
                    case "TKXQ":
                        intent.setClass(MsgCenterActivity.this, ReFundDetailActivity.class);
                        intent.putExtra("orderId", data.typebid);
                        startActivity(intent);
                        break;
                    case "MDDXQ":
                        intent.setClass(MsgCenterActivity.this, FragmentGroupActivity.class);
                        intent.putExtra("scenicId", data.typebid);
                        intent.putExtra("scenicName", "");
                        intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected void initHttp() {
        // The progress dialog shown here is hidden at the end of onResponse.
        MyApplication.showProgressDialog(this);
        RepositoryService.systemService.getMyPushMessageList(MyApplication.getTokenServer(), MyApplication.deviceToken,
                messageType, pageNo, pageSize, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String xml) {
                        // The raw response passes through FastJsonUtil.getResult before being
                        // parsed as a list of Info.
                        List<Info> list = JSON.parseArray(FastJsonUtil.getResult(xml, MsgCenterActivity.this), Info.class);
                        // Page 1 replaces the list rather than appending, so a repeated first load
                        // never duplicates items.
                        if (pageNo == 1) {
                            info_list.clear();
                        }
                        // A null parse result adds nothing, but the visibility check below still
                        // runs.
                        if (list != null) {
                            info_list.addAll(list);
                            msgCenterAdapter.notifyDataSetChanged();
                        }
                        // With no items at all, the list is hidden and the no_value text is shown
                        // instead.
                        if (info_list.size() > 0) {
                            msg_listview.setVisibility(View.VISIBLE);
                            no_value.setVisibility(View.GONE);
                        } else {
                            msg_listview.setVisibility(View.GONE);
                            no_value.setVisibility(View.VISIBLE);
                        }
                        // Ends the pull animation whether or not the response added rows.
                        msg_listview.onRefreshComplete();
                        MyApplication.hideProgressDialog();
                    }
                });
    }
}
