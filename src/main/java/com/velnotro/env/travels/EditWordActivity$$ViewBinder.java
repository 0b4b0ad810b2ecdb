/*
 * Connects the five view fields of EditWordActivity to views found by id in the given source, and
 * clears them again on unbind; bind must run after the layout holding these ids has been set.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class EditWordActivity$$ViewBinder<T extends EditWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView requires the id to be present in source; castView then converts the found
    // view to the field's declared type, such as EditText for title_et.
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.title_et, "field 'title_et'");
    target.title_et = finder.castView(view, R.id.title_et, "field 'title_et'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.right_tv = null;
    target.left_tv = null;
    target.head_ly = null;
    target.title_et = null;
  }
}
