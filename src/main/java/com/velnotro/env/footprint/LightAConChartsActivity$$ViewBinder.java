/*
 * Wires the three views that LightAConChartsActivity marks with @Bind. bind looks up each one by
 * id in the source and stores it in the matching field, and unbind clears those fields. It sits in
 * the activity's package because those fields are package-private.
 */
package com.velnotro.env.footprint;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class LightAConChartsActivity$$ViewBinder<T extends LightAConChartsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails with the quoted field description when its id is absent, so
   * the bound layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_b, "field 'buttonB'");
    target.buttonB = finder.castView(view, R.id.radio_b, "field 'buttonB'");
    view = finder.findRequiredView(source, R.id.radio_a, "field 'buttonA'");
    target.buttonA = finder.castView(view, R.id.radio_a, "field 'buttonA'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
  }

  /**
   * Nulls the three fields so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.buttonB = null;
    target.buttonA = null;
    target.left_tv = null;
  }
}
