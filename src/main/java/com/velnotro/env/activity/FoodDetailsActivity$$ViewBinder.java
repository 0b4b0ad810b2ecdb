/*
 * Binds the food details screen's views into the activity's fields, and clears them again. bind
 * looks up each view by its resource id with findRequiredView, which raises an error naming the
 * described field if the view is absent. It then casts the view to the field's declared type.
 * unbind sets all thirteen fields back to null, so the activity must not touch them after
 * unbinding.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class FoodDetailsActivity$$ViewBinder<T extends com.velnotro.env.activity.FoodDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView on the next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    // The id and the field name differ here: the scrollview field is taken from
    // listview_placemore, and the description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.summary_tv, "field 'summary_tv'");
    target.summary_tv = finder.castView(view, R.id.summary_tv, "field 'summary_tv'");
    view = finder.findRequiredView(source, R.id.tj_list, "field 'tj_list'");
    target.tj_list = finder.castView(view, R.id.tj_list, "field 'tj_list'");
    view = finder.findRequiredView(source, R.id.tj_ly, "field 'tj_ly'");
    target.tj_ly = finder.castView(view, R.id.tj_ly, "field 'tj_ly'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    target.imgCnt_tv = finder.castView(view, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    // The pullToRefreshLayout field comes from the refresh_view id, so a layout without that id
    // fails here during bind.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields in unbind drops the activity's references to its views.
    target.name_tv = null;
    target.scrollview = null;
    target.center_tv = null;
    target.summary_tv = null;
    target.tj_list = null;
    target.tj_ly = null;
    target.head_ly = null;
    target.left_tv = null;
    target.right1_tv = null;
    target.imgCnt_tv = null;
    target.right_tv = null;
    target.pullToRefreshLayout = null;
    target.image_iv = null;
  }
}
