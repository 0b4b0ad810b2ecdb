/*
 * Connects a NearByPoiModule to its layout: bind finds the map view, both text views and the
 * linear layout by id in source and stores them in the target's fields, and unbind clears the same
 * four fields.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class NearByPoiModule$$ViewBinder<T extends com.velnotro.env.moduls.sp6.NearByPoiModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its error, when an id is absent;
    // castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.poidesc_tv, "field 'poidesc_tv'");
    target.poidesc_tv = finder.castView(view, R.id.poidesc_tv, "field 'poidesc_tv'");
    view = finder.findRequiredView(source, R.id.poiname_tv, "field 'poiname_tv'");
    target.poiname_tv = finder.castView(view, R.id.poiname_tv, "field 'poiname_tv'");
    view = finder.findRequiredView(source, R.id.nearby_ly, "field 'nearby_ly'");
    target.nearby_ly = finder.castView(view, R.id.nearby_ly, "field 'nearby_ly'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.poidesc_tv = null;
    target.poiname_tv = null;
    target.nearby_ly = null;
  }
}
