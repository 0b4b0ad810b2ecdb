/*
 * Binds MyLdActivity's three annotated view fields to views found in the given source, and clears
 * them again. bind looks each id up as a required view and casts it to the field's type. unbind
 * sets the same three fields back to null.
 */
package com.velnotro.env.footprint;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class MyLdActivity$$ViewBinder<T extends com.velnotro.env.footprint.MyLdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.gz_tv, "field 'gz_tv'");
    target.gz_tv = finder.castView(view, R.id.gz_tv, "field 'gz_tv'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
  }

  @Override public void unbind(T target) {
    target.mlistview = null;
    target.gz_tv = null;
    target.no_value = null;
  }
}
