/*
 * Connects the four views of the password form to the fields of UpdatePwdActivity and later
 * releases them. bind looks up each view by its id in the given source and casts it to the field's
 * type, and unbind sets the same four fields back to null.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class UpdatePwdActivity$$ViewBinder<T extends com.velnotro.env.activity.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails at bind time instead of
   * leaving a null field. The quoted field name is the label used in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_newpwd, "field 'update_newpwd'");
    target.update_newpwd = finder.castView(view, R.id.update_newpwd, "field 'update_newpwd'");
    view = finder.findRequiredView(source, R.id.update_oldpwd, "field 'update_oldpwd'");
    target.update_oldpwd = finder.castView(view, R.id.update_oldpwd, "field 'update_oldpwd'");
    view = finder.findRequiredView(source, R.id.updatepwd_ok, "field 'updatepwd_ok'");
    target.updatepwd_ok = finder.castView(view, R.id.updatepwd_ok, "field 'updatepwd_ok'");
    view = finder.findRequiredView(source, R.id.update_renewpwd, "field 'update_renewpwd'");
    target.update_renewpwd = finder.castView(view, R.id.update_renewpwd, "field 'update_renewpwd'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.update_newpwd = null;
    target.update_oldpwd = null;
    target.updatepwd_ok = null;
    target.update_renewpwd = null;
  }
}
