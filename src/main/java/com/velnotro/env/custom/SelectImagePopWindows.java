package com.velnotro.env.custom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velnotro.env.R;

/**
 * A bottom pop-up for choosing where a picture comes from: button 1 the camera, button 2 the album,
 * button 3 cancel. It shows over the given parent view as soon as it is made; any button closes it
 * and then calls its listener.
 */
public class SelectImagePopWindows extends PopupWindow implements View.OnClickListener {

	private onBt1ClickListener bt1Listener;
	private onBt2ClickListener bt2Listener;
	private onBt3ClickListener bt3Listener;

	public interface onBt1ClickListener {
		void onBt1Click();
	}

	public interface onBt2ClickListener {
		void onBt2Click();
	}

	public interface onBt3ClickListener {
		void onBt3Click();
	}

	public SelectImagePopWindows(Activity activity, View parent) {
		this(activity, parent, R.layout.select_image_pop_windows);
	}

	/**
	 * Shows the given layout, whose buttons select_bt1 to select_bt3 call the three listeners.
	 */
	protected SelectImagePopWindows(Activity activity, View parent, int layout) {
		View view = LayoutInflater.from(activity).inflate(layout, null);
		view.findViewById(R.id.select_bt1).setOnClickListener(this);
		view.findViewById(R.id.select_bt2).setOnClickListener(this);
		view.findViewById(R.id.select_bt3).setOnClickListener(this);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	public void setOnBt1ClickListener(onBt1ClickListener listener) {
		bt1Listener = listener;
	}

	public void setOnBt2ClickListener(onBt2ClickListener listener) {
		bt2Listener = listener;
	}

	public void setOnBt3ClickListener(onBt3ClickListener listener) {
		bt3Listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int id = v.getId();
		if (id == R.id.select_bt1) {
			if (bt1Listener != null) {
				bt1Listener.onBt1Click();
			}
		} else if (id == R.id.select_bt2) {
			if (bt2Listener != null) {
				bt2Listener.onBt2Click();
			}
		} else if (id == R.id.select_bt3) {
			if (bt3Listener != null) {
				bt3Listener.onBt3Click();
			}
		}
	}
}
