/*
 * Shows a user's profile page: nickname, level label, avatar and four tabbed fragment pages in a
 * ViewPager. onCreate sets the layout, binds the annotated fields with ButterKnife, then runs
 * initView, initData and bindListener in order. initView decides whose profile is shown and sets
 * openId. initData then sends a request for that openId and fills the level label and avatar when
 * the response arrives.
 */
package com.velnotro.env.activity.sp6;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.MyAlbum1;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.fragment.sp6.AlbumFragment;
import com.velnotro.env.fragment.sp6.PMLdFragment;
import com.velnotro.env.fragment.sp6.PMTripFragment;
import com.velnotro.env.fragment.sp6.TravelsFragment;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.StringUtil;

/**
 * 个人主页
 * 相册  游记  行程  领地
 */
public class PersonalHomePageActivity extends FragmentActivity{
	
	@Bind(R.id.photo_icon)
	CircleImageView photo_icon;
	@Bind(R.id.nickname_tv)
	TextView nickname_tv;
	@Bind(R.id.levelname_tv)
	TextView levelname_tv;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.back_tv)
	TextView back_tv;
	
	
	Context context;
	/**
	 * These start as empty strings, so with no "from" extra and no logged-in user the nickname
	 * shows blank and the request is sent with an empty openId.
	 */
	String username="";
	String picurl="";
	String userlvname="";
	String openId="";
	String from="";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		// Must follow setContentView, because binding looks views up in the layout it inflated.
		ButterKnife.bind(this);
		context = this;
		initView();
		// Runs after initView because the request uses the openId that initView sets.
		initData();
		bindListener();
	}

	private void bindListener() {
		back_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	private void initView() {
		
		// An empty "from" extra means the logged-in user's own page. Any other value takes
		// username and openId from the intent's extras instead.
		if(StringUtil.removeNull(getIntent().getStringExtra("from")).equals("")){
			if(MyApplication.user!=null){//当前登录人昵称
				username=StringUtil.removeNull(MyApplication.user.getNickName());
				openId=StringUtil.removeNull(MyApplication.user.getOpen_id());
			}
		}else{
			username=StringUtil.removeNull(getIntent().getStringExtra("username"));
			openId=StringUtil.removeNull(getIntent().getStringExtra("openId"));
		}
		
		nickname_tv.setText(username);
		
		ViewGroup tab = (ViewGroup) findViewById(R.id.tab);//获得包含indicator的layout
		// Inflated with attachToRoot false and then added by hand, so the indicator gets the tab
		// container's layout params before it is attached.
		tab.addView(LayoutInflater.from(this).inflate(R.layout.demo_smart_indicator, tab, false));
		SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
		
		FragmentPagerItems pages = new FragmentPagerItems(this);
		pages.add(FragmentPagerItem.of("相册", AlbumFragment.class));
		pages.add(FragmentPagerItem.of("游记", TravelsFragment.class));
		pages.add(FragmentPagerItem.of("行程", PMTripFragment.class));
		pages.add(FragmentPagerItem.of("领地", PMLdFragment.class));
		FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages);
		
		viewpager.setAdapter(adapter);
		// A limit of 4 exceeds the three neighbours of any page among four, so every tab's
		// fragment stays loaded while switching.
		viewpager.setOffscreenPageLimit(4);//预加载
		viewPagerTab.setViewPager(viewpager);
		
		//做个透明
		levelname_tv.getBackground().mutate().setAlpha(140);
		
	}

	private void initData() {
		
		// Only levelName and portrait from the parsed MyAlbum1 are used here. The callback updates
		// views directly, since Volley delivers responses on the main thread.
		RepositoryService.scenicService.findUserSceneryImages(MyApplication.getTokenServer(),openId,0,1,1,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				
				// When parsing yields null, the level label and avatar are left unchanged.
				MyAlbum1 mab1=JSON.parseObject(FastJsonUtil.getResult(response, PersonalHomePageActivity.this), MyAlbum1.class);
				if(mab1!=null){
					
					levelname_tv.setText(StringUtil.removeNull(mab1.levelName));
					
					try {
						// A failing image load shows the user_head drawable. Exceptions, such as
						// Picasso rejecting an empty path, are swallowed, so the avatar keeps its
						// layout image.
						Picasso.with(context).load(StringUtil.removeNull(mab1.portrait)).error(R.drawable.user_head).into(photo_icon);
					} catch (Exception e) {
						
					}
				}
				
			}
		});
		
	}
	
}
