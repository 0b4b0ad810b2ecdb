/*
 * Connects the eight view fields of the problem-list screen to their layout views, and detaches
 * them again. bind looks up each view by resource id in the given source and casts it to the
 * field's declared type. unbind sets every field back to null, so the activity no longer holds
 * those views.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife fails with the quoted field description if the id is
   * absent from source, so a layout missing any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
  }

  /**
   * Clears the same eight fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.plistview = null;
    target.no_value = null;
    target.center_tv = null;
    target.left_tv = null;
    target.right_tv = null;
    target.search_tv = null;
    target.sh = null;
    target.head_ly = null;
  }
}
