/*
 * Fills the twelve view fields of an IntegralActivity from its layout and clears them on unbind.
 * Every lookup is required, so bind stops with an exception at the first id the layout lacks or
 * whose view has the wrong type.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes its view from the same source in turn. The order only decides which missing
   * id gets reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.sign_ly, "field 'sign_ly'");
    target.sign_ly = finder.castView(view, R.id.sign_ly, "field 'sign_ly'");
    view = finder.findRequiredView(source, R.id.integcountnum_tv, "field 'integcountnum_tv'");
    target.integcountnum_tv = finder.castView(view, R.id.integcountnum_tv, "field 'integcountnum_tv'");
    // integral_listview is cast to the pull-to-refresh list widget and photo_icon to
    // CircleImageView, so the layout must use those widget types for these two ids.
    view = finder.findRequiredView(source, R.id.integral_listview, "field 'integral_listview'");
    target.integral_listview = finder.castView(view, R.id.integral_listview, "field 'integral_listview'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.integnum_tv, "field 'integnum_tv'");
    target.integnum_tv = finder.castView(view, R.id.integnum_tv, "field 'integnum_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.howget_ly, "field 'howget_ly'");
    target.howget_ly = finder.castView(view, R.id.howget_ly, "field 'howget_ly'");
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'sign_tv'");
    target.sign_tv = finder.castView(view, R.id.sign_tv, "field 'sign_tv'");
  }

  /**
   * Sets the same twelve fields as bind back to null so the activity keeps no views after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.left_tv = null;
    target.no_value = null;
    target.sign_ly = null;
    target.integcountnum_tv = null;
    target.integral_listview = null;
    target.photo_icon = null;
    target.head_ly = null;
    target.integnum_tv = null;
    target.right_tv = null;
    target.howget_ly = null;
    target.sign_tv = null;
  }
}
