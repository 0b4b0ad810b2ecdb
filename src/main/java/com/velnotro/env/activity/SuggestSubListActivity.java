/*
 * Shows the messages of one feedback thread, chosen by the parentId extra, and lets the user add
 * to it. Every load clears suggestlist first and then fetches the whole thread in one request, so
 * there is no paging and pull-up does nothing. The fb_ly button opens FeedBackActivity for the
 * same parent, and any return from there reloads the thread.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.adapter.SuggestSubListAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SuggestSubListActivity extends BaseActivity {

    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.fb_ly)
    LinearLayout fb_ly;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    private ListView actListView;
    private SuggestSubListAdapter mAdapter;
    private List<FeedBack> suggestlist = new ArrayList<FeedBack>();
    private String parentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        ButterKnife.bind(this);
        parentId = StringUtil.removeNull(getIntent().getStringExtra("parentId"));
        initView();
        initOther();
        initHttp();
        bindListener();
    }

    private void initView() {
        fb_ly = (LinearLayout) findViewById(R.id.fb_ly);
        // The shared list layout's fb_ly button is shown on this screen so the user can reply to
        // the thread.
        fb_ly.setVisibility(View.VISIBLE);
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("我的反馈");
    }

    private void initOther() {
        // 设置下拉刷新
        plistview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new SuggestSubListAdapter(SuggestSubListActivity.this,
                suggestlist);
        actListView.setAdapter(mAdapter);
    }

    protected void initHttp() {
        MyApplication.showProgressDialog(SuggestSubListActivity.this);
        //获取反馈详情
        RepositoryService.systemService.getMySuggestDetail(MyApplication.getTokenServer(), parentId, listener);
    }

    /**
     * Runs for any request or result code, including a cancelled FeedBackActivity, and reloads the
     * thread from scratch after clearing the rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        suggestlist.clear();
        mAdapter.notifyDataSetChanged();
        initHttp();
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置监听滚动条
        plistview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        //下拉刷新操作
                        suggestlist.clear();
                        // The list is cleared before the request, unlike SuggestListActivity,
                        // which clears when the reply arrives; the rows stay empty until the reply
                        // comes back.
                        mAdapter.notifyDataSetChanged();
                        initHttp();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }
                });

        fb_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuggestSubListActivity.this, FeedBackActivity.class);
                intent.putExtra("parentId", parentId);
                // Started for a result so that returning triggers onActivityResult and the thread
                // is reloaded.
                startActivityForResult(intent, 111);
            }
        });

    }

    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            List<FeedBack> temLists = JSON.parseArray(FastJsonUtil.getResult(response, SuggestSubListActivity.this), FeedBack.class);
            // Because each load starts from a cleared list, appending here yields exactly the rows
            // of the latest reply; an empty reply shows the empty view instead.
            if (temLists != null && temLists.size() > 0) {
                suggestlist.addAll(temLists);
                plistview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                plistview.onRefreshComplete();
            } else {
                if (suggestlist == null || suggestlist.size() == 0) {
                    plistview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
                //加载为空,则提示
                plistview.onRefreshComplete();
            }
            MyApplication.hideProgressDialog();
        }
    };
}
