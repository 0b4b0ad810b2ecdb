/*
 * Connects the thirteen views of MyFootprintActivity that are marked with @Bind. bind resolves
 * each required id in the source and casts the view into the matching field of the target, and
 * unbind sets every one of those fields back to null. The class lives in the activity's package
 * because the fields it writes are package-private.
 */
package com.velnotro.env.footprint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.velnotro.env.R;

public class MyFootprintActivity$$ViewBinder<T extends MyFootprintActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup passes a field description, so a missing id or a view of the wrong type fails with
   * a message naming that field. One absent id in the layout set by the activity stops the whole
   * bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    // castView takes its return type from the field being assigned, so right_tv receives a
    // TextView with no explicit cast.
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.city_ly, "field 'city_ly'");
    target.city_ly = finder.castView(view, R.id.city_ly, "field 'city_ly'");
    view = finder.findRequiredView(source, R.id.tv_nolight_info, "field 'tv_nolight_info'");
    target.tv_nolight_info = finder.castView(view, R.id.tv_nolight_info, "field 'tv_nolight_info'");
    view = finder.findRequiredView(source, R.id.province_num, "field 'province_num'");
    target.province_num = finder.castView(view, R.id.province_num, "field 'province_num'");
    view = finder.findRequiredView(source, R.id.scenic_num, "field 'scenic_num'");
    target.scenic_num = finder.castView(view, R.id.scenic_num, "field 'scenic_num'");
    view = finder.findRequiredView(source, R.id.ly_info, "field 'ly_info'");
    target.ly_info = finder.castView(view, R.id.ly_info, "field 'ly_info'");
    // Here the field name differs from the id: the view with id bmapView is stored in mMapView,
    // which the activity uses for the map and for its lifecycle calls.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_ph_info, "field 'tv_ph_info'");
    target.tv_ph_info = finder.castView(view, R.id.tv_ph_info, "field 'tv_ph_info'");
    view = finder.findRequiredView(source, R.id.ly_bottom, "field 'ly_bottom'");
    target.ly_bottom = finder.castView(view, R.id.ly_bottom, "field 'ly_bottom'");
    view = finder.findRequiredView(source, R.id.city_num, "field 'city_num'");
    target.city_num = finder.castView(view, R.id.city_num, "field 'city_num'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
  }

  /**
   * After this runs, any activity code that still uses these fields sees null, including the
   * mMapView calls in onResume, onPause and onDestroy. unbind therefore has to come after the last
   * such use.
   */
  @Override public void unbind(T target) {
    target.right_tv = null;
    target.center_tv = null;
    target.city_ly = null;
    target.tv_nolight_info = null;
    target.province_num = null;
    target.scenic_num = null;
    target.ly_info = null;
    target.mMapView = null;
    target.tv_ph_info = null;
    target.ly_bottom = null;
    target.city_num = null;
    target.left_tv = null;
    target.head_ly = null;
  }
}
