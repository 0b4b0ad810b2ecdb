/*
 * Compound view inflated from module_add that switches between a single add icon and an operation
 * menu. Tapping the icon opens the menu and hides the icon, and tapping the outer area closes the
 * menu again. The three menu text views are public so the host can attach its own click handlers.
 */
package com.velnotro.env.travels.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnotro.env.R;

public class AddWidget extends LinearLayout {
	Context mContext;
	RelativeLayout add_rl;
	LinearLayout operation_ly;
	ImageView add_iv;
	public TextView zp_tv,zw_tv,ml_tv;
	public AddWidget(final Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		LayoutInflater.from(context).inflate(R.layout.module_add, this);
		
		add_rl=(RelativeLayout) findViewById(R.id.add_rl);
		add_iv=(ImageView) findViewById(R.id.add_iv);
		operation_ly=(LinearLayout) findViewById(R.id.operation_ly);
		zp_tv=(TextView) findViewById(R.id.zp_tv);
		zw_tv=(TextView) findViewById(R.id.zw_tv);
		ml_tv=(TextView) findViewById(R.id.ml_tv);
		
		add_rl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				operation_ly.setVisibility(View.GONE);
				add_iv.setVisibility(View.VISIBLE);
			}
		});
		add_iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				operation_ly.setVisibility(View.VISIBLE);
				add_iv.setVisibility(View.GONE);
			}
		});
	}
	
	public void reset(){
		operation_ly.setVisibility(View.GONE);
		add_iv.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Opens the menu and swaps both click listeners for empty ones, so afterwards no tap toggles
	 * the widget; reset only changes visibility and does not bring the toggling listeners back.
	 */
	public void unreset(){
		operation_ly.setVisibility(View.VISIBLE);
		add_iv.setVisibility(View.GONE);
		add_rl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		add_iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
