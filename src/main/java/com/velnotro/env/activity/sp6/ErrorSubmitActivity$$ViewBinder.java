/*
 * Connects the activity's seven non-private view fields to views in its inflated layout, and later
 * detaches them. The activity triggers bind through ButterKnife.bind after setContentView, so
 * every listed id must exist in that layout.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ErrorSubmitActivity$$ViewBinder<T extends ErrorSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent, then castView converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.suggest_bt, "field 'suggest_bt'");
    target.suggest_bt = finder.castView(view, R.id.suggest_bt, "field 'suggest_bt'");
    view = finder.findRequiredView(source, R.id.suggest_et, "field 'suggest_et'");
    target.suggest_et = finder.castView(view, R.id.suggest_et, "field 'suggest_et'");
  }

  /**
   * Sets the same seven fields back to null so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.noScrollgridview = null;
    target.text_num = null;
    target.right_tv = null;
    target.info = null;
    target.left_tv = null;
    target.suggest_bt = null;
    target.suggest_et = null;
  }
}
