/*
 * Binds the seven view fields of TripPlanListActivity from a source by resource id and clears them
 * again. bind looks up each required view through the Finder and casts it to the field's declared
 * type. unbind nulls the same fields so the activity stops holding the views. The activity calls
 * ButterKnife.bind right after setContentView, so the ids already exist when bind runs.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.widget.SwipeListView;

public class TripPlanListActivity$$ViewBinder<T extends com.velnotro.env.activity.sp6.TripPlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error the Finder raises when the id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.<PullToRefreshLayout>castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = finder.<SwipeListView>castView(view, R.id.swipelistview, "field 'swipelistview'");
    // This field is bound to R.id.listview_placemore, not to an id matching the field name.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.<PullableScrollView>castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.<TextView>castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.<TextView>castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.<LinearLayout>castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.<TextView>castView(view, R.id.right_tv, "field 'right_tv'");
  }

  /**
   * The fields are nulled in the same set and order that bind assigned them.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.swipelistview = null;
    target.scrollview = null;
    target.center_tv = null;
    target.left_tv = null;
    target.head_ly = null;
    target.right_tv = null;
  }
}
