/*
 * Connects the four view fields of TravelOrNotesListActivity to views in source and releases them
 * again. bind looks up each view by id and casts it to the field type, and it fails with the
 * quoted field description if a view is missing. unbind sets all four fields back to null.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class TravelOrNotesListActivity$$ViewBinder<T extends TravelOrNotesListActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the title labels, the back button and the pager, one look-up and cast per field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'title_tv1'");
    target.title_tv1 = finder.castView(view, R.id.title_tv1, "field 'title_tv1'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.title_tv2, "field 'title_tv2'");
    target.title_tv2 = finder.castView(view, R.id.title_tv2, "field 'title_tv2'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title_tv1 = null;
    target.left_tv = null;
    target.viewpager = null;
    target.title_tv2 = null;
  }
}
