/*
 * Connects a RecommendModule to its layout: bind finds the title control, the grid and the
 * enclosing layout by id in source and casts each into its target field, and unbind sets all three
 * back to null.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class RecommendModule$$ViewBinder<T extends com.velnotro.env.moduls.sp6.RecommendModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is missing.
    view = finder.findRequiredView(source, R.id.hotel_title, "field 'hotel_title'");
    target.hotel_title = finder.castView(view, R.id.hotel_title, "field 'hotel_title'");
    view = finder.findRequiredView(source, R.id.hotel_gv, "field 'hotel_gv'");
    target.hotel_gv = finder.castView(view, R.id.hotel_gv, "field 'hotel_gv'");
    view = finder.findRequiredView(source, R.id.hotel_rl, "field 'hotel_rl'");
    target.hotel_rl = finder.castView(view, R.id.hotel_rl, "field 'hotel_rl'");
  }

  @Override public void unbind(T target) {
    target.hotel_title = null;
    target.hotel_gv = null;
    target.hotel_rl = null;
  }
}
