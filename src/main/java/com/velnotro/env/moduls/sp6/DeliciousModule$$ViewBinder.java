/*
 * Implements ButterKnife.ViewBinder for DeliciousModule: bind casts the required views
 * delicious_title and delicious_gv into the fields of the same name, and unbind nulls both fields,
 * which DeliciousModule's listener checks for.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class DeliciousModule$$ViewBinder<T extends DeliciousModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delicious_title, "field 'delicious_title'");
    target.delicious_title = finder.castView(view, R.id.delicious_title, "field 'delicious_title'");
    view = finder.findRequiredView(source, R.id.delicious_gv, "field 'delicious_gv'");
    target.delicious_gv = finder.castView(view, R.id.delicious_gv, "field 'delicious_gv'");
  }

  @Override public void unbind(T target) {
    target.delicious_title = null;
    target.delicious_gv = null;
  }
}
