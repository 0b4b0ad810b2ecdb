/*
 * Connects the fragment's view fields to the views of an inflated layout, and later releases them.
 * bind looks up each resource id in the source through the Finder. If the id is absent, the Finder
 * fails with a message naming the field. Otherwise the found view is cast to the field's declared
 * type and stored on the target. unbind sets the same 28 fields back to null, so the two methods
 * must be edited together whenever a bound field is added or removed.
 */
package com.velnotro.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * The generic bound ties this binder to PersonalCenterFragment and its subclasses, whose
 * package-visible fields it assigns directly; a private field could not be written from here.
 */
public class PersonalCenterFragment$$ViewBinder<T extends com.velnotro.env.fragment.PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view that onCreateView passes to ButterKnife.bind. Lookups run in field
   * order, and the first required id that is missing throws, leaving every later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only held until the following castView
    // stores it.
    View view;
    // The third argument is only text for the failure message, so it must keep matching the field
    // name for errors to point at the right member.
    view = finder.findRequiredView(source, R.id.head_bg, "field 'head_bg'");
    // castView takes its target type from the field, so a layout element of another class fails
    // here rather than at its first use in the fragment.
    target.head_bg = finder.castView(view, R.id.head_bg, "field 'head_bg'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv'");
    target.nickname_tv = finder.castView(view, R.id.nickname_tv, "field 'nickname_tv'");
    view = finder.findRequiredView(source, R.id.register_tv, "field 'register_tv'");
    target.register_tv = finder.castView(view, R.id.register_tv, "field 'register_tv'");
    view = finder.findRequiredView(source, R.id.wddd, "field 'wddd'");
    target.wddd = finder.castView(view, R.id.wddd, "field 'wddd'");
    view = finder.findRequiredView(source, R.id.wdyj, "field 'wdyj'");
    target.wdyj = finder.castView(view, R.id.wdyj, "field 'wdyj'");
    view = finder.findRequiredView(source, R.id.no_img_ly, "field 'no_img_ly'");
    target.no_img_ly = finder.castView(view, R.id.no_img_ly, "field 'no_img_ly'");
    view = finder.findRequiredView(source, R.id.grzy_tv, "field 'grzy_tv'");
    target.grzy_tv = finder.castView(view, R.id.grzy_tv, "field 'grzy_tv'");
    view = finder.findRequiredView(source, R.id.compP_tv, "field 'compP_tv'");
    target.compP_tv = finder.castView(view, R.id.compP_tv, "field 'compP_tv'");
    view = finder.findRequiredView(source, R.id.has_login_ly, "field 'has_login_ly'");
    target.has_login_ly = finder.castView(view, R.id.has_login_ly, "field 'has_login_ly'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'login_tv'");
    target.login_tv = finder.castView(view, R.id.login_tv, "field 'login_tv'");
    view = finder.findRequiredView(source, R.id.set_tv, "field 'set_tv'");
    target.set_tv = finder.castView(view, R.id.set_tv, "field 'set_tv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msg_tv'");
    target.msg_tv = finder.castView(view, R.id.msg_tv, "field 'msg_tv'");
    // The custom DampView is found and cast exactly like the platform widgets; only the inferred
    // cast type differs.
    view = finder.findRequiredView(source, R.id.dampview, "field 'dampview'");
    target.dampview = finder.castView(view, R.id.dampview, "field 'dampview'");
    view = finder.findRequiredView(source, R.id.img_ly, "field 'img_ly'");
    target.img_ly = finder.castView(view, R.id.img_ly, "field 'img_ly'");
    view = finder.findRequiredView(source, R.id.yjfk, "field 'yjfk'");
    target.yjfk = finder.castView(view, R.id.yjfk, "field 'yjfk'");
    // img_gv must be bound before initData runs, since initData sets its adapter without any
    // further lookup.
    view = finder.findRequiredView(source, R.id.img_gv, "field 'img_gv'");
    target.img_gv = finder.castView(view, R.id.img_gv, "field 'img_gv'");
    view = finder.findRequiredView(source, R.id.has_img_ly, "field 'has_img_ly'");
    target.has_img_ly = finder.castView(view, R.id.has_img_ly, "field 'has_img_ly'");
    view = finder.findRequiredView(source, R.id.tjhy, "field 'tjhy'");
    target.tjhy = finder.castView(view, R.id.tjhy, "field 'tjhy'");
    view = finder.findRequiredView(source, R.id.fxck1_rl, "field 'fxck1_rl'");
    target.fxck1_rl = finder.castView(view, R.id.fxck1_rl, "field 'fxck1_rl'");
    view = finder.findRequiredView(source, R.id.levelName_tv, "field 'levelName_tv'");
    target.levelName_tv = finder.castView(view, R.id.levelName_tv, "field 'levelName_tv'");
    view = finder.findRequiredView(source, R.id.sign_tv, "field 'sign_tv'");
    target.sign_tv = finder.castView(view, R.id.sign_tv, "field 'sign_tv'");
    view = finder.findRequiredView(source, R.id.wdzj, "field 'wdzj'");
    target.wdzj = finder.castView(view, R.id.wdzj, "field 'wdzj'");
    view = finder.findRequiredView(source, R.id.top_ly, "field 'top_ly'");
    target.top_ly = finder.castView(view, R.id.top_ly, "field 'top_ly'");
    view = finder.findRequiredView(source, R.id.no_login_ly, "field 'no_login_ly'");
    target.no_login_ly = finder.castView(view, R.id.no_login_ly, "field 'no_login_ly'");
    view = finder.findRequiredView(source, R.id.wdsc, "field 'wdsc'");
    target.wdsc = finder.castView(view, R.id.wdsc, "field 'wdsc'");
    view = finder.findRequiredView(source, R.id.fxck_rl, "field 'fxck_rl'");
    target.fxck_rl = finder.castView(view, R.id.fxck_rl, "field 'fxck_rl'");
    view = finder.findRequiredView(source, R.id.jfdh, "field 'jfdh'");
    target.jfdh = finder.castView(view, R.id.jfdh, "field 'jfdh'");
  }

  /**
   * Clears every reference set in bind, so the target no longer holds the view hierarchy. Any use
   * of these fields after unbind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.head_bg = null;
    target.photo_icon = null;
    target.nickname_tv = null;
    target.register_tv = null;
    target.wddd = null;
    target.wdyj = null;
    target.no_img_ly = null;
    target.grzy_tv = null;
    target.compP_tv = null;
    target.has_login_ly = null;
    target.login_tv = null;
    target.set_tv = null;
    target.msg_tv = null;
    target.dampview = null;
    target.img_ly = null;
    target.yjfk = null;
    target.img_gv = null;
    target.has_img_ly = null;
    target.tjhy = null;
    target.fxck1_rl = null;
    target.levelName_tv = null;
    target.sign_tv = null;
    target.wdzj = null;
    target.top_ly = null;
    target.no_login_ly = null;
    target.wdsc = null;
    target.fxck_rl = null;
    target.jfdh = null;
  }
}
