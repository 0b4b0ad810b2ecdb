/*
 * Binds the two row layouts and their two mark views in SetSexActivity, and nulls all four on
 * unbind. Each id is a required lookup, and each view is cast to the type of the field it fills.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SetSexActivity$$ViewBinder<T extends com.velnotro.env.activity.SetSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes bind throw with the quoted field name. Note that man_img and woman_img
    // are TextViews.
    view = finder.findRequiredView(source, R.id.man_img, "field 'man_img'");
    target.man_img = finder.castView(view, R.id.man_img, "field 'man_img'");
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view = finder.findRequiredView(source, R.id.woman_img, "field 'woman_img'");
    target.woman_img = finder.castView(view, R.id.woman_img, "field 'woman_img'");
  }

  @Override public void unbind(T target) {
    target.man_img = null;
    target.man = null;
    target.woman = null;
    target.woman_img = null;
  }
}
