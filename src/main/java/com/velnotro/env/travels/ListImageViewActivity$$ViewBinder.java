/*
 * Attaches the seven view fields of ListImageViewActivity, including the LazyViewPager and the
 * header layout, to views looked up by id in the source, and nulls them on unbind so the activity
 * holds no view references afterwards.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.LazyViewPager;

public class ListImageViewActivity$$ViewBinder<T extends ListImageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to exist in source; castView converts the view to the field
    // type, so a layout whose lazy_viewpager is not a LazyViewPager fails at bind time rather than
    // later.
    view = finder.findRequiredView(source, R.id.imgDesc_tv, "field 'imgDesc_tv'");
    target.imgDesc_tv = finder.castView(view, R.id.imgDesc_tv, "field 'imgDesc_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
    view = finder.findRequiredView(source, R.id.place_tv, "field 'place_tv'");
    target.place_tv = finder.castView(view, R.id.place_tv, "field 'place_tv'");
    view = finder.findRequiredView(source, R.id.lazy_viewpager, "field 'lazy_viewpager'");
    target.lazy_viewpager = finder.castView(view, R.id.lazy_viewpager, "field 'lazy_viewpager'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
  }

  /**
   * Clearing the fields lets the views be released with the layout while the activity object lives
   * on.
   */
  @Override public void unbind(T target) {
    target.imgDesc_tv = null;
    target.left_tv = null;
    target.center_tv = null;
    target.image_iv = null;
    target.place_tv = null;
    target.lazy_viewpager = null;
    target.head_ly = null;
  }
}
