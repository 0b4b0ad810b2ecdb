/*
 * Pages through three full-screen guide images and lets the user leave only from the last one. A
 * page-change listener keeps the enter button hidden until the last index is selected. enter()
 * then either just closes the guide, when it was opened from the about screen, or writes the
 * first-run flag and passes the splash screen's city extras on to the main screen. The pager
 * adapter builds a new ImageView for each page the pager asks for and removes it when that page is
 * dropped.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

/**
 * Guide pages shown on the first run (from the splash screen) and from the about screen
 * ("module" = "about"). On the last page the enter button records in the "velnotro" preferences
 * that the first run is over and opens the main screen with the city the splash screen found;
 * from the about screen it only closes the guide.
 */
public class GuideActivity extends BaseActivity {

	/**
	 * Guide images in display order; the array's length sets the page count and decides which
	 * index counts as last.
	 */
	private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2,
			R.drawable.guide_page_3};

	ViewPager guide_viewpager;
	Button guide_enter_btn;
	String module = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		guide_viewpager = (ViewPager) findViewById(R.id.guide_viewpager);
		guide_enter_btn = (Button) findViewById(R.id.guide_enter_btn);
		module = getIntent().getStringExtra("module");
		// A missing extra becomes "" so the equals check in enter() never runs on null.
		if (module == null) {
			module = "";
		}

		guide_viewpager.setAdapter(new GuidePagerAdapter(this));
		guide_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// With three pages only position 2 shows the button, and swiping back to 0 or 1
				// hides it again.
				guide_enter_btn.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The listener does not fire for the first page shown, so the button is hidden here
		// directly.
		guide_enter_btn.setVisibility(View.GONE);
		guide_enter_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enter();
			}
		});
	}

	private void enter() {
		// When opened from the about screen, the first-run flag is left as it is and no main
		// screen is started.
		if (module.equals("about")) {
			finish();
			return;
		}
		SharedPreferences sharedPreferences = getSharedPreferences("velnotro", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isFirstRun", false);
		// commit writes synchronously, so the flag is stored before the main screen opens.
		editor.commit();
		Intent intent = new Intent(GuideActivity.this, MainActivity.class);
		// The extras are copied as received, so if the splash screen sent none they arrive as
		// null.
		intent.putExtra("currentCityId", getIntent().getStringExtra("currentCityId"));
		intent.putExtra("currentCity", getIntent().getStringExtra("currentCity"));
		startActivity(intent);
		finish();
	}

	class GuidePagerAdapter extends PagerAdapter {
		private Context mContext;

		public GuidePagerAdapter(Context context) {
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return PAGES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own ImageView, so an identity check is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(PAGES[position]);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
