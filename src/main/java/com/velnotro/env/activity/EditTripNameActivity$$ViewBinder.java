/*
 * Binds the five views of the trip name editing screen onto EditTripNameActivity and nulls them on
 * unbind. Each lookup is required, so a missing id fails at bind time.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class EditTripNameActivity$$ViewBinder<T extends EditTripNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The tripname field is filled from the view with id nickname, matching the field's @Bind
    // annotation. The message still names it tripname.
    view = finder.findRequiredView(source, R.id.nickname, "field 'tripname'");
    target.tripname = finder.castView(view, R.id.nickname, "field 'tripname'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears exactly the fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.tripname = null;
    target.cancle = null;
    target.info = null;
    target.ok = null;
    target.title = null;
  }
}
