/*
 * Binds eight views from the given source onto the matching DiscountActivity fields and clears
 * them again on unbind. Every lookup uses findRequiredView, so a layout missing any of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up and then cast to the field's declared type. The quoted field names are
   * only used in the messages Finder builds when a view is missing or of the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Nulls the same eight fields that bind sets, so the target keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.left_tv = null;
    target.mlistview = null;
    target.right_tv = null;
    target.head_ly = null;
    target.img = null;
  }
}
