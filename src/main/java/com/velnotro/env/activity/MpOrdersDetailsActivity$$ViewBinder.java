/*
 * Connects the ten TextView fields of MpOrdersDetailsActivity to views in its layout, looking each
 * one up as a required view and casting it. Unbind nulls every field so the activity stops holding
 * those views.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class MpOrdersDetailsActivity$$ViewBinder<T extends MpOrdersDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name when its id is absent, so every id must exist in
   * the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
    target.order_price = finder.castView(view, R.id.order_price, "field 'order_price'");
    view = finder.findRequiredView(source, R.id.come, "field 'come'");
    target.come = finder.castView(view, R.id.come, "field 'come'");
    view = finder.findRequiredView(source, R.id.jd_name, "field 'jd_name'");
    target.jd_name = finder.castView(view, R.id.jd_name, "field 'jd_name'");
    view = finder.findRequiredView(source, R.id.order_tel, "field 'order_tel'");
    target.order_tel = finder.castView(view, R.id.order_tel, "field 'order_tel'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'start_date'");
    target.start_date = finder.castView(view, R.id.start_date, "field 'start_date'");
    // The field name differs from its id here: R.id.title fills title_tv.
    view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.order_user, "field 'order_user'");
    target.order_user = finder.castView(view, R.id.order_user, "field 'order_user'");
    view = finder.findRequiredView(source, R.id.jd_price, "field 'jd_price'");
    target.jd_price = finder.castView(view, R.id.jd_price, "field 'jd_price'");
    view = finder.findRequiredView(source, R.id.jd_pay_type, "field 'jd_pay_type'");
    target.jd_pay_type = finder.castView(view, R.id.jd_pay_type, "field 'jd_pay_type'");
    // Likewise, R.id.source fills mpsource.
    view = finder.findRequiredView(source, R.id.source, "field 'mpsource'");
    target.mpsource = finder.castView(view, R.id.source, "field 'mpsource'");
  }

  /**
   * Fields are cleared in the same order they were bound, and any later use of them in the
   * activity would see null.
   */
  @Override public void unbind(T target) {
    target.order_price = null;
    target.come = null;
    target.jd_name = null;
    target.order_tel = null;
    target.start_date = null;
    target.title_tv = null;
    target.order_user = null;
    target.jd_price = null;
    target.jd_pay_type = null;
    target.mpsource = null;
  }
}
