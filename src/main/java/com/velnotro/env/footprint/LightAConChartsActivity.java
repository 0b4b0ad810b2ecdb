/*
 * Hosts two embedded activities in a TabHost, ConChartsActivity and MyLdActivity, each started
 * with the extra "light", and switches between them with two radio buttons. onCreate builds both
 * intents, registers the listeners, adds the tabs tagged "charts" and "foot", then checks button
 * A. Checking A fires onCheckedChanged, which colors the buttons and selects a tab. The left text
 * view finishes the activity.
 */
package com.velnotro.env.footprint;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.activity.ConChartsActivity;

public class LightAConChartsActivity extends TabActivity implements CompoundButton.OnCheckedChangeListener{
	@Bind(R.id.radio_b) RadioButton buttonB;
	@Bind(R.id.radio_a) RadioButton buttonA;
	@Bind(R.id.left_tv)	TextView left_tv;
	
	private TabHost mTabHost;
	
	private Intent mAIntent;
	private Intent mBIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, because Android throws if a window feature is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lightacharts);
		// Fills the @Bind fields. It must follow setContentView so that the ids exist, and it must
		// precede initView, which uses those fields.
		ButterKnife.bind(this);
		mAIntent = new Intent(this, ConChartsActivity.class);
		mAIntent.putExtra("light", "light");
        mBIntent = new Intent(this, MyLdActivity.class);
        mBIntent.putExtra("light", "light");
        
        // Order matters here: initView attaches the check listener, but mTabHost is assigned only
        // in setupIntent. The setChecked call that triggers the listener therefore has to come
        // after both.
        initView();
        setupIntent();
        // Checking A calls onCheckedChanged with the radio_a id, which colors the buttons and
        // shows the "charts" tab. setCurrentTab(0) then selects the first tab, which is also
        // "charts".
        buttonA.setChecked(true);
		mTabHost.setCurrentTab(0);
	}
	private void initView() {
		buttonA.setOnCheckedChangeListener(this);
		buttonB.setOnCheckedChangeListener(this);	 
		left_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, so only the newly checked button drives the coloring and the
		// tab change.
		if (isChecked)  
        {  
            switch (buttonView.getId()) {  
            case R.id.radio_a:  
                buttonA.setTextColor(getResources().getColor(R.color.main_color));  
                buttonB.setTextColor(getResources().getColor(R.color.word5_color));  
                // Adds a further tab tagged A_TAB that uses the same intent, then shows the tab
                // tagged "charts" from setupIntent rather than the tab just added.
                mTabHost.addTab(buildTabSpec("A_TAB", R.string.scienmap, mAIntent));  
                mTabHost.setCurrentTabByTag("charts");
                break;  
            case R.id.radio_b:  
            	buttonB.setTextColor(getResources().getColor(R.color.main_color));  
            	buttonA.setTextColor(getResources().getColor(R.color.word5_color));  
                // Like the A branch: adds a tab tagged B_TAB that uses mBIntent, then shows the
                // "foot" tab from setupIntent.
                mTabHost.addTab(buildTabSpec("B_TAB", R.string.scienimg,  
                        mBIntent));  
                mTabHost.setCurrentTabByTag("foot");
                break;  
            default:  
                break;  
            }  
        } 
	}
	/**
	 * Assigns mTabHost, which buildTabSpec reads, so this must run before any tab is built. The
	 * "charts" tab becomes index 0 and the "foot" tab becomes index 1.
	 */
	private void setupIntent() {
		this.mTabHost = getTabHost();
		TabHost tabHost = mTabHost;

		tabHost.addTab(buildTabSpec("charts", R.string.scienmap, mAIntent));
		tabHost.addTab(buildTabSpec("foot", R.string.scienimg, mBIntent));
	}

	/**
	 * The label comes from the string resource. The content is the intent, so the TabHost starts
	 * that activity inside the tab.
	 */
	private TabHost.TabSpec buildTabSpec(String tag, int resLabel, final Intent content) {
		return this.mTabHost.newTabSpec(tag).setIndicator(getString(resLabel))
				.setContent(content);
	}
}
