/*
 * Binds the header views, the empty-state text and the pull-to-refresh list of GetintegralActivity
 * from the layout by id, and clears them on unbind. Each field is found with findRequiredView and
 * then cast to its declared type, with a label naming the field used in error messages.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class GetintegralActivity$$ViewBinder<T extends GetintegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = (TextView) finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = (TextView) finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.integral_listview, "field 'integral_listview'");
    target.integral_listview = (PullToRefreshListView) finder.castView(view, R.id.integral_listview, "field 'integral_listview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = (TextView) finder.castView(view, R.id.center_tv, "field 'center_tv'");
  }

  /**
   * Sets each of the six fields set in bind back to null.
   */
  @Override
  public void unbind(T target) {
    target.left_tv = null;
    target.right_tv = null;
    target.head_ly = null;
    target.no_value = null;
    target.integral_listview = null;
    target.center_tv = null;
  }
}
