/*
 * Binds the ok button and the two password fields of SetPwdActivity to its layout and clears them
 * on unbind. Each id is required, and each view is cast to the type of its field.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SetPwdActivity$$ViewBinder<T extends com.velnotro.env.activity.SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking any of these ids makes bind throw with the quoted field name.
    view = finder.findRequiredView(source, R.id.updatepwd_ok, "field 'updatepwd_ok'");
    target.updatepwd_ok = finder.castView(view, R.id.updatepwd_ok, "field 'updatepwd_ok'");
    view = finder.findRequiredView(source, R.id.update_renewpwd, "field 'update_renewpwd'");
    target.update_renewpwd = finder.castView(view, R.id.update_renewpwd, "field 'update_renewpwd'");
    view = finder.findRequiredView(source, R.id.update_newpwd, "field 'update_newpwd'");
    target.update_newpwd = finder.castView(view, R.id.update_newpwd, "field 'update_newpwd'");
  }

  @Override public void unbind(T target) {
    target.updatepwd_ok = null;
    target.update_renewpwd = null;
    target.update_newpwd = null;
  }
}
