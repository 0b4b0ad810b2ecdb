/*
 * Shows a destination's detail page assembled from server-supplied page parts. onCreate fetches
 * the "PAGE_DESTINATION_DETAIL" parts. The first reply is handed to ModuleManager, which fills
 * desc_module_fl with module fragments, and its scenic header is kept in psh. psh then drives the
 * wish-list toggle icon and the share text, title and image. Scrolling fades the header bar in and
 * swaps its icons. Leaving through the back arrow or the back key posts an audio stop event,
 * clears fragments and views, then finishes. The activity is registered with EventBus between
 * onCreate and onDestroy, so an SJImageEvent reporting an upload fetches the parts again.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.bean.ShareBean;
import com.velnotro.env.config.SystemConfig;
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.events.AudioEvent;
import com.velnotro.env.events.SJImageEvent;
import com.velnotro.env.moduls.bean.PART_SCENIC_HEADER;
import com.velnotro.env.moduls.bean.PagePartBean;
import com.velnotro.env.moduls.manage.ModuleManager;
import com.velnotro.env.moduls.util.ModuleUtil;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.DateUtil;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DestinationDetailsActivity extends BaseFragmentActivity implements PullToRefreshLayout.OnRefreshListener{
	@Bind(R.id.refresh_view)PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.right_tv)TextView right_tv;
	@Bind(R.id.left_tv)TextView left_tv;
	@Bind(R.id.head_ly)LinearLayout head_ly;
	@Bind(R.id.center_tv)TextView center_tv;
	@Bind(R.id.listview_placemore) PullableScrollView scrollview;
	@Bind(R.id.right1_tv)TextView right1_tv;
	@Bind(R.id.desc_module_fl)LinearLayout desc_module_fl;
	
	FragmentManager manager;
	/**
	 * Title shown in the header once the header bar is fully scrolled past.
	 */
	private String scenicName="";
	private String scenicId = "";
	/**
	 * Left empty in this class, so requests carry an empty tour id.
	 */
	private String tourid = "";
	private int pageNo = 1;
	private int pageSize =10;
	/**
	 * Starts as an empty header so the collect check and the share builder have an object before
	 * the first reply arrives. It is replaced only by a non-null parsed header.
	 */
	private PART_SCENIC_HEADER psh=new PART_SCENIC_HEADER();
	boolean isCity=false;
	boolean isUpload=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_destination_details);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		pullToRefreshLayout.isSlideDown=false;
		pullToRefreshLayout.isSlideUp=false;
		EventBus.getDefault().register(this);
		initView();
		initData();
		bindListener();
	}
	
	private void initView(){
		// mutate() gives this view its own drawable state, so the alpha of 0 here and the fades
		// later stay on this header. The bar starts fully transparent over the content.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh);
		right1_tv.setVisibility(View.VISIBLE);
		right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
		// Hides the header bar while the pull-to-refresh layout reports its indicator as shown,
		// and restores it otherwise.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean isShow) {
				//展示的时候隐藏,显示的时候展示
				if(isShow){
					head_ly.setVisibility(View.GONE);
				}else{
					head_ly.setVisibility(View.VISIBLE);
				}
				
			}
		});
		isCity=getIntent().getBooleanExtra("isCity", false);
		// City pages drop both the wish-list button and the share button.
		if(isCity){
			right_tv.setVisibility(View.GONE);
			right1_tv.setVisibility(View.GONE);
		}
		manager=getSupportFragmentManager();
		scenicId = StringUtil.removeNull(getIntent().getStringExtra("scenicId"));
		// The scenic id is also stored application-wide in MyApplication.scenicId, alongside the
		// local field.
		MyApplication.scenicId=scenicId;
		scenicName=StringUtil.removeNull(getIntent().getStringExtra("scenicName"));
	}
	
	public void initData() {
		MyApplication.showProgressDialog(DestinationDetailsActivity.this);
		// Requests page 1 with a page size of 10 for this scenic id, sending the device token and
		// the stored longitude and latitude.
		RepositoryService.pagepartService.getPagePartDatas(MyApplication.getTokenServer(), MyApplication.deviceToken,"PAGE_DESTINATION_DETAIL", scenicId, tourid, MyApplication.lng, MyApplication.lat, pageNo, pageSize, "" ,listener);
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cfinish();
			}
		});
		
		center_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("A====manager.getFragments()========"+manager.getFragments().size());
				System.out.println("A===desc_module_fl.getChildCount()=========="+desc_module_fl.getChildCount()+"====");
			}
		});
		
		right_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a logged-in user the account screen opens instead. With one,
				// psh.getIsCollect() == 1 means the place is already collected, so the tap
				// cancels; any other value collects it.
				if(MyApplication.user==null){
					Intent intent= new Intent(DestinationDetailsActivity.this, PersonAccountsActivity.class); 
					startActivity(intent);
				}else{
					if(psh.getIsCollect()==1){
						RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), scenicId, 1, csclistener);
					}else{
						RepositoryService.systemService.collect(MyApplication.getTokenServer(),scenicId,1, sclistener);
					}
				}
			}
		});
			
			
		
		right1_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(), "MDDXQ", scenicId, shearelistener);
				}catch (Exception e) {
					Toast.makeText(DestinationDetailsActivity.this, "无法分享！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
			@SuppressLint("UseValueOf")
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				if(head_ly!=null){
					if(head_ly.getHeight()>0){
						int lHeight = head_ly.getHeight();
						if (t < lHeight) {
							// Alpha scales from 0 to 200 across the header's height. For example,
							// with a height of 150, an offset of 75 gives (75/150)*200 = 100.
							// Icons reset to their light set only when the result is exactly 0,
							// meaning the top of the page.
							int progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
							head_ly.getBackground().mutate().setAlpha(progress);
							if(progress==0){
								left_tv.setBackgroundResource(R.drawable.ty_fh);
								center_tv.setText("");
								right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
								if(psh.getIsCollect()==1){
									right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
								}else{
									right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy);
								}
							}
						} else {
							
							center_tv.setTextColor(getResources().getColor(R.color.word6_color));
							center_tv.setText(scenicName); 
							left_tv.setBackgroundResource(R.drawable.ty_fh2);
							head_ly.getBackground().mutate().setAlpha(250);
							right1_tv.setBackgroundResource(R.drawable.ty_fx_hs);
							if(psh.getIsCollect()==1){
								right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
							}else{
								right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy_hs);
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * Runs on any reply without reading it: marks the place collected, both on the icon and in
	 * psh.
	 */
	private Response.Listener<String> sclistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
			psh.setIsCollect(1);
			Toast.makeText(DestinationDetailsActivity.this, "加入心愿", Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Mirrors sclistener: marks the place uncollected with the dark-set icon on any reply.
	 */
	private Response.Listener<String> csclistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy_hs);
			psh.setIsCollect(0);
			Toast.makeText(DestinationDetailsActivity.this, "移除心愿", Toast.LENGTH_SHORT).show();
		}
	};
	
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			List<PagePartBean> ppbList = JSON.parseArray(FastJsonUtil.getPageResult(response, DestinationDetailsActivity.this), PagePartBean.class);
			// Module fragments and the header are applied from the first reply only, because flag
			// is cleared here. A later fetch, such as the one after an upload event, only hides
			// the progress dialog. A null manager, which cfinish sets, also skips this block, so
			// replies arriving after leaving add nothing.
			if (flag && manager != null) {
				ModuleManager.setPagePartBean(ppbList, DestinationDetailsActivity.this.manager, R.id.desc_module_fl,"PAGE_DESTINATION_DETAIL");
				flag = false;
				String str = ModuleUtil.getModuleDataJson(ppbList, "PART_SCENIC_HEADER");
				PART_SCENIC_HEADER header = JSON.parseObject(str, PART_SCENIC_HEADER.class);
				if(header!=null){
					psh = header;
					if(psh.getIsCollect()==1){
						right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
					}else{
						right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy);
					}
				}
			}
		} 
	};
	
	/**
	 * True until the first page-part reply has been applied to the layout.
	 */
	private boolean flag = true;
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			ShareBean sb=JSON.parseObject(FastJsonUtil.getResult(response, DestinationDetailsActivity.this), ShareBean.class);
			try{
				// The share text is the UMConfig.jdNameShare template with "*" replaced by the
				// place name. Title and image come from psh, and the target link comes from the
				// server reply.
				new ShareAction(DestinationDetailsActivity.this).setDisplayList(UMConfig.displaylist).withText(UMConfig.jdNameShare.replace("*",StringUtil.removeNull(psh.getName())))
				.withTitle(StringUtil.removeNull(psh.getName())).withTargetUrl(sb.getShareUrl()).withMedia(new UMImage(DestinationDetailsActivity.this,StringUtil.removeNull(psh.getImgUrl()))).setListenerList(umShareListener).open();
			}catch (Exception e) {
				
			}
		}
	};
	
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(DestinationDetailsActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(DestinationDetailsActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(DestinationDetailsActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Keeps the layout passed in as the field before scheduling the same 2000 ms finish as
		// onRefresh.
		this.pullToRefreshLayout=pullToRefreshLayout;
		// 加载操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// 千万别忘了告诉控件加载完毕了哦！
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Only a first back press (repeat count 0) is handled, through cfinish. The method
		 // returns false for every key.
		 if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 cfinish();
		 }
		return false;
	}
	
	/**
	 * Shared exit path for the back arrow and the back key. The stop event goes out first, so
	 * audio subscribers stop before the screen finishes. Clearing the fragment list and nulling
	 * manager makes later page-part replies skip the layout block. Any exception during cleanup is
	 * printed, and finish() still runs.
	 */
	private void cfinish(){
    	System.out.println("-----cfinish--------");
		AudioEvent ae=new AudioEvent();
		ae.setStop(true);
		EventBus.getDefault().post(ae);
		try {
			if(manager!=null){
				manager.getFragments().clear();
				manager=null;
			}
			if(desc_module_fl!=null){
				desc_module_fl.removeAllViews();
			}
		} catch (Exception e) {
			System.out.println("========清空Fragment异常======");
			e.printStackTrace();
		}
		finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this); 
	}
	
	/**
	 * Only an event reporting an upload records the flag and fetches the page parts again.
	 */
	public void onEventMainThread(SJImageEvent event){
		if(event.isUpload()){
			isUpload=event.isUpload();
			initData();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports an app action to the server each time the screen resumes. It sends the token,
		// device token, fixed action codes, a timestamp, the app version, the device model and the
		// network type, with the reply going to SystemConfig.listener.
		RepositoryService.systemService.postAppAction(StringUtil.removeNull(MyApplication.getTokenServer()), StringUtil.removeNull(MyApplication.deviceToken), 1, 1, "008",  DateUtil.getDateSSSToString(),  MyApplication.sys_version, Build.MODEL, MyApplication.network_Type, SystemConfig.listener);
	}

}
