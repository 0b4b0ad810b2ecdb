/*
 * Finds fifteen views by id in the given source and assigns them to the fields of the target
 * activity: seven text labels, one edit field, and six plain views. unbind nulls every field that
 * bind set.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class DrrecommendActivity$$ViewBinder<T extends DrrecommendActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and fails with the quoted description if the layout lacks the id.
    // Text and edit views go through castView so their field types match.
    view = finder.findRequiredView(source, R.id.tv_ms, "field 'tv_ms'");
    target.tv_ms = finder.castView(view, R.id.tv_ms, "field 'tv_ms'");
    view = finder.findRequiredView(source, R.id.tv_jid, "field 'tv_jid'");
    target.tv_jid = finder.castView(view, R.id.tv_jid, "field 'tv_jid'");
    // The view2 to view7 fields are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view7 = view;
    view = finder.findRequiredView(source, R.id.tv_yj, "field 'tv_yj'");
    target.tv_yj = finder.castView(view, R.id.tv_yj, "field 'tv_yj'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'tv_jd'");
    target.tv_jd = finder.castView(view, R.id.tv_jd, "field 'tv_jd'");
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.tv_xc, "field 'tv_xc'");
    target.tv_xc = finder.castView(view, R.id.tv_xc, "field 'tv_xc'");
    view = finder.findRequiredView(source, R.id.tv_fd, "field 'tv_fd'");
    target.tv_fd = finder.castView(view, R.id.tv_fd, "field 'tv_fd'");
    view = finder.findRequiredView(source, R.id.se_et, "field 'se_et'");
    target.se_et = finder.castView(view, R.id.se_et, "field 'se_et'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
  }

  /**
   * Mirrors bind field for field. A view added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tv_ms = null;
    target.tv_jid = null;
    target.view7 = null;
    target.tv_yj = null;
    target.tv_jd = null;
    target.view5 = null;
    target.tv_xc = null;
    target.tv_fd = null;
    target.se_et = null;
    target.right_tv = null;
    target.view4 = null;
    target.view2 = null;
    target.left_tv = null;
    target.view6 = null;
    target.view3 = null;
  }
}
