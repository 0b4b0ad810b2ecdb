/*
 * Connects a TaskModule to its layout: bind looks up the task_iv and task_title views in source by
 * id, casts each to its field's type and stores it, and unbind sets both fields back to null.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class TaskModule$$ViewBinder<T extends TaskModule> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_iv, "field 'task_iv'");
    target.task_iv = finder.castView(view, R.id.task_iv, "field 'task_iv'");
    view = finder.findRequiredView(source, R.id.task_title, "field 'task_title'");
    target.task_title = finder.castView(view, R.id.task_title, "field 'task_title'");
  }

  @Override public void unbind(T target) {
    target.task_iv = null;
    target.task_title = null;
  }
}
