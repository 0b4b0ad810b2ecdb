/*
 * Shows a list of places fetched once in onCreate with the stored server token, and lets the user
 * open a place's chart or a rules page. onCreate binds the views, sets up the list and its
 * adapter, sends the request, and then attaches the click handlers. The response listener appends
 * the parsed LightFoot items to ldlist, which the adapter holds by reference, and then switches
 * between the list and the no_value placeholder. Tapping gz_tv fetches a rules URL and opens it in
 * WebViewActivity.
 */
package com.velnotro.env.footprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.activity.ConChartsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.footprint.bean.LightFoot;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的落迹
 */
public class MyLdActivity extends Activity {

    private MyldAdapter ldAdapter;
    ListView listview;

    @Bind(R.id.mlistview)
    PullToRefreshListView mlistview;

    @Bind(R.id.gz_tv)
    TextView gz_tv;

    @Bind(R.id.no_value)
    TextView no_value;


    /**
     * Shared with MyldAdapter by reference, so items added here show up after
     * notifyDataSetChanged.
     */
    private List<LightFoot> ldlist = new ArrayList<LightFoot>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, or Android throws, so
        // this call comes ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myld);
        // Views must be bound before initView, which uses mlistview right away.
        ButterKnife.bind(this);

        initView();
        initHttp();
        bindListener();
    }

    private void initView() {
        // DISABLED turns off both pull gestures, so the list is filled only by the request made in
        // onCreate.
        mlistview.setMode(PullToRefreshBase.Mode.DISABLED);
        listview = mlistview.getRefreshableView();
        registerForContextMenu(listview);
        ldAdapter = new MyldAdapter(MyLdActivity.this, ldlist);
        mlistview.setAdapter(ldAdapter);
    }

    private void bindListener() {
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyLdActivity.this, ConChartsActivity.class);
                intent.putExtra("light", "light");
                // The click position is one ahead of the data index, so position 1 reads ldlist
                // item 0. poiName and poino pass through removeNull before they go to
                // ConChartsActivity.
                intent.putExtra("poiname", StringUtil.removeNull(ldlist.get(position - 1).poiName));
                intent.putExtra("poino", StringUtil.removeNull(ldlist.get(position - 1).poino));
                startActivity(intent);
            }
        });

        gz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No progress dialog is shown for this request. A null parse result does nothing,
                // status "200" opens the URL taken from getResult, and any other status toasts the
                // server message.
                RepositoryService.taskService.getHoldPlaceRuleUrl(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
                        if (baseresult != null) {
                            if (baseresult.getStatus().equals("200")) {
                                Intent intent = new Intent(MyLdActivity.this, WebViewActivity.class);
                                intent.putExtra("title", "规则说明");
                                intent.putExtra("type", "规则说明");
                                intent.putExtra("url", StringUtil.removeNull(baseresult.getResult()));
                                startActivity(intent);
                            } else {
                                Toast.makeText(MyLdActivity.this, baseresult.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });

    }

    protected void initHttp() {
        MyApplication.showProgressDialog(MyLdActivity.this);
        RepositoryService.taskService.getMyHoldPlaceList(
                MyApplication.getTokenServer(), listener);
    }

    // 监听
    private Response.Listener<String> listener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            // The raw response goes through FastJsonUtil.getResult with this activity, and the
            // resulting string is parsed as a LightFoot array. A null or empty array leaves any
            // rows already in ldlist in place.
            String json = FastJsonUtil.getResult(response, MyLdActivity.this);

            List<LightFoot> list = JSON.parseArray(json, LightFoot.class);
            if (list != null && list.size() > 0) {
                ldlist.addAll(list);
                mlistview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
            } else {
                // The placeholder replaces the list only when nothing has been loaded at all.
                if (ldlist == null || ldlist.size() == 0) {
                    mlistview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
            }

            ldAdapter.notifyDataSetChanged();
            // Closes the dialog opened in initHttp.
            MyApplication.hideProgressDialog();
        }
    };
}
