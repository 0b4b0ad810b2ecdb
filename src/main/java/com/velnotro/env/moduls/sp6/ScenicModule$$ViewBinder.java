/*
 * Connects the three view fields of a ScenicModule to the views with matching ids. bind looks each
 * one up through the Finder, failing if a view is missing or of the wrong type, and casts it into
 * its field; unbind sets all three back to null.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ScenicModule$$ViewBinder<T extends ScenicModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearby_city_rv, "field 'nearby_city_rv'");
    target.nearby_city_rv = finder.castView(view, R.id.nearby_city_rv, "field 'nearby_city_rv'");
    view = finder.findRequiredView(source, R.id.nearby_scenic_title, "field 'nearby_scenic_title'");
    target.nearby_scenic_title = finder.castView(view, R.id.nearby_scenic_title, "field 'nearby_scenic_title'");
    view = finder.findRequiredView(source, R.id.nearby_scenic_gg, "field 'nearby_scenic_gg'");
    target.nearby_scenic_gg = finder.castView(view, R.id.nearby_scenic_gg, "field 'nearby_scenic_gg'");
  }

  @Override public void unbind(T target) {
    target.nearby_city_rv = null;
    target.nearby_scenic_title = null;
    target.nearby_scenic_gg = null;
  }
}
