/*
 * Connects VipGrowthActivity's thirteen view fields to the views in its inflated layout, and
 * releases them again. bind runs a find-then-cast pair for each field against the given source.
 * unbind sets the same thirteen fields back to null so the activity stops holding those views.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

public class VipGrowthActivity$$ViewBinder<T extends VipGrowthActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
		// castView converts the found view to the field's declared type, so the view under each id
		// must match it; for example, growth_listview must be a PullToRefreshListView and
		// photo_icon a CircleImageView.
		target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
		view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
		target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
		view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
		target.lv = finder.castView(view, R.id.lv, "field 'lv'");
		view = finder.findRequiredView(source, R.id.growthnum, "field 'growthnum'");
		target.growthnum = finder.castView(view, R.id.growthnum, "field 'growthnum'");
		view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
		target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
		view = finder.findRequiredView(source, R.id.growth_listview, "field 'growth_listview'");
		target.growth_listview = finder.castView(view, R.id.growth_listview, "field 'growth_listview'");
		view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
		target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.lvname_img, "field 'lvname_img'");
		target.lvname_img = finder.castView(view, R.id.lvname_img, "field 'lvname_img'");
		view = finder.findRequiredView(source, R.id.lvname_tv, "field 'lvname_tv'");
		target.lvname_tv = finder.castView(view, R.id.lvname_tv, "field 'lvname_tv'");
		view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
		target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
		view = finder.findRequiredView(source, R.id.buyvip, "field 'buyvip'");
		target.buyvip = finder.castView(view, R.id.buyvip, "field 'buyvip'");
		view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
		target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
	}

	@Override
	public void unbind(T target) {
		target.left_tv = null;
		target.no_value = null;
		target.lv = null;
		target.growthnum = null;
		target.photo_icon = null;
		target.growth_listview = null;
		target.right_tv = null;
		target.name = null;
		target.lvname_img = null;
		target.lvname_tv = null;
		target.center_tv = null;
		target.buyvip = null;
		target.head_ly = null;
	}
}
