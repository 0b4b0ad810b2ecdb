/*
 * Shows the list of integral rules, loaded once from integralService into an adapter-backed list
 * with a header row. onCreate binds the views, builds the list and adapter, sends the request and
 * wires up the clicks. listener appends the results to integral_list, which the adapter also
 * holds, and toggles between the list and the no_value view. Tapping no_value repeats the request,
 * and the left button closes the screen.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.velnotro.env.adapter.GetIntegralAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.IntegralGz;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetintegralActivity extends BaseActivity {

    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.integral_listview)
    PullToRefreshListView integral_listview;
    @Bind(R.id.center_tv)
    TextView center_tv;
    /**
     * The inner ListView of integral_listview; the header row and context-menu registration go on
     * this view.
     */
    private ListView getintegrallistview;
    private GetIntegralAdapter integralAdapter;
    /**
     * Starts at 1 and is passed to initHttp, which does not forward it.
     */
    private int pageNo=1;
    /**
     * The same list instance is given to the adapter, so notifyDataSetChanged shows whatever
     * listener appends here.
     */
    private List<IntegralGz> integral_list=new ArrayList<IntegralGz>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getintegral);
        ButterKnife.bind(this);
        initView();
        initHttp(pageNo);
        bindListener();
    }
    @SuppressLint("InflateParams")
	private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("如何赚取积分");
        // Pull gestures are disabled, so rows load only from onCreate and from taps on no_value.
        integral_listview.setMode(PullToRefreshBase.Mode.DISABLED);
        getintegrallistview = integral_listview.getRefreshableView();
        registerForContextMenu(getintegrallistview);
        integralAdapter=new GetIntegralAdapter(GetintegralActivity.this,integral_list);
        integral_listview.setAdapter(integralAdapter);
        View integralHeader = LayoutInflater.from(GetintegralActivity.this).inflate(R.layout.integral_header_item, null);
        getintegrallistview.addHeaderView(integralHeader);
    }
    /**
     * Appends the parsed rules and refreshes the adapter. A null or empty result switches to
     * no_value only when nothing is loaded yet, so rows already shown stay visible. The progress
     * dialog is hidden in both branches.
     */
    private Response.Listener<String> listener=new Response.Listener<String >() {
        @Override
        public void onResponse(String response) {
            List<IntegralGz> list=JSON.parseArray(FastJsonUtil.getResult(response,GetintegralActivity.this),IntegralGz.class);
            if(list != null && list.size()>0){
                integral_list.addAll(list);
                integral_listview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                integralAdapter.notifyDataSetChanged();
                integral_listview.onRefreshComplete();
            }else{
                if(integral_list==null ||integral_list.size()==0){
                    integral_listview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }
                integral_listview.onRefreshComplete();
            }
            MyApplication.hideProgressDialog();
        }
    };
    /**
     * The pagno argument is unused. Every call shows the progress dialog and requests the full
     * rule list, and listener hides the dialog.
     */
    protected void initHttp(int pagno) {
        MyApplication.showProgressDialog(GetintegralActivity.this);
        RepositoryService.integralService.getAllIntegralRule(MyApplication.getTokenServer(),listener);
    }
    private void bindListener() {
        no_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Retries the load from the empty-state view. Rows from the new response are
               // appended to those already in integral_list.
               initHttp(1);
            }
        });
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
