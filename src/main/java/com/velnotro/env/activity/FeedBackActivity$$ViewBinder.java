/*
 * Binds six views of the feedback screen onto FeedBackActivity and nulls them on unbind. Every
 * lookup is required, so a layout missing one of these ids fails during bind.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  /**
   * Each view is found by id and cast to the field's declared type: EditText, Button, GridView and
   * TextViews.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_et, "field 'suggest_et'");
    target.suggest_et = finder.castView(view, R.id.suggest_et, "field 'suggest_et'");
    view = finder.findRequiredView(source, R.id.suggest_bt, "field 'suggest_bt'");
    target.suggest_bt = finder.castView(view, R.id.suggest_bt, "field 'suggest_bt'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
  }

  /**
   * Releases the six view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.suggest_et = null;
    target.suggest_bt = null;
    target.noScrollgridview = null;
    target.title = null;
    target.ok = null;
    target.cancle = null;
  }
}
