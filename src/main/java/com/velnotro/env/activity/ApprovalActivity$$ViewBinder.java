/*
 * Binds the no-value text, the count text and the pull-to-refresh list of ApprovalActivity by
 * resource id, and unbind clears those same three fields, so both methods must list the same
 * fields.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ApprovalActivity$$ViewBinder<T extends ApprovalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, naming the field in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.approval_listview, "field 'approval_listview'");
    target.approval_listview = finder.castView(view, R.id.approval_listview, "field 'approval_listview'");
  }

  @Override public void unbind(T target) {
    target.no_value = null;
    target.tv_count = null;
    target.approval_listview = null;
  }
}
