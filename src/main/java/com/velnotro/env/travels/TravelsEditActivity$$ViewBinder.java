/*
 * Connects the views of a TravelsEditActivity to its annotated fields and later releases them.
 * bind looks up each required view by resource id inside source, casts it to the field's declared
 * type and stores it on target. unbind sets the same sixteen fields back to null, so the activity
 * no longer holds its views. bind has to run after the layout is in place, because every lookup is
 * required.
 */
package com.velnotro.env.travels;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * The bound T lets one binder serve TravelsEditActivity or a subclass. It writes straight to that
 * activity's package-private fields, so this class has to sit in the same package.
 */
public class TravelsEditActivity$$ViewBinder<T extends com.velnotro.env.travels.TravelsEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched. The quoted text names the field in the error Butter Knife
   * raises when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.cfd_ly, "field 'cfd_ly'");
    target.cfd_ly = finder.castView(view, R.id.cfd_ly, "field 'cfd_ly'");
    // Two fields take ids that differ from their names: pullToRefreshLayout comes from
    // refresh_view and scrollview from listview_placemore.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.cfd_tv, "field 'cfd_tv'");
    target.cfd_tv = finder.castView(view, R.id.cfd_tv, "field 'cfd_tv'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.cfsj_ly, "field 'cfsj_ly'");
    target.cfsj_ly = finder.castView(view, R.id.cfsj_ly, "field 'cfsj_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.rjxf_et, "field 'rjxf_et'");
    target.rjxf_et = finder.castView(view, R.id.rjxf_et, "field 'rjxf_et'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.main_add, "field 'main_add'");
    target.main_add = finder.castView(view, R.id.main_add, "field 'main_add'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.cxts_et, "field 'cxts_et'");
    target.cxts_et = finder.castView(view, R.id.cxts_et, "field 'cxts_et'");
    view = finder.findRequiredView(source, R.id.title_et, "field 'title_et'");
    target.title_et = finder.castView(view, R.id.title_et, "field 'title_et'");
    view = finder.findRequiredView(source, R.id.cfsj_tv, "field 'cfsj_tv'");
    target.cfsj_tv = finder.castView(view, R.id.cfsj_tv, "field 'cfsj_tv'");
  }

  /**
   * Clears exactly the fields set in bind; after this, the activity finds null in each of them.
   */
  @Override public void unbind(T target) {
    target.head_ly = null;
    target.listview = null;
    target.cfd_ly = null;
    target.pullToRefreshLayout = null;
    target.cfd_tv = null;
    target.right1_tv = null;
    target.cfsj_ly = null;
    target.right_tv = null;
    target.rjxf_et = null;
    target.left_tv = null;
    target.center_tv = null;
    target.main_add = null;
    target.scrollview = null;
    target.cxts_et = null;
    target.title_et = null;
    target.cfsj_tv = null;
  }
}
