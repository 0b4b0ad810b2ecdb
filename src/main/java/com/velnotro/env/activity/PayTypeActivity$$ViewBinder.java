/*
 * Binds the seven views of the payment-type layout into PayTypeActivity's fields and clears them
 * again on unbind. Each id is found with findRequiredView and cast with castView, so a missing
 * view or a view of the wrong type throws during bind, and the quoted field name appears in the
 * message.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class PayTypeActivity$$ViewBinder<T extends PayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = (LinearLayout) finder.castView(view, R.id.cancle, "field 'cancle'");
    view = finder.findRequiredView(source, R.id.pay_number, "field 'pay_number'");
    target.pay_number = (TextView) finder.castView(view, R.id.pay_number, "field 'pay_number'");
    view = finder.findRequiredView(source, R.id.pay_ok, "field 'pay_ok'");
    target.pay_ok = (TextView) finder.castView(view, R.id.pay_ok, "field 'pay_ok'");
    view = finder.findRequiredView(source, R.id.buy_type_wx_button, "field 'buy_type_wx_button'");
    target.buy_type_wx_button = (RadioButton) finder.castView(view, R.id.buy_type_wx_button, "field 'buy_type_wx_button'");
    view = finder.findRequiredView(source, R.id.wx_type, "field 'wx_type'");
    target.wx_type = (RelativeLayout) finder.castView(view, R.id.wx_type, "field 'wx_type'");
    view = finder.findRequiredView(source, R.id.zfb_type, "field 'zfb_type'");
    target.zfb_type = (RelativeLayout) finder.castView(view, R.id.zfb_type, "field 'zfb_type'");
    view = finder.findRequiredView(source, R.id.buy_type_zfb_button, "field 'buy_type_zfb_button'");
    target.buy_type_zfb_button = (RadioButton) finder.castView(view, R.id.buy_type_zfb_button, "field 'buy_type_zfb_button'");
  }

  /**
   * Nulls exactly the seven fields that bind assigned. The activity's other fields, such as mGroup
   * and payId, are left untouched.
   */
  @Override public void unbind(T target) {
    target.cancle = null;
    target.pay_number = null;
    target.pay_ok = null;
    target.buy_type_wx_button = null;
    target.wx_type = null;
    target.zfb_type = null;
    target.buy_type_zfb_button = null;
  }
}
