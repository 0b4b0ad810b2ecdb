/*
 * Chooser screen with four tap targets: close only finishes, and the search area, jd_tv and xy_tv
 * open SearchScenicActivity, SelectScenicActivity and SelectWishActivity respectively before
 * finishing this screen.
 */
package com.velnotro.env.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

public class SelectPoiActivity extends BaseActivity {

	@Bind(R.id.search_rl)
	RelativeLayout search_rl;
	@Bind(R.id.xy_tv)
	TextView xy_tv;
	@Bind(R.id.close_iv)
	ImageView close_iv;
	@Bind(R.id.jd_tv)
	TextView jd_tv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_plan_trip_select_poi);
		// Binding must come after setContentView because it looks the views up in the inflated
		// layout, and bindListener would hit null fields if it ran first.
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {

	}

	private void initData() {

	}

	private void bindListener() {
		close_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SelectPoiActivity.this.finish();
			}
		});
		search_rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Calling finish right after startActivity drops this screen from the back stack,
				// so pressing back on the opened screen does not return here.
				Intent intent = new Intent(SelectPoiActivity.this, SearchScenicActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		jd_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectPoiActivity.this, SelectScenicActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		xy_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectPoiActivity.this, SelectWishActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
