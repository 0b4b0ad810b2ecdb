/*
 * Connects the splash activity to its layout: bind finds the required view with id splash, casts
 * it to the field's type and stores it in target.splash; unbind clears that reference.
 */
package com.velnotro.env.activity;

import android.view.View;

import com.velnotro.env.R;

public class SplashActivity$$ViewBinder<T extends com.velnotro.env.activity.SplashActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash, "field 'splash'");
    target.splash = finder.castView(view, R.id.splash, "field 'splash'");
  }

  @Override public void unbind(T target) {
    target.splash = null;
  }
}
