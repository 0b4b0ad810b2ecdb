/*
 * Shows a searchable, paged list of common problems loaded from a remote service, and opens the
 * chosen entry's page in a web view. onCreate binds the views, sets up the list and fetches page 1
 * with an empty search key. The search button and pull-down both empty the list, reset pageNo to 1
 * and refetch, while pull-up requests the next page. Every fetch goes through initData, and the
 * shared listener appends the results to mylist, the same list the adapter displays.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.velnotro.env.adapter.CommonProblemAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.CommonProblem;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity {
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.no_value)
    TextView no_value;
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.sh)
    EditText sh;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;

    private ListView actListView;
    private CommonProblemAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<CommonProblem> mylist = new ArrayList<CommonProblem>();

    /**
     * 1-based page index sent with each request; pull-up advances it, while search and pull-down
     * reset it.
     */
    int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listinfo);
        ButterKnife.bind(this);
        initView();
        bindListener();
	}

	private void initView() {
        left_tv.setBackgroundResource(R.drawable.ty_fh2);
        center_tv.setText("常见问题");

		// BOTH enables the pull-down gesture (refresh) and the pull-up gesture (next page).
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new CommonProblemAdapter(this, mylist);
		plistview.setAdapter(mAdapter);

		initData("");
	}

    private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchkey = sh.getText().toString();
                // Emptying the list before resetting the page keeps the new search's results from
                // being appended to the old rows.
                mylist.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                initData(searchkey);
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mylist.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                initData(sh.getText().toString());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Results are appended to the current rows, so the list grows by up to 10 items
                // per pull.
                pageNo++;
                initData(sh.getText().toString());
            }

        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the refreshable view run one ahead of the data, so a tap at
                // position 1 reads mylist.get(0).
                String url = StringUtil.removeNull(mylist.get(position - 1).getPageurl());
                Intent intent = new Intent(CommonProblemActivity.this, WebViewActivity.class);
                intent.putExtra("type", "comproblem");
                intent.putExtra("url", url);
                intent.putExtra("title", "常见问题");
                startActivity(intent);
            }
        });

    }

    protected void initData(String searchkey) {
        MyApplication.showProgressDialog(this);
        // Requests page pageNo with 10 items per page; the result arrives later in listener.
        RepositoryService.systemService.getGamFaqInfo(searchkey,pageNo,10,listener);
    }

    private Response.Listener<String> listener = new Response.Listener<String>(){
        @Override
        public void onResponse(String s) {
            List<CommonProblem> list = JSON.parseArray(FastJsonUtil.getResult(s, CommonProblemActivity.this),CommonProblem.class);
            if(list!=null&&list.size()>0){
                mylist.addAll(list);
                plistview.setVisibility(View.VISIBLE);
                no_value.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                plistview.onRefreshComplete();
            }else{
                // An empty page shows the no_value view only when nothing is loaded yet; pulling
                // up past the last page keeps the existing rows visible.
                if(mylist==null||mylist.size()==0){
                    plistview.setVisibility(View.GONE);
                    no_value.setVisibility(View.VISIBLE);
                }

                // Called in both branches so the refresh indicator stops whether or not rows
                // arrived.
                plistview.onRefreshComplete();
            }
            // Closes the progress dialog opened in initData.
            MyApplication.hideProgressDialog();
        }


    };
}
