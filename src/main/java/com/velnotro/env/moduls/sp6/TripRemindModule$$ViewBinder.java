/*
 * Connects a TripRemindModule to its layout by finding weather_m, next_m and note_m in source by
 * id, casting each to its field's declared type and assigning it to the target.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class TripRemindModule$$ViewBinder<T extends TripRemindModule> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weather_m, "field 'weather_m'");
    target.weather_m = finder.castView(view, R.id.weather_m, "field 'weather_m'");
    view = finder.findRequiredView(source, R.id.next_m, "field 'next_m'");
    target.next_m = finder.castView(view, R.id.next_m, "field 'next_m'");
    view = finder.findRequiredView(source, R.id.note_m, "field 'note_m'");
    target.note_m = finder.castView(view, R.id.note_m, "field 'note_m'");
  }

  /**
   * Sets all three view fields back to null, the reverse of bind.
   */
  @Override public void unbind(T target) {
    target.weather_m = null;
    target.next_m = null;
    target.note_m = null;
  }
}
