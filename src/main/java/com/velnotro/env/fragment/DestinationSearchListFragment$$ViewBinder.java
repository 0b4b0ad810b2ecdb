/*
 * Binds DestinationSearchListFragment's search EditText sh and its pull-to-refresh expandable list
 * from a source view by id, and clears both fields on unbind.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;

public class DestinationSearchListFragment$$ViewBinder<T extends DestinationSearchListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from source;
    // castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
    target.mPullexpandableListView = finder.castView(view, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
  }

  @Override public void unbind(T target) {
    target.sh = null;
    target.mPullexpandableListView = null;
  }
}
