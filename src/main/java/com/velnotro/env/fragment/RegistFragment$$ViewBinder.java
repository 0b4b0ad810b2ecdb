/*
 * Attaches the registration fragment's seven view fields to views found by id in the inflated
 * layout, and clears them again on unbind. ButterKnife.bind in the fragment's onCreateView reaches
 * bind here.
 */
package com.velnotro.env.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class RegistFragment$$ViewBinder<T extends RegistFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each field is required, so a layout without one of these ids makes findRequiredView fail.
    // The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.regist_ok, "field 'regist_ok'");
    // castView casts the found view to the field's declared type, such as Button or EditText.
    target.regist_ok = finder.castView(view, R.id.regist_ok, "field 'regist_ok'");
    view = finder.findRequiredView(source, R.id.tv_getcoe, "field 'tv_getcoe'");
    target.tv_getcoe = finder.castView(view, R.id.tv_getcoe, "field 'tv_getcoe'");
    view = finder.findRequiredView(source, R.id.regist_password, "field 'regist_password'");
    target.regist_password = finder.castView(view, R.id.regist_password, "field 'regist_password'");
    view = finder.findRequiredView(source, R.id.regist_code, "field 'regist_code'");
    target.regist_code = finder.castView(view, R.id.regist_code, "field 'regist_code'");
    view = finder.findRequiredView(source, R.id.regist_repassword, "field 'regist_repassword'");
    target.regist_repassword = finder.castView(view, R.id.regist_repassword, "field 'regist_repassword'");
    view = finder.findRequiredView(source, R.id.regist_phone, "field 'regist_phone'");
    target.regist_phone = finder.castView(view, R.id.regist_phone, "field 'regist_phone'");
    view = finder.findRequiredView(source, R.id.regist_invitecode, "field 'regist_invitecode'");
    target.regist_invitecode = finder.castView(view, R.id.regist_invitecode, "field 'regist_invitecode'");
  }

  /**
   * Nulls all seven references so the fragment no longer holds views after they are torn down.
   */
  @Override public void unbind(T target) {
    target.regist_ok = null;
    target.tv_getcoe = null;
    target.regist_password = null;
    target.regist_code = null;
    target.regist_repassword = null;
    target.regist_phone = null;
    target.regist_invitecode = null;
  }
}
