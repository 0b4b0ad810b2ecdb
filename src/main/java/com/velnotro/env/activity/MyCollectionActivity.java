/*
 * Shows five collection list fragments in one ViewPager and keeps a row of five tab views in step
 * with it. A tab click jumps the pager to its index, and the pager's page-selected callback then
 * marks that tab, so both paths end in selectTab.
 */
package com.velnotro.env.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velnotro.env.R;
import com.velnotro.env.adapter.GuideFragmentAdapter;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.fragment.CGCollectFragment;
import com.velnotro.env.fragment.JDCollectFragment;
import com.velnotro.env.fragment.MSCollectFragment;
import com.velnotro.env.fragment.XCCollectFragment;
import com.velnotro.env.fragment.YJCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the five collection lists (scenic spots, trips, travel notes, food, restaurants) as
 * pages of one ViewPager; the title row acts as the tabs.
 */
public class MyCollectionActivity extends BaseFragmentActivity {

	TextView left_tv;
	TextView center_tv;
	ViewPager viewpager;
	/**
	 * Indexed like the pages: tab i stands for page i, so the two orders must always be changed
	 * together.
	 */
	TextView[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		left_tv = (TextView) findViewById(R.id.left_tv);
		center_tv = (TextView) findViewById(R.id.center_tv);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		tabs = new TextView[]{(TextView) findViewById(R.id.jd_tab), (TextView) findViewById(R.id.xc_tab),
				(TextView) findViewById(R.id.yj_tab), (TextView) findViewById(R.id.ms_tab),
				(TextView) findViewById(R.id.cg_tab)};
		center_tv.setText("我的收藏");

		// Page order matches the tab order above.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new JDCollectFragment());
		fragments.add(new XCCollectFragment());
		fragments.add(new YJCollectFragment());
		fragments.add(new MSCollectFragment());
		fragments.add(new CGCollectFragment());
		viewpager.setAdapter(new GuideFragmentAdapter(getSupportFragmentManager(), fragments));
		// A limit of five, which is at least one less than the page count, keeps every collection
		// fragment alive while the user swipes, so a list is not rebuilt when the user returns to
		// it.
		viewpager.setOffscreenPageLimit(fragments.size());
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		for (int i = 0; i < tabs.length; i++) {
			final int page = i;
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passing false switches pages without the slide animation; onPageSelected
					// then updates the tab marks.
					viewpager.setCurrentItem(page, false);
				}
			});
		}
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The pager reports no selection for its first page, so tab 0 is marked here.
		selectTab(0);
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			// Exactly one tab ends up selected, and a position outside 0 to 4 clears them all.
			tabs[i].setSelected(i == position);
		}
	}
}
