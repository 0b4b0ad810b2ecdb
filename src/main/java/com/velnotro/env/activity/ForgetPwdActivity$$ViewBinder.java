/*
 * Binds ForgetPwdActivity's six views to its annotated fields through ButterKnife. bind finds each
 * view by id and casts it to the field's type, and unbind nulls the same fields.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing, so binding
   * stops at the first absent view and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refindpwd_repassword, "field 'refindpwd_repassword'");
    target.refindpwd_repassword = finder.castView(view, R.id.refindpwd_repassword, "field 'refindpwd_repassword'");
    view = finder.findRequiredView(source, R.id.findpwd_ok, "field 'findpwd_ok'");
    target.findpwd_ok = finder.castView(view, R.id.findpwd_ok, "field 'findpwd_ok'");
    view = finder.findRequiredView(source, R.id.tv_getcoe, "field 'tv_getcoe'");
    target.tv_getcoe = finder.castView(view, R.id.tv_getcoe, "field 'tv_getcoe'");
    view = finder.findRequiredView(source, R.id.regist_code, "field 'regist_code'");
    target.regist_code = finder.castView(view, R.id.regist_code, "field 'regist_code'");
    view = finder.findRequiredView(source, R.id.findpwd_repassword, "field 'findpwd_repassword'");
    target.findpwd_repassword = finder.castView(view, R.id.findpwd_repassword, "field 'findpwd_repassword'");
    view = finder.findRequiredView(source, R.id.getpwd_phone, "field 'getpwd_phone'");
    target.getpwd_phone = finder.castView(view, R.id.getpwd_phone, "field 'getpwd_phone'");
  }

  /**
   * Releases every reference that bind assigned, across the same six fields.
   */
  @Override public void unbind(T target) {
    target.refindpwd_repassword = null;
    target.findpwd_ok = null;
    target.tv_getcoe = null;
    target.regist_code = null;
    target.findpwd_repassword = null;
    target.getpwd_phone = null;
  }
}
