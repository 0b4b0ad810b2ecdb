/*
 * Wires the views of RoomDetailsActivity's layout to its sixteen view fields and clears them
 * again. bind looks up each view by resource id in the given source and casts it to the field's
 * type, and unbind sets the same fields back to null. ButterKnife.bind(this) in the activity leads
 * to bind, so the fields can be used only after that call and until unbind.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;

/**
 * The type bound T lets one binder serve RoomDetailsActivity or any subclass of it, writing
 * directly to the activity's package-private fields.
 */
public class RoomDetailsActivity$$ViewBinder<T extends RoomDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView fails with the quoted description if the id
   * is not in the layout, and castView fails if the view is not of the field's declared type. A
   * layout change that drops or retypes one of these ids therefore breaks binding at once instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // The scroll view field is bound to the id listview_placemore, not an id named after the
    // field, so renaming that id in the layout must be matched here and in the activity's @Bind
    // annotation.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.floor_tv, "field 'floor_tv'");
    target.floor_tv = finder.castView(view, R.id.floor_tv, "field 'floor_tv'");
    view = finder.findRequiredView(source, R.id.breakfast_tv, "field 'breakfast_tv'");
    target.breakfast_tv = finder.castView(view, R.id.breakfast_tv, "field 'breakfast_tv'");
    view = finder.findRequiredView(source, R.id.bed_tv, "field 'bed_tv'");
    target.bed_tv = finder.castView(view, R.id.bed_tv, "field 'bed_tv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.adsl_tv, "field 'adsl_tv'");
    target.adsl_tv = finder.castView(view, R.id.adsl_tv, "field 'adsl_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    view = finder.findRequiredView(source, R.id.zxyf_tv, "field 'zxyf_tv'");
    target.zxyf_tv = finder.castView(view, R.id.zxyf_tv, "field 'zxyf_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.noSmoking_tv, "field 'noSmoking_tv'");
    target.noSmoking_tv = finder.castView(view, R.id.noSmoking_tv, "field 'noSmoking_tv'");
    view = finder.findRequiredView(source, R.id.area_tv, "field 'area_tv'");
    target.area_tv = finder.castView(view, R.id.area_tv, "field 'area_tv'");
    view = finder.findRequiredView(source, R.id.room_rpn_tv, "field 'room_rpn_tv'");
    target.room_rpn_tv = finder.castView(view, R.id.room_rpn_tv, "field 'room_rpn_tv'");
    view = finder.findRequiredView(source, R.id.allowAddBed_tv, "field 'allowAddBed_tv'");
    target.allowAddBed_tv = finder.castView(view, R.id.allowAddBed_tv, "field 'allowAddBed_tv'");
  }

  /**
   * Nulls exactly the fields that bind sets. A field added to bind needs a matching line here, or
   * the activity keeps holding that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.right_tv = null;
    target.scrollview = null;
    target.floor_tv = null;
    target.breakfast_tv = null;
    target.bed_tv = null;
    target.pullToRefreshLayout = null;
    target.left_tv = null;
    target.adsl_tv = null;
    target.head_ly = null;
    target.submit_tv = null;
    target.zxyf_tv = null;
    target.center_tv = null;
    target.noSmoking_tv = null;
    target.area_tv = null;
    target.room_rpn_tv = null;
    target.allowAddBed_tv = null;
  }
}
