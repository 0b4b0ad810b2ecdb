/*
 * Connects PlanTripActivity's view fields to its inflated layout. bind looks up fourteen views by
 * resource id and stores each in the matching field of the target, and unbind sets the same
 * fourteen fields back to null.
 */
package com.velnotro.env.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.velnotro.env.R;

public class PlanTripActivity$$ViewBinder<T extends com.velnotro.env.trip.PlanTripActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so a layout that lacks any of these ids fails
   * during bind, and the quoted text names the field in that failure. castView then converts the
   * found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_rv, "field 'edit_rv'");
    target.edit_rv = finder.castView(view, R.id.edit_rv, "field 'edit_rv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.daynum_rv, "field 'daynum_rv'");
    target.daynum_rv = finder.castView(view, R.id.daynum_rv, "field 'daynum_rv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.switch_u_iv, "field 'switch_u_iv'");
    target.switch_u_iv = finder.castView(view, R.id.switch_u_iv, "field 'switch_u_iv'");
    // Here the field name differs from the id: bmapView fills mMapView, and further down
    // sliding_layout fills mLayout.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.content_rl, "field 'content_rl'");
    target.content_rl = finder.castView(view, R.id.content_rl, "field 'content_rl'");
    view = finder.findRequiredView(source, R.id.add_day, "field 'add_day'");
    target.add_day = finder.castView(view, R.id.add_day, "field 'add_day'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.sliding_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.dragBar, "field 'dragBar'");
    target.dragBar = finder.castView(view, R.id.dragBar, "field 'dragBar'");
    view = finder.findRequiredView(source, R.id.viewRoute_tv, "field 'viewRoute_tv'");
    target.viewRoute_tv = finder.castView(view, R.id.viewRoute_tv, "field 'viewRoute_tv'");
    view = finder.findRequiredView(source, R.id.switch_d_iv, "field 'switch_d_iv'");
    target.switch_d_iv = finder.castView(view, R.id.switch_d_iv, "field 'switch_d_iv'");
  }

  /**
   * Clears exactly the set of fields that bind filled, so the activity stops referencing the
   * layout's views. The fields must not be used after this call.
   */
  @Override public void unbind(T target) {
    target.edit_rv = null;
    target.center_tv = null;
    target.right_tv = null;
    target.daynum_rv = null;
    target.left_tv = null;
    target.switch_u_iv = null;
    target.mMapView = null;
    target.content_rl = null;
    target.add_day = null;
    target.head_ly = null;
    target.mLayout = null;
    target.dragBar = null;
    target.viewRoute_tv = null;
    target.switch_d_iv = null;
  }
}
