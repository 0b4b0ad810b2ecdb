/*
 * Binds the LoginFragment's six views from the layout source into its fields and clears them again
 * on unbind. bind must run on an inflated layout that holds every listed id, because
 * findRequiredView is the required-view lookup and fails when an id is absent. unbind undoes bind
 * field by field.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the target field, so a missing view or a failed cast is reported
   * against that field rather than only by id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wx_icon, "field 'wx_icon'");
    target.wx_icon = (CircleImageView) finder.castView(view, R.id.wx_icon, "field 'wx_icon'");
    view = finder.findRequiredView(source, R.id.login_ok, "field 'login_ok'");
    target.login_ok = (Button) finder.castView(view, R.id.login_ok, "field 'login_ok'");
    view = finder.findRequiredView(source, R.id.qq_icon, "field 'qq_icon'");
    target.qq_icon = (CircleImageView) finder.castView(view, R.id.qq_icon, "field 'qq_icon'");
    view = finder.findRequiredView(source, R.id.login_fog_pwd, "field 'login_fog_pwd'");
    target.login_fog_pwd = (TextView) finder.castView(view, R.id.login_fog_pwd, "field 'login_fog_pwd'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'login_password'");
    target.login_password = (EditText) finder.castView(view, R.id.login_password, "field 'login_password'");
    view = finder.findRequiredView(source, R.id.login_username, "field 'login_username'");
    target.login_username = (EditText) finder.castView(view, R.id.login_username, "field 'login_username'");
  }

  /**
   * Nulls exactly the six fields set in bind, so the fragment no longer references the inflated
   * views.
   */
  @Override public void unbind(T target) {
    target.wx_icon = null;
    target.login_ok = null;
    target.qq_icon = null;
    target.login_fog_pwd = null;
    target.login_password = null;
    target.login_username = null;
  }
}
