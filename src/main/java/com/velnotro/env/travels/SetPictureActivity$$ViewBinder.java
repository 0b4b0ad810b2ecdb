/*
 * Connects SetPictureActivity's header layout, title and back views, its two action texts and the
 * picture view to the views of the inflated layout, and clears them again. bind runs once the
 * layout is set, and unbind nulls the same six fields.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SetPictureActivity$$ViewBinder<T extends SetPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and cast to the field's type, so the layout must hold an id for
    // every field. The quoted text names the field in the error raised when an id is absent.
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.setCover_tv, "field 'setCover_tv'");
    target.setCover_tv = finder.castView(view, R.id.setCover_tv, "field 'setCover_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.changeImg_tv, "field 'changeImg_tv'");
    target.changeImg_tv = finder.castView(view, R.id.changeImg_tv, "field 'changeImg_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
  }

  /**
   * After unbind every bound field is null, so any later use of these views fails.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.setCover_tv = null;
    target.left_tv = null;
    target.changeImg_tv = null;
    target.head_ly = null;
    target.image_iv = null;
  }
}
