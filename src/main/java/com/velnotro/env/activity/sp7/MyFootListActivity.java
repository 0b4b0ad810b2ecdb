/*
 * Shows entries fetched with the server token in a pull-to-refresh expandable list, grouped by
 * year. onCreate binds views, sets up the header, requests the first page and wires listeners;
 * every pull calls initData, whose response lands in listener. That listener keeps footlist as the
 * running list across pages, rebuilds yearlist alongside it, builds a new MyFootAdapter over
 * footlist and expands one group per distinct year. pageNo is shared state: the pull handlers
 * change it before each request, and the response reads it to decide whether to drop earlier
 * pages.
 */
package com.velnotro.env.activity.sp7;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.adapter.MyFootAdapter;
import com.velnotro.env.bean.Foot;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootListActivity extends Activity{
    @Bind(R.id.right1_tv)
    TextView right1_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.center_tv)
    TextView center_tv;

    @Bind(R.id.expandableListView)
    PullToRefreshExpandableListView mPullRefreshListView;

    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;

    /**
     * Taken from mPullRefreshListView in initView and null until then, so bindListener and
     * listener depend on initView running first.
     */
    public ExpandableListView expandableListView; //可展开的列表形式
    private MyFootAdapter mAdatper; //自定义的适配器

    /**
     * Accumulates entries across pages; it is cleared only when a page-1 response arrives.
     */
    List<Foot> footlist = new ArrayList<>();
    /**
     * Rebuilt on every response to hold, at the same index as footlist, the first four characters
     * of each entry's formatted date.
     */
    List<String> yearlist = new ArrayList<>();
    private List<Map<String, Object>> groupData = new ArrayList<>();
    
    /**
     * 1-based page number shared by the pull handlers, initData and listener; pageSize is the
     * number of entries asked for per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated; it then starts the app's launch
        // activity in a fresh task via NEW_TASK plus CLEAR_TASK and finishes. finish() does not
        // end this method, so the setup below still runs.
        if (savedInstanceState != null) {
            Intent intent =getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.activity_myfootlist);
        // Must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        
        // Order matters: initView sets expandableListView, which bindListener and listener both
        // call.
        initView();
        initData();
        bindListener();
    }
    
    private PullToRefreshBase.OnRefreshListener2<ExpandableListView> refreshListener2 = new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            // A pull-down resets paging to the first page. footlist is cleared when that page's
            // response arrives.
            pageNo = 1;
            initData();
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
            // Moves to the next page; its entries are appended to footlist rather than replacing
            // it.
            pageNo++;
            initData();
        }
    };

    private Response.Listener<String> listener=new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
        	MyApplication.hideProgressDialog();
        	// Ends the refresh indicator whichever pull started the request.
        	mPullRefreshListView.onRefreshComplete();
        	if (pageNo == 1) {
        		footlist.clear();
        	}
            // FastJsonUtil.getResult pulls the payload out of the response before parsing; a null
            // list takes the branch below.
            List<Foot> list = JSON.parseArray(FastJsonUtil.getResult(response, MyFootListActivity.this), Foot.class);
            if (list == null) {
            	// With no parsed list, six fixed entries are appended instead: five sharing one
            	// timestamp and a sixth a year earlier, which gives two year groups.
            	for (int i = 0; i < 5; i++) {
            		Foot foot = new Foot();
            		foot.cityName = "合肥";
            		foot.coverpic = "http://q.qlogo.cn/qqapp/YOUR_APP_ID/USER_OPENID/100";
            		foot.scenicname = "大蜀山";
            		foot.time = "2016-07-29 15:34:23";
            		footlist.add(foot);
				}
            	
            	Foot foot = new Foot();
        		foot.cityName = "合肥";
        		foot.coverpic = "http://q.qlogo.cn/qqapp/YOUR_APP_ID/USER_OPENID/100";
        		foot.scenicname = "大蜀山";
        		foot.time = "2015-07-29 15:34:23";
        		footlist.add(foot);
                 
			}else {
				footlist.addAll(list);
			}
            //按年份分组
          if (footlist != null) {
        	  yearlist.clear();
        	  for (int i = 0; i < footlist.size(); i++) {
        		  // The formatted date must be at least four characters long, or the substring
        		  // below throws.
        		  String date = StringUtil.removeNull(footlist.get(i).time);
                  String g_name = DateUtil.getDateString(DateUtil.convertStrToDate(date));
                  String year = g_name.substring(0,4);
                  g_name.substring(0,7);
                  yearlist.add(year);
			}
        	  
              //年份和足迹的集合Map
              Map<String, Object> map = new HashMap<>();
              //循环年份,将年份以及对应足迹放入map中
              for (int m=0;m<yearlist.size();m++){
                  // map is keyed by year, so repeated years overwrite: years A, A, B leave two
                  // keys, each holding the last entry for that year. Empty years are skipped.
                  String g_name = StringUtil.removeNull(yearlist.get(m));
                  if(!g_name.equals("")){
                     map.put(g_name,footlist.get(m));
                  }
              }

              // A new adapter is built over the whole footlist on every response, so each page
              // redraws the full list.
              mAdatper = new MyFootAdapter(MyFootListActivity.this, null, 0, null, 
            		  null, null, 0, null, null,footlist);  //创建适配器
              expandableListView.setAdapter(mAdatper); //为ExpandableListView设置适配器
              if (!mAdatper.isEmpty()) {
                  // Expands groups 0 to map.size()-1, one per distinct non-empty year; with two
                  // years, groups 0 and 1 open. Any exception from expandGroup is ignored, so the
                  // loop carries on past a failing index.
                  for (int i = 0; i < map.size(); i++) { //循环展开
                      try {
                          expandableListView.expandGroup(i);
                      } catch (Exception e) {
                      }
                  }
              }
          }
        }
    };
   
    
    private void initData() {
    	// The dialog opened here is closed at the start of listener.
    	MyApplication.showProgressDialog(MyFootListActivity.this);
    	// Requests page pageNo of pageSize entries with the server token; the response goes to
    	// listener.
    	RepositoryService.taskService.getMyTraceItemList(
    			MyApplication.getTokenServer(),0, pageNo, pageSize, listener);
    }

    private void initView() {
    	left_tv.setBackgroundResource(R.drawable.ty_fh2);
    	center_tv.setText("行程");
    	right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
    	right1_tv.setVisibility(View.VISIBLE);
    	// Must run before bindListener and before any response, both of which call methods on this
    	// field.
    	expandableListView = mPullRefreshListView.getRefreshableView(); //得到ExpandableListView
    }

    private void bindListener() {
    	left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
        //分享
        right1_tv.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		
        	}
        });
        
        // Returning true consumes group taps, so groups cannot be collapsed or expanded by tapping
        // and stay as listener's expandGroup calls left them.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {// 给ExpandableListView绑定OnGroupClickListener监听事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Pull direction picks the handler in refreshListener2.
        mPullRefreshListView.setOnRefreshListener(refreshListener2);
        // Child taps are consumed with no action.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        
    }

    @Override
    public void onResume() {
		super.onResume();
		 // Reports an app action on every resume, with the server and device tokens passed through
		 // removeNull, the current timestamp, system version, device model and network type;
		 // SystemConfig.listener receives the reply.
		 RepositoryService.systemService.postAppAction(
	               StringUtil.removeNull(MyApplication.getTokenServer()),
	               StringUtil.removeNull(MyApplication.deviceToken),
	               1, 1, "003",  DateUtil.getDateSSSToString(), MyApplication.sys_version, 
	               Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
	}
    
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

   
    private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(MyFootListActivity.this,platform + " 分享成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(MyFootListActivity.this,platform + " 分享失败", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(MyFootListActivity.this,platform + " 分享取消", Toast.LENGTH_SHORT).show();

		}
	};
    
}
