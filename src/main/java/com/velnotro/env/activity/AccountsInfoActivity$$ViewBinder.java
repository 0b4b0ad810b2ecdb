/*
 * Wires the views of the account-info screen into an AccountsInfoActivity and releases them again,
 * following the ButterKnife ViewBinder contract. bind looks up each view by resource id in the
 * given source through the Finder and casts it to the type of the matching field. unbind sets the
 * same twelve fields back to null. The two methods must stay in step, so a field added to one
 * needs its entry in the other.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class AccountsInfoActivity$$ViewBinder<T extends AccountsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView fails if the id is absent from the source, and the
   * quoted field name is the label used in that error. castView converts the view to the target
   * field's type, so a layout widget of another class fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is only needed until the cast that
    // follows it.
    View view;
    view = finder.findRequiredView(source, R.id.update_pwd, "field 'update_pwd'");
    target.update_pwd = finder.castView(view, R.id.update_pwd, "field 'update_pwd'");
    view = finder.findRequiredView(source, R.id.account_bind, "field 'account_bind'");
    target.account_bind = finder.castView(view, R.id.account_bind, "field 'account_bind'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.account_icon, "field 'account_icon'");
    target.account_icon = finder.castView(view, R.id.account_icon, "field 'account_icon'");
    view = finder.findRequiredView(source, R.id.account_nickname, "field 'account_nickname'");
    target.account_nickname = finder.castView(view, R.id.account_nickname, "field 'account_nickname'");
    view = finder.findRequiredView(source, R.id.invitation_code_tv, "field 'invitation_code_tv'");
    target.invitation_code_tv = finder.castView(view, R.id.invitation_code_tv, "field 'invitation_code_tv'");
    view = finder.findRequiredView(source, R.id.account_birthday, "field 'account_birthday'");
    target.account_birthday = finder.castView(view, R.id.account_birthday, "field 'account_birthday'");
    view = finder.findRequiredView(source, R.id.account_sex, "field 'account_sex'");
    target.account_sex = finder.castView(view, R.id.account_sex, "field 'account_sex'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'");
    target.user_sex = finder.castView(view, R.id.user_sex, "field 'user_sex'");
    view = finder.findRequiredView(source, R.id.user_nickname, "field 'user_nickname'");
    target.user_nickname = finder.castView(view, R.id.user_nickname, "field 'user_nickname'");
    view = finder.findRequiredView(source, R.id.user_birthday, "field 'user_birthday'");
    target.user_birthday = finder.castView(view, R.id.user_birthday, "field 'user_birthday'");
    view = finder.findRequiredView(source, R.id.invitation_code, "field 'invitation_code'");
    target.invitation_code = finder.castView(view, R.id.invitation_code, "field 'invitation_code'");
  }

  /**
   * Clears each bound reference so the target no longer holds views after unbinding; listeners set
   * on those views elsewhere are not touched here.
   */
  @Override public void unbind(T target) {
    target.update_pwd = null;
    target.account_bind = null;
    target.photo_icon = null;
    target.account_icon = null;
    target.account_nickname = null;
    target.invitation_code_tv = null;
    target.account_birthday = null;
    target.account_sex = null;
    target.user_sex = null;
    target.user_nickname = null;
    target.user_birthday = null;
    target.invitation_code = null;
  }
}
