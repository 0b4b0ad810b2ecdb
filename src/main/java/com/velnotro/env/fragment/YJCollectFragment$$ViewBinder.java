/*
 * Binds three views of a YJCollectFragment by resource id onto its package-visible fields, and
 * clears them again. For each field, bind calls findRequiredView, which raises an error naming the
 * quoted field if the id is missing. It then casts the view to the field's type.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.velnotro.env.R;
import com.velnotro.env.widget.SwipeListView;

public class YJCollectFragment$$ViewBinder<T extends YJCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
  }

  /**
   * Sets the same three fields back to null so the fragment stops holding the views.
   */
  @Override public void unbind(T target) {
    target.no_value = null;
    target.swipelistview = null;
    target.pullToRefreshLayout = null;
  }
}
