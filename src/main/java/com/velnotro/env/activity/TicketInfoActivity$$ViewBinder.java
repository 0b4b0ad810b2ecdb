/*
 * Wires the seven view fields of a TicketInfoActivity to views looked up by resource id, and
 * clears them again on unbind. bind asks the finder to fetch each required view from source and
 * cast it to the field's type; unbind sets the same seven fields back to null, so the activity
 * stops holding its views.
 */
package com.velnotro.env.activity;

import android.view.View;

import com.velnotro.env.R;

public class TicketInfoActivity$$ViewBinder<T extends com.velnotro.env.activity.TicketInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field and is passed both to the lookup and to the
    // cast, so a missing id or a view of the wrong type reports which field was being bound.
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.zxyf_tv, "field 'zxyf_tv'");
    target.zxyf_tv = finder.castView(view, R.id.zxyf_tv, "field 'zxyf_tv'");
    view = finder.findRequiredView(source, R.id.ticketinfo_tv, "field 'ticketinfo_tv'");
    target.ticketinfo_tv = finder.castView(view, R.id.ticketinfo_tv, "field 'ticketinfo_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, field for field, so adding a binding in bind also
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.head_ly = null;
    target.right_tv = null;
    target.center_tv = null;
    target.zxyf_tv = null;
    target.ticketinfo_tv = null;
    target.submit_tv = null;
  }
}
