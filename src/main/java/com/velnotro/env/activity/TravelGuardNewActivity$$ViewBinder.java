/*
 * Finds five required views in the source by resource id, casts each to the field's declared type
 * and stores it on the target activity; unbind sets the same five fields back to null.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;

public class TravelGuardNewActivity$$ViewBinder<T extends TravelGuardNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the layout has no view with
    // this id, so each binding below depends on activity_travelguardnew containing all five ids.
    view = finder.findRequiredView(source, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
    target.mPullexpandableListView = finder.castView(view, R.id.destinationsearch_expandableListView, "field 'mPullexpandableListView'");
    view = finder.findRequiredView(source, R.id.noshow_tv, "field 'noshow_tv'");
    target.noshow_tv = finder.castView(view, R.id.noshow_tv, "field 'noshow_tv'");
    view = finder.findRequiredView(source, R.id.show_tv, "field 'show_tv'");
    target.show_tv = finder.castView(view, R.id.show_tv, "field 'show_tv'");
    view = finder.findRequiredView(source, R.id.isready, "field 'isready'");
    target.isready = finder.castView(view, R.id.isready, "field 'isready'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
  }

  /**
   * Clearing the fields drops the activity's references to the views, so use of any of them after
   * unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.mPullexpandableListView = null;
    target.noshow_tv = null;
    target.show_tv = null;
    target.isready = null;
    target.nodata_tv = null;
  }
}
