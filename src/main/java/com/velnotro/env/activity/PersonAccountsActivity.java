/*
 * Hosts a two-page pager with a login page and a register page, switched by tapping tv_login or
 * tv_regist or by swiping. Each page change restyles the two tabs and slides the lyss indicator by
 * half the screen width, using an offset computed once in initView. A "currentItem" extra of 1
 * opens on the register page with the indicator already moved. Activity results are forwarded to
 * MyApplication.mShareAPI.
 */
package com.velnotro.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.fragment.LoginFragment;
import com.velnotro.env.fragment.RegistFragment;
import com.velnotro.env.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonAccountsActivity extends BaseFragmentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
	
  @Bind(R.id.back_tv)   TextView                    back_tv;
  @Bind(R.id.vp_person) ViewPager                   viewPager;
  @Bind(R.id.photo_icon)CircleImageView photo_icon;
  @Bind(R.id.view_login)ImageView                    view_login;
  @Bind(R.id.tv_login)  TextView                    tv_login;
  @Bind(R.id.img1)  ImageView                    img1;
  @Bind(R.id.view_regist)ImageView                   view_regist;
  @Bind(R.id.tv_regist) TextView                    tv_regist;
  private int currentIndex;
  @Bind(R.id.lyss)LinearLayout   lyss;
  @Bind(R.id.scalely)LinearLayout  scalely;
  private int offset = 0;//动画图片偏移量
  Animation animation;
  private List<Fragment> fragments;
  int currentItem=0;
  /**
   * This static field is set in onCreate to the most recently created instance.
   */
  public static PersonAccountsActivity personacc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accounts);
		ButterKnife.bind(this);
		personacc=this;
		initView();
		initSlide();
	}
	@Override
	protected void onStart() {		
		super.onStart();		
	}
	private void initSlide(){
		tv_login.setOnClickListener(this);
		tv_regist.setOnClickListener(this);
    	viewPager.setOnPageChangeListener(this);
		back_tv.setOnClickListener(this);
	}
  private void initView(){
	  // Only 1 is treated specially; any other value, including the default 0, leaves the pager on
	  // the login page.
	  currentItem=getIntent().getIntExtra("currentItem", 0);
	  MyAdapter adapter=new MyAdapter(getSupportFragmentManager());
	  viewPager.setAdapter(adapter);
	  tv_regist.setTextColor(getResources().getColor(R.color.white));
	  tv_regist.setAlpha((float) 0.9);
	  tv_regist.getPaint().setFakeBoldText(true);//加粗
	  tv_login.getPaint().setFakeBoldText(true);//加粗
	  AnimationUtil.scap(PersonAccountsActivity.this, img1);
	  DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      int screenW = dm.widthPixels;// 获取屏幕宽度
      // On a 1080-pixel-wide screen the offset is 540, which is how far the indicator travels
      // between pages.
      offset =screenW/2;
      if(currentItem==1){
    	  viewPager.setCurrentItem(1);
    	  tv_regist.setTextColor(getResources().getColor(R.color.white));
    	  tv_regist.setAlpha(1);
    	  tv_login.setTextColor(getResources().getColor(R.color.white));
    	  tv_login.setAlpha((float) 0.9);
		        // A zero duration with fillAfter snaps the indicator to the register position with
		        // no visible slide.
		        animation = new TranslateAnimation(0, offset, 0, 0);
		        animation.setDuration(0);
		        animation.setFillAfter(true);
                lyss.startAnimation(animation);
		}
  }
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.tv_login:
			// Selecting a different page also fires onPageSelected, which restyles the tabs and
			// animates the indicator. Tapping the current tab only runs the styling here.
			viewPager.setCurrentItem(0);
			tv_login.setTextColor(getResources().getColor(R.color.white));
			tv_login.setAlpha(1);
			tv_regist.setTextColor(getResources().getColor(R.color.white));
			tv_regist.setAlpha((float) 0.7);
			break;
		case R.id.tv_regist:
			viewPager.setCurrentItem(1);
			tv_regist.setTextColor(getResources().getColor(R.color.white));
			tv_regist.setAlpha(1);
			tv_login.setTextColor(getResources().getColor(R.color.white));
			tv_login.setAlpha((float) 0.9);
			break;
		case R.id.back_tv:
			finish();
			break;
			default:
				break;
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// currentIndex equals position before the switch, so page 0 always builds a slide from
		// offset to 0, and page 1 a slide from 0 to offset. For example, with an offset of 540,
		// page 1 moves lyss from 0 to 540 over 500 ms.
		currentIndex=position;
		switch (position) {
		case 0:			
			if(currentIndex==0){
				animation = new TranslateAnimation(offset, 0, 0, 0);
			}else if(currentIndex==1){
				animation = new TranslateAnimation(0, offset, 0, 0);
			}
			tv_regist.setTextColor(getResources().getColor(R.color.white));
			tv_regist.setAlpha((float) 0.9);
			tv_login.setTextColor(getResources().getColor(R.color.white));
			tv_login.setAlpha(1);
			break;
		case 1:			
			if(currentIndex==0){
				animation = new TranslateAnimation(offset, 0, 0, 0);
			}else if(currentIndex==1){
				animation = new TranslateAnimation(0, offset, 0, 0);
			}
			tv_regist.setTextColor(getResources().getColor(R.color.white));
			tv_regist.setAlpha(1);
			tv_login.setTextColor(getResources().getColor(R.color.white));
			tv_login.setAlpha((float) 0.9);
				break;
		}
		viewPager.setCurrentItem(currentIndex);
		   animation.setDuration(500);
           // fillAfter keeps the indicator at its end position once the 500 ms run finishes.
           animation.setFillAfter(true);
           lyss.startAnimation(animation);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public class MyAdapter extends FragmentPagerAdapter{

		/**
		 * Each adapter constructed replaces the activity's fragments list with a new login and
		 * register fragment pair. getItem returns these same instances, and getCount is 2.
		 */
		public MyAdapter(FragmentManager fm) {
			super(fm);
			fragments=new ArrayList<Fragment>();
			fragments.add(new LoginFragment());
			fragments.add(new RegistFragment());
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result on to MyApplication.mShareAPI after the default handling.
		MyApplication.mShareAPI.onActivityResult(requestCode, resultCode, data);
	}
}
