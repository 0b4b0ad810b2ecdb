/*
 * Wires the views of MyTravelsListActivity's layout into its fields and clears them again. bind
 * looks up each id in source, requires it to exist, and casts it to the type of the field it
 * fills. unbind nulls the same eight fields so the activity no longer holds those views.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.custom.MyListView;

public class MyTravelsListActivity$$ViewBinder<T extends com.velnotro.env.travels.MyTravelsListActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the target field, which ButterKnife puts in the
    // error it throws when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The scrollview field is bound to R.id.listview_placemore, not to an id that matches its own
    // name.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    // pullToRefreshLayout comes from R.id.refresh_view; onLoadMore in the activity may later
    // overwrite this reference with the layout the library passes in.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.scrollview = null;
    target.right_tv = null;
    target.center_tv = null;
    target.head_ly = null;
    target.nodata_tv = null;
    target.left_tv = null;
    target.pullToRefreshLayout = null;
  }
}
