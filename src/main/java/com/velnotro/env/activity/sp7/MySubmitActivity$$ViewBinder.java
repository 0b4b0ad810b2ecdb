/*
 * Copies nine views from the layout into MySubmitActivity's fields and nulls them on unbind.
 * ButterKnife.bind(this) in the activity's onCreate runs bind, so the fields are usable only after
 * that.
 */
package com.velnotro.env.activity.sp7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class MySubmitActivity$$ViewBinder<T extends MySubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a view absent from the layout fails with an error quoting the
    // description string, and castView fails if the view's class does not fit the field, so the
    // layout's ids and view types must match these fields.
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.city_num, "field 'city_num'");
    target.city_num = finder.castView(view, R.id.city_num, "field 'city_num'");
    view = finder.findRequiredView(source, R.id.aggre_num, "field 'aggre_num'");
    target.aggre_num = finder.castView(view, R.id.aggre_num, "field 'aggre_num'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.total_num, "field 'total_num'");
    target.total_num = finder.castView(view, R.id.total_num, "field 'total_num'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields that bind set, so the target keeps no reference to the views
    // once unbound.
    target.plistview = null;
    target.city_num = null;
    target.aggre_num = null;
    target.center_tv = null;
    target.head_ly = null;
    target.right_tv = null;
    target.no_value = null;
    target.left_tv = null;
    target.total_num = null;
  }
}
