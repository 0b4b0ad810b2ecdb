/*
 * Wires the seven view fields of SelectPositionActivity to views in its layout and clears them
 * again. bind finds each id on the source, then casts that view to the type of the field it is
 * stored in. unbind nulls the same seven fields, so a field added to the activity needs both a
 * bind pair and an unbind line here.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.velnotro.env.R;

public class SelectPositionActivity$$ViewBinder<T extends com.velnotro.env.activity.SelectPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes bind throw, naming the quoted
    // field. castView then gives the field's declared type, here a LinearLayout for search_et.
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.lv_poi, "field 'lv_poi'");
    target.lv_poi = finder.castView(view, R.id.lv_poi, "field 'lv_poi'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
  }

  /**
   * Drops every view reference that bind stored, so the activity holds none of its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.search_et = null;
    target.mMapView = null;
    target.head_ly = null;
    target.lv_poi = null;
    target.left_tv = null;
    target.center_tv = null;
    target.right_tv = null;
  }
}
