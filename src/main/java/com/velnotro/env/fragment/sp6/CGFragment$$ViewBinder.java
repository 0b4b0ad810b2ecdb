/*
 * Binds CGFragment's list view and empty-state text from an inflated layout and clears them again.
 * bind looks up each id in the source and casts it to the field's type, and unbind sets both
 * fields back to null.
 */
package com.velnotro.env.fragment.sp6;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class CGFragment$$ViewBinder<T extends CGFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id.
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
