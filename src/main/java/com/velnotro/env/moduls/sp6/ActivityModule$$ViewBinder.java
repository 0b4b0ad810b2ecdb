/*
 * Implements ButterKnife.ViewBinder for ActivityModule: bind looks up the required view with id
 * activity_iv and stores it in activity_iv, and unbind sets that field back to null.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ActivityModule$$ViewBinder<T extends ActivityModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_iv, "field 'activity_iv'");
    target.activity_iv = finder.castView(view, R.id.activity_iv, "field 'activity_iv'");
  }

  @Override public void unbind(T target) {
    target.activity_iv = null;
  }
}
