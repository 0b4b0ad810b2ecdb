/*
 * Connects a RestaurantProfileModule to its layout: bind finds the summary text view by id in
 * source, and unbind clears it.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class RestaurantProfileModule$$ViewBinder<T extends com.velnotro.env.moduls.sp6.RestaurantProfileModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing.
    view = finder.findRequiredView(source, R.id.summary_tv, "field 'summary_tv'");
    target.summary_tv = finder.castView(view, R.id.summary_tv, "field 'summary_tv'");
  }

  @Override public void unbind(T target) {
    target.summary_tv = null;
  }
}
