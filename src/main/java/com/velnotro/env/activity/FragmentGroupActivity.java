/*
 * Shows a scenic or city detail page, held in the FragmentGroup fragment, under a header bar and
 * inside a pull-to-refresh scroll view. onCreate binds the views, sets up the header, reads
 * scenicId, pageCd and isCity from the intent, and requests the page-part configuration. listener
 * passes the parsed parts to the fragment and keeps the PART_SCENIC_HEADER entry in psh. psh is
 * shared state: the collect button, the share response and the scroll handler read its name or
 * isCollect flag, and the collect responses write the flag. Scrolling fades in the header
 * background and swaps its icons.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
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
import com.velnotro.env.config.UMConfig;
import com.velnotro.env.fragment.FragmentGroup;
import com.velnotro.env.moduls.bean.PART_SCENIC_HEADER;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

import java.util.List;

public class FragmentGroupActivity extends BaseFragmentActivity implements PullToRefreshLayout.OnRefreshListener {
	@Bind(R.id.center_tv)
	TextView center_tv;
	@Bind(R.id.right_tv)
	TextView right_tv;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.right1_tv)
	TextView right1_tv;
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;

	FragmentManager fm;
	FragmentGroup fragmentGroup;
	/**
	 * Set in initData from the intent extras after StringUtil.removeNull, then used by the page,
	 * collect and share requests.
	 */
	private String scenicId = "";
	private String pageCd = "";
	/**
	 * When the intent marks a city, initData hides the collect and share buttons.
	 */
	boolean isCity=false;
	
	public List<PagePartData> ppbList;
	/**
	 * Starts as a new object so the click and scroll handlers can read it before the page response
	 * arrives. listener replaces it, and the collect responses update its isCollect flag.
	 */
	private PART_SCENIC_HEADER psh=new PART_SCENIC_HEADER();
	/**
	 * Hides the progress dialog, parses the page result into ppbList and gives the whole list to
	 * the fragment. It then scans for PART_SCENIC_HEADER entries; if there are several, the last
	 * one parsed stays in psh, and its isCollect picks the collect icon. A null list leaves the
	 * fragment and psh untouched.
	 */
	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			MyApplication.hideProgressDialog();
			ppbList = JSON.parseArray(FastJsonUtil.getPageResult(response,FragmentGroupActivity.this),PagePartData.class);
			if (ppbList != null) {
				fragmentGroup.setData(ppbList);
				for (int i=0;i<ppbList.size();i++) {
					PagePartData ppd=ppbList.get(i);
					if(ppd.getPartCd().equals("PART_SCENIC_HEADER")){
						psh=JSON.parseObject(ppd.getResult(),PART_SCENIC_HEADER.class);
						if(psh.getIsCollect()==1){
							right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
						}else{
							right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy);
						}
					}
				}
			}
		}
	};
	
	/**
	 * Runs when a collect request succeeds. It sets isCollect to 1, so the next tap on right_tv
	 * sends cancelCollect instead.
	 */
	private Response.Listener<String> sclistener=new Response.Listener<String>() {
		
		@Override
		public void onResponse(String response) {
			right_tv.setBackgroundResource(R.drawable.ty_xy_yjrxy);
			psh.setIsCollect(1);
			Toast.makeText(FragmentGroupActivity.this, "加入心愿", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Runs when cancelCollect succeeds. It sets isCollect to 0 and uses the _hs drawable variant,
	 * not the one set in initView.
	 */
	private Response.Listener<String> csclistener=new Response.Listener<String>() {
		
		@Override
		public void onResponse(String response) {
			right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy_hs);
			psh.setIsCollect(0);
			Toast.makeText(FragmentGroupActivity.this, "移除心愿", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Builds the share panel from the returned share URL plus the header's name and image. The
	 * share text is UMConfig.jdNameShare with "*" replaced by the name. Any exception raised while
	 * building it is caught, and no panel opens.
	 */
	private Response.Listener<String> shearelistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			ShareBean sb=JSON.parseObject(FastJsonUtil.getResult(response,
					FragmentGroupActivity.this), ShareBean.class);
			try {
				new ShareAction(FragmentGroupActivity.this).setDisplayList(UMConfig.displaylist)
						.withText(UMConfig.jdNameShare.replace("*", StringUtil.removeNull(psh.getName())))
						.withTitle(StringUtil.removeNull(psh.getName()))
						.withTargetUrl(sb.getShareUrl())
						.withMedia(new UMImage(FragmentGroupActivity.this, StringUtil.removeNull(psh.getImgUrl())))
						.setListenerList(umShareListener).open();

			} catch (Exception e) {

			}
		}
	};
	/**
	 * Reports each share outcome in a toast that begins with the platform.
	 */
	private UMShareListener umShareListener=new UMShareListener() {
		
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(FragmentGroupActivity.this, platform + " 分享成功", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(FragmentGroupActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();	
		}
		
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(FragmentGroupActivity.this, platform + " 分享取消", Toast.LENGTH_SHORT).show();		
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_group);
		ButterKnife.bind(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		fm = getSupportFragmentManager();
		initView();
		initData();
		bindListener();
	}

	private void initView() {

		// mutate gives head_ly's background its own state, so the alpha changes here and in the
		// scroll handler do not affect other views that share that drawable. Alpha 0 starts the
		// header fully transparent.
		head_ly.getBackground().mutate().setAlpha(0);
		left_tv.setBackgroundResource(R.drawable.ty_fh);
		right_tv.setBackgroundResource(R.drawable.ty_xy_jrxy);
		right1_tv.setVisibility(View.VISIBLE);
		right1_tv.setBackgroundResource(R.drawable.ty_fx_bs);
		// The header is hidden while the layout reports isShow true and shown again when it
		// reports false.
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			
			@Override
			public void isShow(boolean isShow) {
				if(isShow){
					head_ly.setVisibility(View.GONE);
				}else{
					head_ly.setVisibility(View.VISIBLE);
				}
			}
		});
		// initData calls into this fragment, so initView must run before initData.
		fragmentGroup = (FragmentGroup) fm.findFragmentById(R.id.id_fragment_group);
	}

	private void initData() {
		Intent intent = getIntent();
		scenicId=StringUtil.removeNull(intent.getStringExtra("scenicId"));
		pageCd = StringUtil.removeNull(intent.getStringExtra("pageCd"));
		fragmentGroup.setScenicId(scenicId);
		fragmentGroup.setPageCd(pageCd);
		isCity=getIntent().getBooleanExtra("isCity", false);
		if(isCity){
			right_tv.setVisibility(View.GONE);
			right1_tv.setVisibility(View.GONE);
		}
		MyApplication.showProgressDialog(FragmentGroupActivity.this);
		// The location comes from MyApplication.lng and lat. The response goes to listener, which
		// also hides the dialog shown just above.
		RepositoryService.pagepartService.getPagePartConfig(MyApplication.getTokenServer(), MyApplication.deviceToken, StringUtil.removeNull(pageCd),
				StringUtil.removeNull(scenicId), MyApplication.lng, MyApplication.lat, 1, 20, listener);
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		right_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no logged-in user, a tap opens PersonAccountsActivity; otherwise
				// psh.getIsCollect chooses between cancelCollect and collect. The flag changes
				// only when the response listener runs, so a second tap before then sends the same
				// request again.
				if(MyApplication.user==null){
					Intent intent=new Intent(FragmentGroupActivity.this,PersonAccountsActivity.class);
					startActivity(intent);
				}else{
					if(psh.getIsCollect()==1){
						RepositoryService.systemService.cancelCollect(MyApplication.getTokenServer(), scenicId, 1, csclistener);
					}else{
						RepositoryService.systemService.collect(MyApplication.getTokenServer(), scenicId, 1, sclistener);
					}
					
				}
				
			}
		});
		right1_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// Only the request is sent here; shearelistener opens the share panel once the
					// URL returns. The catch covers exceptions thrown while sending.
					RepositoryService.systemService.getShareUrl(MyApplication.getTokenServer(),"MDDXQ" ,scenicId,
							shearelistener);

				} catch (Exception e) {
					Toast.makeText(FragmentGroupActivity.this, "无法分享！",Toast.LENGTH_SHORT).show();
				}
			}
		});

		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {

			@SuppressLint("UseValueOf")
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
				// Skipped until head_ly has a height, because that height is the divisor below.
				if (head_ly != null && head_ly.getHeight() > 0) {
					int lHeight = head_ly.getHeight();
					if (t < lHeight) {
						// Alpha rises linearly with the scroll offset toward 200. With a 100 px
						// header, t = 50 gives 50/100*200 = 100. The transparent-header icons and
						// the empty title come back only at progress 0.
						int progress = (int) (new Float(t) / new Float(lHeight)
								* 200);
						head_ly.getBackground().mutate().setAlpha(progress);
						if (progress == 0) {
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
						center_tv.setTextColor(getResources().getColor(
								R.color.word6_color));
						center_tv.setText(StringUtil.removeNull(psh.getName()));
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
		});
	}

	/**
	 * Nothing is reloaded. After 2000 ms, both the refresh and the load-more indicators are ended
	 * with state 0.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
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
		// Stores the passed layout in the field, then behaves like onRefresh.
		this.pullToRefreshLayout=pullToRefreshLayout;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

}
