/*
 * Connects the feedback thread activity to its layout: bind finds each of the seven required views
 * by id, casts it to the field's declared type and assigns it to the matching field of the target,
 * raising an error that names the field when a view is missing. unbind sets all seven fields back
 * to null so the activity no longer holds them after it is torn down.
 */
package com.velnotro.env.activity;

import android.view.View;

import com.velnotro.env.R;

public class SuggestSubListActivity$$ViewBinder<T extends com.velnotro.env.activity.SuggestSubListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.fb_ly, "field 'fb_ly'");
    target.fb_ly = finder.castView(view, R.id.fb_ly, "field 'fb_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
  }

  @Override public void unbind(T target) {
    target.no_value = null;
    target.fb_ly = null;
    target.left_tv = null;
    target.plistview = null;
    target.head_ly = null;
    target.center_tv = null;
    target.right_tv = null;
  }
}
