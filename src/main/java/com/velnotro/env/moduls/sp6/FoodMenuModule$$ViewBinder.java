/*
 * Connects FoodMenuModule's grid field to the view with id food_menu_gv when bind runs, failing if
 * that view is missing or has another type, and clears the field again in unbind.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.MyGridView;

public class FoodMenuModule$$ViewBinder<T extends FoodMenuModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.food_menu_gv, "field 'food_menu_gv'");
    target.food_menu_gv = (MyGridView) finder.castView(view, R.id.food_menu_gv, "field 'food_menu_gv'");
  }

  @Override public void unbind(T target) {
    target.food_menu_gv = null;
  }
}
