/*
 * Binds the eight views that TaskDlActivity uses to its fields, and clears them again. bind looks
 * up each view by id in source, casts it, and stores it in the matching field of target. unbind
 * sets the same eight fields to null, so it undoes bind.
 */
package com.velnotro.env.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.velnotro.env.R;

public class TaskDlActivity$$ViewBinder<T extends com.velnotro.env.task.TaskDlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if source has no view with that id, and the quoted field name
   * goes into the error message. Each castView call checks that the view has the declared field
   * type before it is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = (TextView) finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = (TextView) finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.light, "field 'light'");
    target.light = (ImageView) finder.castView(view, R.id.light, "field 'light'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.info_pop, "field 'info_pop'");
    target.info_pop = (TextView) finder.castView(view, R.id.info_pop, "field 'info_pop'");
    // The id and the field name differ here: the view with id bmapView is stored in mMapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds those view references.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.right_tv = null;
    target.center_tv = null;
    target.light = null;
    target.head_ly = null;
    target.tv_info = null;
    target.info_pop = null;
    target.mMapView = null;
  }
}
