/*
 * Hosts a ViewPager with the XCFragment page and, unless the "show" extra is true, a second
 * YJFragment page. title_tv1 and title_tv2 act as tabs. Tapping one jumps the pager to page 0 or
 * 1, and each page change recolors the labels so the selected one uses main_color. When show is
 * true, only one page exists and title_tv2 is hidden, so page 1 can never be reached. left_tv
 * closes the activity.
 */
package com.velnotro.env.activity.sp6;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.adapter.GuideFragmentAdapter;
import com.velnotro.env.fragment.sp6.XCFragment;
import com.velnotro.env.fragment.sp6.YJFragment;

import java.util.ArrayList;
import java.util.List;

public class TravelOrNotesListActivity extends FragmentActivity {
	@Bind(R.id.title_tv1)
	TextView title_tv1;
	@Bind(R.id.left_tv)
	TextView left_tv;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.title_tv2)
	TextView title_tv2;
	FragmentManager fragmentManager;
	List<Fragment> fragments;
	GuideFragmentAdapter adapter;
	/**
	 * Both fragments are created with the activity, even when yjf is never added to the list.
	 */
	XCFragment xcf = new XCFragment();
	YJFragment yjf = new YJFragment();
	boolean show = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_m_fd);

		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {

		// Defaults to false when the extra is missing, which gives the two-page layout.
		show = getIntent().getBooleanExtra("show", false);

		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		title_tv1.setText("行程");
		title_tv2.setText("游记");
		fragmentManager = getSupportFragmentManager();
		fragments = new ArrayList<>();
		fragments.add(xcf);
		// The list size decides the page count: one page when show is true, two otherwise.
		if (show) {
			title_tv2.setVisibility(View.GONE);
		} else {
			fragments.add(yjf);
		}
		adapter = new GuideFragmentAdapter(fragmentManager, fragments);
		viewpager.setAdapter(adapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// Any position other than 0 and 1 matches no case and leaves the colors unchanged;
				// with a single page, only 0 is ever selected.
				switch (position) {
				case 0:
					title_tv1.setTextColor(getResources().getColor(R.color.main_color));
					title_tv2.setTextColor(getResources().getColor(R.color.word_bt));
					break;
				case 1:
					title_tv1.setTextColor(getResources().getColor(R.color.word_bt));
					title_tv2.setTextColor(getResources().getColor(R.color.main_color));
					break;
				}
			}
		});
		title_tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passing false switches pages immediately, without the smooth-scroll animation.
				viewpager.setCurrentItem(0, false);
			}
		});
		title_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewpager.setCurrentItem(1, false);
			}
		});
	}

	private void initData() {
	}

	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
