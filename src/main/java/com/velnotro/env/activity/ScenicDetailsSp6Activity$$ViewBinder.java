/*
 * Copies eight widgets from the given source into the matching fields of the target activity:
 * findRequiredView looks each view up by resource id, and castView casts it to the field's
 * declared type. unbind sets the same eight fields back to null. bind has to run after the layout
 * is inflated and before the activity reads any of these fields.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;

public class ScenicDetailsSp6Activity$$ViewBinder<T extends ScenicDetailsSp6Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if its id is absent from the source. The quoted text only names the field in
   * that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right2_tv, "field 'right2_tv'");
    target.right2_tv = finder.castView(view, R.id.right2_tv, "field 'right2_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    // Some id and field names differ: refresh_view fills pullToRefreshLayout, and
    // listview_placemore fills scrollview.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
  }

  @Override public void unbind(T target) {
    target.center_tv = null;
    target.left_tv = null;
    target.right2_tv = null;
    target.right_tv = null;
    target.right1_tv = null;
    target.pullToRefreshLayout = null;
    target.head_ly = null;
    target.scrollview = null;
  }
}
