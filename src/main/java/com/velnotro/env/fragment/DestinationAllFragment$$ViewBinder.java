/*
 * Binds DestinationAllFragment's pull-to-refresh expandable list and its no-data text view from a
 * source view by id, and clears both fields on unbind.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;

public class DestinationAllFragment$$ViewBinder<T extends DestinationAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
    target.mPullexpandableListView = finder.castView(view, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the views after unbind.
    target.mPullexpandableListView = null;
    target.nodata_tv = null;
  }
}
