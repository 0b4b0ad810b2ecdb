package com.velnotro.env.custom;

import android.app.Activity;
import android.view.View;

import com.velnotro.env.R;

/**
 * A bottom pop-up for choosing the navigation app: button 1 Baidu Maps, button 2 Gaode Maps,
 * button 3 DiDi, button 4 cancel. It shows over the given parent view as soon as it is made; any
 * button closes it and then calls its listener.
 */
public class SelectNavigation extends SelectImagePopWindows {

	private onBt4ClickListener bt4Listener;

	public interface onBt4ClickListener {
		void onBt4Click();
	}

	public SelectNavigation(Activity activity, View parent) {
		super(activity, parent, R.layout.select_navigation);
		getContentView().findViewById(R.id.select_bt4).setOnClickListener(this);
	}

	public void setOnBt4ClickListener(onBt4ClickListener listener) {
		bt4Listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.select_bt4) {
			super.onClick(v);
			return;
		}
		dismiss();
		if (bt4Listener != null) {
			bt4Listener.onBt4Click();
		}
	}
}
