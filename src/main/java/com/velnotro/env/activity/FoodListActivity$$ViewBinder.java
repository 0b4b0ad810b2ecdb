/*
 * Binds the views of FoodListActivity's layout to its annotated fields through ButterKnife. bind
 * looks each view up by id and casts it to the field's type, and unbind sets the same six fields
 * back to null.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class FoodListActivity$$ViewBinder<T extends FoodListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from the source, so a layout missing any of these six ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.food_listview, "field 'food_listview'");
    target.food_listview = finder.castView(view, R.id.food_listview, "field 'food_listview'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.food_listview = null;
    target.right_tv = null;
    target.center_tv = null;
    target.head_ly = null;
    target.no_value = null;
    target.left_tv = null;
  }
}
