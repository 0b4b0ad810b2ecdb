/*
 * Implements ButterKnife.ViewBinder for ContributionModule: bind casts the required views
 * contribution_gv and contribution_title into the matching fields, and unbind nulls both fields.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ContributionModule$$ViewBinder<T extends ContributionModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets the field description for its error message if the view is missing.
    view = finder.findRequiredView(source, R.id.contribution_gv, "field 'contribution_gv'");
    target.contribution_gv = finder.castView(view, R.id.contribution_gv, "field 'contribution_gv'");
    view = finder.findRequiredView(source, R.id.contribution_title, "field 'contribution_title'");
    target.contribution_title = finder.castView(view, R.id.contribution_title, "field 'contribution_title'");
  }

  @Override public void unbind(T target) {
    target.contribution_gv = null;
    target.contribution_title = null;
  }
}
