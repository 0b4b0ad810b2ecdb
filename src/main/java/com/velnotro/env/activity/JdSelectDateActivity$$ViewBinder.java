/*
 * Binds the done button and calendar picker of JdSelectDateActivity to their layout views, and
 * clears both fields on unbind.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.date.CalendarPickerView;

public class JdSelectDateActivity$$ViewBinder<T extends JdSelectDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a missing id fails with the quoted field name before the cast assigns
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.done_button, "field 'done_button'");
    target.done_button = finder.castView(view, R.id.done_button, "field 'done_button'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");
  }

  @Override public void unbind(T target) {
    target.done_button = null;
    target.calendar = null;
  }
}
