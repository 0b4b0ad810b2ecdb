/*
 * Assigns the eight view fields of a TicketListActivity from views found by id, and nulls them on
 * unbind. Two field names differ from their ids: scrollview is bound to listview_placemore and
 * pullToRefreshLayout to refresh_view. For that reason each description string names the field
 * rather than the id, and renaming a field or an id means editing the lookup, the cast and unbind
 * together.
 */
package com.velnotro.env.activity;

import android.view.View;

import com.velnotro.env.R;

public class TicketListActivity$$ViewBinder<T extends com.velnotro.env.activity.TicketListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    // The id here is listview_placemore, not one named after scrollview, so any layout change must
    // keep that id on a PullableScrollView.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    // The refresh layout comes from refresh_view; the activity later registers itself on this
    // object as the refresh listener.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
  }

  /**
   * Releases all eight bound fields, including the two whose names differ from their ids.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.head_ly = null;
    target.scrollview = null;
    target.left_tv = null;
    target.nodata_tv = null;
    target.pullToRefreshLayout = null;
    target.right_tv = null;
    target.center_tv = null;
  }
}
