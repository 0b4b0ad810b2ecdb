/*
 * Binds the views of HotelListActivity. bind looks up thirteen required views in the given source
 * by id, casts each one to its declared field type and stores it on the target, and unbind sets
 * the same thirteen fields back to null. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every id used here must exist in that layout before bind runs.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.custom.MyListView;

public class HotelListActivity$$ViewBinder<T extends HotelListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is missing from source, and the quoted text names
   * the field in that error; castView then converts the view to the field's type, for example
   * R.id.cb1 to CheckBox.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    // The field name differs from the id here: R.id.listview_placemore fills scrollview, so the
    // quoted description follows the field and not the id.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.cb2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.cb1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.listview_sx, "field 'listview_sx'");
    target.listview_sx = finder.castView(view, R.id.listview_sx, "field 'listview_sx'");
    view = finder.findRequiredView(source, R.id.cb3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb3, "field 'cb3'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.sx_ly, "field 'sx_ly'");
    target.sx_ly = finder.castView(view, R.id.sx_ly, "field 'sx_ly'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    // Same mismatch as above: R.id.refresh_view fills pullToRefreshLayout.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding its views once unbound;
   * the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.scrollview = null;
    target.cb2 = null;
    target.cb1 = null;
    target.listview_sx = null;
    target.cb3 = null;
    target.head_ly = null;
    target.sx_ly = null;
    target.listview = null;
    target.left_tv = null;
    target.nodata_tv = null;
    target.pullToRefreshLayout = null;
    target.right_tv = null;
  }
}
