/*
 * Looks up the eighteen views that JdOrdersDetailsActivity shows, assigns each to its field, and
 * clears them again on unbind. bind does one required lookup and one typed cast per field, passing
 * the id and a quoted field description together so that a failure can name the field. unbind sets
 * the same eighteen fields to null.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class JdOrdersDetailsActivity$$ViewBinder<T extends JdOrdersDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a missing id or a view of the wrong type stops binding with
   * an error at that field. The order of the pairs does not matter, because each one writes a
   * different field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.account_day, "field 'account_day'");
    target.account_day = finder.castView(view, R.id.account_day, "field 'account_day'");
    view = finder.findRequiredView(source, R.id.jd_name, "field 'jd_name'");
    target.jd_name = finder.castView(view, R.id.jd_name, "field 'jd_name'");
    view = finder.findRequiredView(source, R.id.user_tel, "field 'user_tel'");
    target.user_tel = finder.castView(view, R.id.user_tel, "field 'user_tel'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
    // Here the id and the field name differ: the view with id source goes to jd_source. The
    // description quotes the field name, so an error for this id reads as field 'jd_source'.
    view = finder.findRequiredView(source, R.id.source, "field 'jd_source'");
    target.jd_source = finder.castView(view, R.id.source, "field 'jd_source'");
    view = finder.findRequiredView(source, R.id.pay_type1, "field 'pay_type1'");
    target.pay_type1 = finder.castView(view, R.id.pay_type1, "field 'pay_type1'");
    view = finder.findRequiredView(source, R.id.end, "field 'end'");
    target.end = finder.castView(view, R.id.end, "field 'end'");
    // jd_info is cast to RelativeLayout, its declared field type. The activity attaches its click
    // handler to this view to open the hotel page.
    view = finder.findRequiredView(source, R.id.jd_info, "field 'jd_info'");
    target.jd_info = finder.castView(view, R.id.jd_info, "field 'jd_info'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'pay_type'");
    target.pay_type = finder.castView(view, R.id.pay_type, "field 'pay_type'");
    view = finder.findRequiredView(source, R.id.leave_shop, "field 'leave_shop'");
    target.leave_shop = finder.castView(view, R.id.leave_shop, "field 'leave_shop'");
    view = finder.findRequiredView(source, R.id.jd_address, "field 'jd_address'");
    target.jd_address = finder.castView(view, R.id.jd_address, "field 'jd_address'");
    view = finder.findRequiredView(source, R.id.room_num, "field 'room_num'");
    target.room_num = finder.castView(view, R.id.room_num, "field 'room_num'");
    view = finder.findRequiredView(source, R.id.to_shop, "field 'to_shop'");
    target.to_shop = finder.castView(view, R.id.to_shop, "field 'to_shop'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'create_time'");
    target.create_time = finder.castView(view, R.id.create_time, "field 'create_time'");
    view = finder.findRequiredView(source, R.id.room_name, "field 'room_name'");
    target.room_name = finder.castView(view, R.id.room_name, "field 'room_name'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
  }

  /**
   * Nulls all eighteen fields so the activity no longer refers to its views after unbinding. The
   * click listener set on jd_info is not removed here.
   */
  @Override public void unbind(T target) {
    target.user_name = null;
    target.start = null;
    target.account_day = null;
    target.jd_name = null;
    target.user_tel = null;
    target.pay_money = null;
    target.jd_source = null;
    target.pay_type1 = null;
    target.end = null;
    target.jd_info = null;
    target.pay_type = null;
    target.leave_shop = null;
    target.jd_address = null;
    target.room_num = null;
    target.to_shop = null;
    target.create_time = null;
    target.room_name = null;
    target.order_num = null;
  }
}
