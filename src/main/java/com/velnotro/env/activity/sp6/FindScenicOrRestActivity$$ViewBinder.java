/*
 * Wires the eleven views of the FindScenicOrRestActivity layout into that activity's fields, and
 * later clears them. bind looks up each id through the ButterKnife Finder and casts the view to
 * the type of the matching field. unbind nulls the same fields so they no longer hold the views.
 * bind reads from the inflated layout, so it must run after the content view is set, as the
 * activity does in onCreate.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class FindScenicOrRestActivity$$ViewBinder<T extends com.velnotro.env.activity.sp6.FindScenicOrRestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when the id is absent from source, and the
   * description string names the field in that error. A layout that drops any of these ids
   * therefore breaks the screen at bind time. castView converts the found view to the field's
   * declared type, for example RadioButton for scenic_bt.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_bt, "field 'suggest_bt'");
    target.suggest_bt = finder.castView(view, R.id.suggest_bt, "field 'suggest_bt'");
    view = finder.findRequiredView(source, R.id.scenic_bt, "field 'scenic_bt'");
    target.scenic_bt = finder.castView(view, R.id.scenic_bt, "field 'scenic_bt'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'select_address'");
    target.select_address = finder.castView(view, R.id.select_address, "field 'select_address'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'input_et'");
    target.input_et = finder.castView(view, R.id.input_et, "field 'input_et'");
    view = finder.findRequiredView(source, R.id.rest_bt, "field 'rest_bt'");
    target.rest_bt = finder.castView(view, R.id.rest_bt, "field 'rest_bt'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.suggest_et, "field 'suggest_et'");
    target.suggest_et = finder.castView(view, R.id.suggest_et, "field 'suggest_et'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
  }

  /**
   * Nulls exactly the fields set in bind, so a field added to bind needs its matching line here.
   */
  @Override public void unbind(T target) {
    target.suggest_bt = null;
    target.scenic_bt = null;
    target.select_address = null;
    target.input_et = null;
    target.rest_bt = null;
    target.text_num = null;
    target.center_tv = null;
    target.right_tv = null;
    target.suggest_et = null;
    target.left_tv = null;
    target.noScrollgridview = null;
  }
}
