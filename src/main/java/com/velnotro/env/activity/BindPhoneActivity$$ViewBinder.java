/*
 * Looks up the four views of BindPhoneActivity by resource id, casts them and stores them in its
 * fields, then clears them on unbind. findRequiredView fails when the layout lacks a view, and the
 * description string names the field in that error.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class BindPhoneActivity$$ViewBinder<T extends com.velnotro.env.activity.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_code, "field 'bind_code'");
    target.bind_code = finder.castView(view, R.id.bind_code, "field 'bind_code'");
    view = finder.findRequiredView(source, R.id.bind_next, "field 'bind_next'");
    target.bind_next = finder.castView(view, R.id.bind_next, "field 'bind_next'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bind_phone'");
    target.bind_phone = finder.castView(view, R.id.bind_phone, "field 'bind_phone'");
    view = finder.findRequiredView(source, R.id.tv_getcoe, "field 'tv_getcoe'");
    target.tv_getcoe = finder.castView(view, R.id.tv_getcoe, "field 'tv_getcoe'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.bind_code = null;
    target.bind_next = null;
    target.bind_phone = null;
    target.tv_getcoe = null;
  }
}
