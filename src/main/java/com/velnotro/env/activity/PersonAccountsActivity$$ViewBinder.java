/*
 * Binds ten views of the account screen layout into PersonAccountsActivity's fields and clears
 * them on unbind. Each field is looked up by id with findRequiredView and cast with castView, so a
 * missing id or a view of another type throws during bind rather than later. bind must run after
 * the layout is set, because the lookups search the given source.
 */
package com.velnotro.env.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;

public class PersonAccountsActivity$$ViewBinder<T extends PersonAccountsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'back_tv'");
    target.back_tv = (TextView) finder.castView(view, R.id.back_tv, "field 'back_tv'");
    // The view with id vp_person goes into the field viewPager. The quoted name in the error text
    // matches the field, not the id.
    view = finder.findRequiredView(source, R.id.vp_person, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.vp_person, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = (CircleImageView) finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.view_login, "field 'view_login'");
    target.view_login = (ImageView) finder.castView(view, R.id.view_login, "field 'view_login'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = (TextView) finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.view_regist, "field 'view_regist'");
    target.view_regist = (ImageView) finder.castView(view, R.id.view_regist, "field 'view_regist'");
    view = finder.findRequiredView(source, R.id.tv_regist, "field 'tv_regist'");
    target.tv_regist = (TextView) finder.castView(view, R.id.tv_regist, "field 'tv_regist'");
    view = finder.findRequiredView(source, R.id.lyss, "field 'lyss'");
    target.lyss = (LinearLayout) finder.castView(view, R.id.lyss, "field 'lyss'");
    view = finder.findRequiredView(source, R.id.scalely, "field 'scalely'");
    target.scalely = (LinearLayout) finder.castView(view, R.id.scalely, "field 'scalely'");
  }

  /**
   * Nulls the same ten fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back_tv = null;
    target.viewPager = null;
    target.photo_icon = null;
    target.view_login = null;
    target.tv_login = null;
    target.img1 = null;
    target.view_regist = null;
    target.tv_regist = null;
    target.lyss = null;
    target.scalely = null;
  }
}
