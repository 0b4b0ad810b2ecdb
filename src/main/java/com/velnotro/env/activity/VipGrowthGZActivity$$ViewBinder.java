/*
 * Connects VipGrowthGZActivity's six view fields to views found by id in the given source, and
 * clears them on unbind. Each field uses a required lookup followed by a cast, so a missing id or
 * a view of a different type stops binding with an error that quotes the field name.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class VipGrowthGZActivity$$ViewBinder<T extends VipGrowthGZActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
		target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
		view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
		target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
		view = finder.findRequiredView(source, R.id.integral_listview, "field 'integral_listview'");
		target.integral_listview = finder.castView(view, R.id.integral_listview, "field 'integral_listview'");
		view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
		target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
		view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
		target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
		view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
		target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
	}

	@Override
	public void unbind(T target) {
		target.right_tv = null;
		target.no_value = null;
		target.integral_listview = null;
		target.head_ly = null;
		target.left_tv = null;
		target.center_tv = null;
	}
}
