/*
 * Fills JIDFragment's pull-to-refresh list and text fields from an inflated layout by id, casting
 * each found view to its field type, and unbind clears both fields to null.
 */
package com.velnotro.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class JIDFragment$$ViewBinder<T extends JIDFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
  }

  @Override public void unbind(T target) {
    target.m_listview = null;
    target.no_value = null;
  }
}
