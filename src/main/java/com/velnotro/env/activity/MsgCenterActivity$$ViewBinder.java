/*
 * Binds the pull-to-refresh message list, title text, empty-state text and back button of
 * MsgCenterActivity to their layout views, and clears all four fields on unbind.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id fails with the quoted field name, and the cast must match
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_listview, "field 'msg_listview'");
    target.msg_listview = finder.castView(view, R.id.msg_listview, "field 'msg_listview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
  }

  @Override public void unbind(T target) {
    target.msg_listview = null;
    target.center_tv = null;
    target.no_value = null;
    target.left_tv = null;
  }
}
