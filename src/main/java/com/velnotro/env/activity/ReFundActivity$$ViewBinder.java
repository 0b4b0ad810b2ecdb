/*
 * Copies twelve views of the refund screen out of an inflated layout into the matching fields of a
 * ReFundActivity, and clears them again. bind pairs each id with one field, fetches the view and
 * casts it to the field's declared type (TextView, ListView, GridView, EditText and so on). unbind
 * nulls the same twelve fields.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ReFundActivity$$ViewBinder<T extends ReFundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a missing id raises an error that quotes the string given here,
    // such as "field 'his_tv'", so the message names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.his_tv, "field 'his_tv'");
    // castView takes its target type from the field being assigned. A view whose class doesn't
    // match, such as a TextView bound to a ListView field, fails with the same field name in the
    // message.
    target.his_tv = finder.castView(view, R.id.his_tv, "field 'his_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.refund_reson, "field 'refund_reson'");
    target.refund_reson = finder.castView(view, R.id.refund_reson, "field 'refund_reson'");
    view = finder.findRequiredView(source, R.id.hislistview, "field 'hislistview'");
    target.hislistview = finder.castView(view, R.id.hislistview, "field 'hislistview'");
    view = finder.findRequiredView(source, R.id.select_reson, "field 'select_reson'");
    target.select_reson = finder.castView(view, R.id.select_reson, "field 'select_reson'");
    view = finder.findRequiredView(source, R.id.refund_bt, "field 'refund_bt'");
    target.refund_bt = finder.castView(view, R.id.refund_bt, "field 'refund_bt'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.refund_et, "field 'refund_et'");
    target.refund_et = finder.castView(view, R.id.refund_et, "field 'refund_et'");
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
  }

  /**
   * Nulls every bound field so the screen object stops referencing its views; any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.his_tv = null;
    target.right_tv = null;
    target.refund_reson = null;
    target.hislistview = null;
    target.select_reson = null;
    target.refund_bt = null;
    target.left_tv = null;
    target.noScrollgridview = null;
    target.refund_et = null;
    target.mlistview = null;
    target.head_ly = null;
    target.center_tv = null;
  }
}
