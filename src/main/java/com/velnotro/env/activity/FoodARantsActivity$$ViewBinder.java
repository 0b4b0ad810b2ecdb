/*
 * Copies six views from a layout source into the matching fields of a FoodARantsActivity. bind
 * looks up each id through the finder, which requires the view to exist, and casts it to the
 * field's type. unbind clears the same six fields.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnotro.env.R;

public class FoodARantsActivity$$ViewBinder<T extends FoodARantsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed at once by its cast, and one local view variable is reused. The
    // quoted string names the field for the finder's error message.
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.img_gv, "field 'img_gv'");
    target.img_gv = finder.castView(view, R.id.img_gv, "field 'img_gv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
  }

  @Override public void unbind(T target) {
    target.head_ly = null;
    target.no_value = null;
    target.left_tv = null;
    target.img_gv = null;
    target.right_tv = null;
    target.center_tv = null;
  }
}
