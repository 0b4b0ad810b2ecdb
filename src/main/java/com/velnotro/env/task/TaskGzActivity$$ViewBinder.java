/*
 * Generated view binding for TaskGzActivity. bind finds the six views by layout id, casts each to
 * its field's type and stores it on the activity, and unbind sets the same six fields back to
 * null.
 */
package com.velnotro.env.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.velnotro.env.R;

public class TaskGzActivity$$ViewBinder<T extends com.velnotro.env.task.TaskGzActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field text when an id is missing from the layout, so
   * each of these views must exist in activity_taskgz.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.info_tv, "field 'info_tv'");
    target.info_tv = finder.castView(view, R.id.info_tv, "field 'info_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
  }

  /**
   * Only the references are dropped; the map view is not paused or destroyed here.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.right_tv = null;
    target.left_tv = null;
    target.info_tv = null;
    target.center_tv = null;
    target.head_ly = null;
  }
}
