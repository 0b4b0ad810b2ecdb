/*
 * Fills JDCollectFragment's three view fields from an inflated layout and clears them again. bind
 * looks up each id through the Finder, which demands the view be present, and casts it to the
 * field's type. unbind sets the same three fields back to null.
 */
package com.velnotro.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class JDCollectFragment$$ViewBinder<T extends JDCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipelistview = null;
    target.no_value = null;
    target.pullToRefreshLayout = null;
  }
}
