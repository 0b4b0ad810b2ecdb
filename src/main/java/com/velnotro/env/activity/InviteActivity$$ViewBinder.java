/*
 * Copies nine views out of a layout source into the matching InviteActivity fields, and clears
 * those fields again on unbind so the activity stops holding the views.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * The type parameter lets one binder fill any subclass of InviteActivity, because it only touches
 * fields declared there.
 */
public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id, and findRequiredView fails with the quoted field text if
    // the id is absent. castView then converts the view to the field's declared type, so a changed
    // id or widget type shows up when the screen binds.
    view = finder.findRequiredView(source, R.id.lv_img, "field 'lv_img'");
    target.lv_img = finder.castView(view, R.id.lv_img, "field 'lv_img'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.invite_phone, "field 'invite_phone'");
    target.invite_phone = finder.castView(view, R.id.invite_phone, "field 'invite_phone'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.lv_tv, "field 'lv_tv'");
    target.lv_tv = finder.castView(view, R.id.lv_tv, "field 'lv_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.invite_name, "field 'invite_name'");
    target.invite_name = finder.castView(view, R.id.invite_name, "field 'invite_name'");
  }

  /**
   * Clears exactly the fields assigned in bind, so a view added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.lv_img = null;
    target.left_tv = null;
    target.invite_phone = null;
    target.right_tv = null;
    target.center_tv = null;
    target.lv_tv = null;
    target.head_ly = null;
    target.ok = null;
    target.invite_name = null;
  }
}
