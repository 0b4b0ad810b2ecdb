/*
 * Shows the current user's feedback entries as a paged list, with pull-to-refresh at the top and
 * load-more at the bottom. Each request sends the page number held in pageNo with a page size of
 * 10. The single reply listener checks pageNo to decide whether to replace or extend suggestlist,
 * which the adapter shows directly. Tapping an entry opens its thread in SuggestSubListActivity by
 * id.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.velnotro.env.adapter.SuggestListAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SuggestListActivity extends BaseActivity {

    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    private ListView actListView;
    private SuggestListAdapter mAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified
     * afterwards, never replaced.
     */
    private List<FeedBack> suggestlist = new ArrayList<FeedBack>();
    /**
     * Page to request next: reset to 1 on pull-down and raised by one on pull-up, so after two
     * pull-ups from a fresh load it is 3.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        ButterKnife.bind(this);
        initView();
        initOther();
        // The first request goes out before the refresh listener is set, using page 1.
        initHttp();
        bindListener();
    }

    protected void initHttp() {
        MyApplication.showProgressDialog(SuggestListActivity.this);
        //获取我的反馈列表
        RepositoryService.systemService.getMySuggests(MyApplication.getTokenServer(), pageNo, pageSize, 0, listener);
    }

    private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("我的反馈");
    }

    private void initOther() {
        // 设置下拉刷新和上拉加载更多
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new SuggestListAdapter(SuggestListActivity.this,
                suggestlist);
        actListView.setAdapter(mAdapter);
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
                        pageNo = 1;
                        // Cleared when the page 1 reply arrives so it replaces the list rather
                        // than appending.
                        initHttp();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        //加载更多操作
                        pageNo++;
                        initHttp();
                    }
                });

        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The entry is read through the clicked view's adapter, and its id is passed as
                // the parentId extra that SuggestSubListActivity reads.
                FeedBack temBean = (FeedBack) parent.getAdapter().getItem(position);
                Intent intent = new Intent(SuggestListActivity.this, SuggestSubListActivity.class);
                intent.putExtra("parentId", temBean.getId());
                startActivity(intent);
            }
        });
    }

    private Response.Listener<String> listener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            List<FeedBack> temLists = JSON.parseArray(FastJsonUtil.getResult(response, SuggestListActivity.this), FeedBack.class);
            // Page 1 means a fresh load, so old rows are dropped before the new ones are added;
            // later pages append.
            if (pageNo == 1) {
                suggestlist.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (temLists != null && temLists.size() > 0) {
                suggestlist.addAll(temLists);
                plistview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                plistview.onRefreshComplete();
            } else {
                // The empty view replaces the list only when nothing is loaded at all; an empty
                // later page keeps the rows already shown.
                if (suggestlist == null || suggestlist.size() == 0) {
                    plistview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
                //加载为空,则提示
                plistview.onRefreshComplete();
            }
            // The progress dialog shown by initHttp is hidden after every parsed reply, empty or
            // not.
            MyApplication.hideProgressDialog();
        }
    };
}
