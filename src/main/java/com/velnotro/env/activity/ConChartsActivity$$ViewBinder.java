/*
 * Wires ConChartsActivity's annotated view fields to the views of its layout. bind looks up each
 * id in the given source, casts the view to the field's declared type and stores it on the target,
 * and unbind clears the same fields. ButterKnife.bind(this) in the activity's onCreate drives
 * bind, so the fields can be used only after that call.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

/**
 * The binder writes the activity's fields directly, so those fields must stay non-private and in
 * this package.
 */
public class ConChartsActivity$$ViewBinder<T extends ConChartsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair finds a view by id, failing with the quoted field name if the layout lacks it,
    // then casts it to the field's type, so a wrong id or type shows up here rather than at first
    // use.
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.charts_listview, "field 'charts_listview'");
    target.charts_listview = finder.castView(view, R.id.charts_listview, "field 'charts_listview'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.sortnum, "field 'sortnum'");
    target.sortnum = finder.castView(view, R.id.sortnum, "field 'sortnum'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.foot_ly, "field 'foot_ly'");
    target.foot_ly = finder.castView(view, R.id.foot_ly, "field 'foot_ly'");
    view = finder.findRequiredView(source, R.id.inte_num, "field 'inte_num'");
    target.inte_num = finder.castView(view, R.id.inte_num, "field 'inte_num'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.pic_num, "field 'pic_num'");
    target.pic_num = finder.castView(view, R.id.pic_num, "field 'pic_num'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the old view tree; the fields must not be
    // used again until bind runs.
    target.right_tv = null;
    target.center_tv = null;
    target.head_ly = null;
    target.charts_listview = null;
    target.lv = null;
    target.sortnum = null;
    target.photo_icon = null;
    target.left_tv = null;
    target.foot_ly = null;
    target.inte_num = null;
    target.username = null;
    target.pic_num = null;
  }
}
