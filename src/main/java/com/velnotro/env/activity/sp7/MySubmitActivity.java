/*
 * Shows three feedback counts and the list of submitted items for a feedback type chosen by the
 * caller. onCreate binds views, reads the type into the title, builds the adapter over
 * suggestlist, sends one request and wires the back button. The response listener fills the three
 * count fields and appends any returned items to suggestlist, or shows no_value when nothing has
 * been listed.
 */
package com.velnotro.env.activity.sp7;

import android.os.Bundle;
import android.text.Html;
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
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.MySubmitAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.bean.MySbumit;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MySubmitActivity extends BaseActivity{
	@Bind(R.id.plistview)
    PullToRefreshListView plistview;  //列表
	private ListView actListView;
	
	@Bind(R.id.city_num)
	TextView city_num;
	@Bind(R.id.aggre_num)
	TextView aggre_num;
	
	@Bind(R.id.center_tv)
    TextView center_tv;
	@Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.no_value)
    TextView no_value;              //提示框
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.total_num)
    TextView total_num;
	
	private MySubmitAdapter mAdapter;
	private MySbumit submitbean = new MySbumit();
	private List<FeedBack> suggestlist = new ArrayList<>();
	
	/**
	 * Feedback type read from the intent's "type" extra, default 0; it picks the title and is sent
	 * with the request.
	 */
	int type=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysubmit);
		ButterKnife.bind(this);
		
		// initView must run before initHttp so type is set before it is sent, and initOther must
		// run before any response so mAdapter exists.
		initView();
		initOther();
		initHttp();
		bindListener();
	}
	
	protected void initHttp() {
		MyApplication.showProgressDialog(MySubmitActivity.this);
		// The response goes to listener, which also hides this progress dialog.
		RepositoryService.gamService.getMyFeedbackStatistics(MyApplication.getTokenServer(),type, 1, listener);
	}

	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		type = getIntent().getIntExtra("type", 0);
		// Only type 1 gets the first title; every other value, including the default 0, gets the
		// second.
		if (type == 1) {
			center_tv.setText("我的报错");
		}else {
			center_tv.setText("我的发现");
		}
	}

	private void initOther() {
		// Pulling is disabled, so loads come only from initHttp.
		plistview.setMode(PullToRefreshBase.Mode.DISABLED);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		
		// The adapter is given suggestlist itself, and listener appends to that list before
		// calling notifyDataSetChanged.
		mAdapter = new MySubmitAdapter(MySubmitActivity.this, suggestlist);
		actListView.setAdapter(mAdapter);
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
	}
	
	private Response.Listener<String> listener=new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// submitbean is null when nothing is parsed; all three counts then show 0 and no items
			// are added.
			submitbean = JSON.parseObject(FastJsonUtil.getResult(response, MySubmitActivity.this), 
					MySbumit.class);
			
			List<FeedBack> list = new ArrayList<>();
			if (submitbean !=null) {
				StringBuffer psb = new StringBuffer();
	            // Each count is shown as a large green number followed by a grey unit; for a
	            // timesNum of 12, total_num shows a big green 12 then a grey " 次".
	            psb.append("<font color='#84C947'><big>"+StringUtil.removeNull(submitbean.timesNum)+"</big></font>");  
	            psb.append("<font color='#666666'> 次</font>");  
	            total_num.setText(Html.fromHtml(psb.toString())); 
	            
	            StringBuffer psb1 = new StringBuffer();
	            psb1.append("<font color='#84C947'><big>"+StringUtil.removeNull(submitbean.acceptNum)+"</big></font>");  
	            psb1.append("<font color='#666666'> 次</font>");  
	            aggre_num.setText(Html.fromHtml(psb1.toString())); 
	            
	            StringBuffer psb2 = new StringBuffer();
	            psb2.append("<font color='#84C947'><big>"+StringUtil.removeNull(submitbean.cityNum)+"</big></font>");  
	            psb2.append("<font color='#666666'> 个</font>");  
	            city_num.setText(Html.fromHtml(psb2.toString())); 
	            
	            // items may be null; the check below treats that like an empty list.
	            list = submitbean.items;
	            
			}else {
				StringBuffer psb = new StringBuffer();
	            psb.append("<font color='#84C947'><big>0</big></font>");  
	            psb.append("<font color='#666666'> 次</font>");  
	            total_num.setText(Html.fromHtml(psb.toString())); 
	            
	            StringBuffer psb1 = new StringBuffer();
	            psb1.append("<font color='#84C947'><big>0</big></font>");  
	            psb1.append("<font color='#666666'> 次</font>");  
	            aggre_num.setText(Html.fromHtml(psb1.toString())); 
	            
	            StringBuffer psb2 = new StringBuffer();
	            psb2.append("<font color='#84C947'><big>0</big></font>");  
	            psb2.append("<font color='#666666'> 个</font>");  
	            city_num.setText(Html.fromHtml(psb2.toString())); 
			}
			
			// New items are appended rather than replacing old ones; the empty hint appears only
			// when nothing has been listed at all, so an empty response leaves earlier items
			// visible.
			if (list != null&&list.size() > 0) {
				suggestlist.addAll(list);
				plistview.setVisibility(View.VISIBLE);
				no_value.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
				plistview.onRefreshComplete();
			}else{
				if (suggestlist == null || suggestlist.size() == 0) {
					plistview.setVisibility(View.GONE);
					no_value.setVisibility(View.VISIBLE);
				}
				plistview.onRefreshComplete();
			}
			
			MyApplication.hideProgressDialog();
		}
	};


}
