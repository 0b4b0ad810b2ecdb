/*
 * Binds the activity's header bar views, scroll view and pull-to-refresh layout from the layout by
 * id, and clears them again on unbind. Each field is found with findRequiredView and then cast to
 * its declared type, with a label naming the field for error messages.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;

public class FragmentGroupActivity$$ViewBinder<T extends FragmentGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scrollview field is bound from the listview_placemore id, so the field name and the id
    // name differ.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = (PullableScrollView) finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = (TextView) finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = (TextView) finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = (TextView) finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
  }

  /**
   * Sets each of the seven fields set in bind back to null.
   */
  @Override
  public void unbind(T target) {
    target.scrollview = null;
    target.center_tv = null;
    target.right_tv = null;
    target.left_tv = null;
    target.head_ly = null;
    target.right1_tv = null;
    target.pullToRefreshLayout = null;
  }
}
