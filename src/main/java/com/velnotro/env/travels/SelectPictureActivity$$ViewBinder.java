/*
 * Connects SelectPictureActivity's grid and its three title-bar text views to the views of the
 * inflated layout, and clears them again. bind runs once the layout is set, and unbind reverses it
 * field by field.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SelectPictureActivity$$ViewBinder<T extends SelectPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and cast to the field's type; the quoted text names the field
    // in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
  }

  /**
   * After unbind every bound field is null, so any later use of these views fails.
   */
  @Override public void unbind(T target) {
    target.gridview = null;
    target.center_tv = null;
    target.left_tv = null;
    target.right_tv = null;
  }
}
