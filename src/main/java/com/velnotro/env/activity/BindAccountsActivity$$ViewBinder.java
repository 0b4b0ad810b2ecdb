/*
 * Connects the nine view fields of BindAccountsActivity to their layout views and clears them
 * again. bind looks up each id in the given source through the Finder and casts the result to the
 * field's declared type. unbind sets the same nine fields back to null.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class BindAccountsActivity$$ViewBinder<T extends BindAccountsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails when an id is missing from source, and the
   * quoted field name becomes part of that failure message. A layout without any one of these ids
   * stops binding at the first one that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wx_item, "field 'wx_item'");
    target.wx_item = finder.castView(view, R.id.wx_item, "field 'wx_item'");
    view = finder.findRequiredView(source, R.id.qq_item, "field 'qq_item'");
    target.qq_item = finder.castView(view, R.id.qq_item, "field 'qq_item'");
    view = finder.findRequiredView(source, R.id.qq_tv, "field 'qq_tv'");
    target.qq_tv = finder.castView(view, R.id.qq_tv, "field 'qq_tv'");
    view = finder.findRequiredView(source, R.id.wx_tv, "field 'wx_tv'");
    target.wx_tv = finder.castView(view, R.id.wx_tv, "field 'wx_tv'");
    view = finder.findRequiredView(source, R.id.phone_item, "field 'phone_item'");
    target.phone_item = finder.castView(view, R.id.phone_item, "field 'phone_item'");
    view = finder.findRequiredView(source, R.id.phone_state, "field 'phone_state'");
    target.phone_state = finder.castView(view, R.id.phone_state, "field 'phone_state'");
    view = finder.findRequiredView(source, R.id.wx_state, "field 'wx_state'");
    target.wx_state = finder.castView(view, R.id.wx_state, "field 'wx_state'");
    view = finder.findRequiredView(source, R.id.qq_state, "field 'qq_state'");
    target.qq_state = finder.castView(view, R.id.qq_state, "field 'qq_state'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone_tv, "field 'phone_tv'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops holding the released views.
   * These fields must not be read again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.wx_item = null;
    target.qq_item = null;
    target.qq_tv = null;
    target.wx_tv = null;
    target.phone_item = null;
    target.phone_state = null;
    target.wx_state = null;
    target.qq_state = null;
    target.phone_tv = null;
  }
}
