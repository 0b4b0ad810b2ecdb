/*
 * Binds DestinationHotFragment's pull-to-refresh list and its no-data text view from a source view
 * by id, and clears both fields on unbind.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class DestinationHotFragment$$ViewBinder<T extends DestinationHotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name; castView then casts the
    // view to the field's type.
    view = finder.findRequiredView(source, R.id.pListview, "field 'pListview'");
    target.pListview = finder.castView(view, R.id.pListview, "field 'pListview'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
  }

  @Override public void unbind(T target) {
    target.pListview = null;
    target.nodata_tv = null;
  }
}
