package com.velnotro.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnotro.env.R;

/**
 * A page header bar: a left image and a title, on a bar whose look the page sets.
 */
public class HeaderWidget extends LinearLayout {

	private RelativeLayout widget_header_rl;
	private ImageView leftImg;
	private TextView naviTv;

	public HeaderWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.header_widget, this);
		widget_header_rl = (RelativeLayout) findViewById(R.id.widget_header_rl);
		leftImg = (ImageView) findViewById(R.id.header_left_img);
		naviTv = (TextView) findViewById(R.id.header_navi_tv);
	}

	public RelativeLayout getWidget_header_rl() {
		return widget_header_rl;
	}

	public ImageView getLeftImg() {
		return leftImg;
	}

	public TextView getNaviTv() {
		return naviTv;
	}
}
