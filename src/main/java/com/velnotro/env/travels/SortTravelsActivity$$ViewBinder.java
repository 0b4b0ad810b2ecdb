/*
 * Binds the five views of the sort screen into fields of a SortTravelsActivity: bind looks up each
 * id in the source as a required view and casts it to the field's declared type, and unbind sets
 * the same five fields back to null. The quoted field names in each call are used to describe the
 * failing field if a view is absent or has the wrong type.
 */
package com.velnotro.env.travels;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SortTravelsActivity$$ViewBinder<T extends com.velnotro.env.travels.SortTravelsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = (TextView) finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = (TextView) finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.sort_rv, "field 'sort_rv'");
    target.sort_rv = (RecyclerView) finder.castView(view, R.id.sort_rv, "field 'sort_rv'");
  }

  /**
   * Clears every field that bind filled, so the activity stops holding those view references once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.head_ly = null;
    target.left_tv = null;
    target.right_tv = null;
    target.center_tv = null;
    target.sort_rv = null;
  }
}
