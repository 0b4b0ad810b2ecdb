/*
 * Connects the seventeen view fields of a HotelDetailsActivity to their views in the inflated
 * layout, and later clears them. bind looks each view up by resource id through the Finder and
 * casts it to the field's declared type, and unbind sets the same fields back to null. bind has to
 * run after the layout is in place on the source, because each lookup is required and fails if the
 * id is not found.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

// Generated code from Butter Knife. Do not modify!
public class HotelDetailsActivity$$ViewBinder<T extends HotelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is paired with a castView call. The quoted text names the field, and Butter Knife
   * puts it in the exception it throws when a view is missing or has the wrong type. Because bind
   * stops at the first failure, the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for each lookup. It only carries a found view into the cast that
    // follows.
    View view;
    view = finder.findRequiredView(source, R.id.wl_ly, "field 'wl_ly'");
    target.wl_ly = finder.castView(view, R.id.wl_ly, "field 'wl_ly'");
    view = finder.findRequiredView(source, R.id.hotelName_tv, "field 'hotelName_tv'");
    target.hotelName_tv = finder.castView(view, R.id.hotelName_tv, "field 'hotelName_tv'");
    // The field name differs from the id here. The view with id refresh_view fills
    // pullToRefreshLayout.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distance_tv'");
    target.distance_tv = finder.castView(view, R.id.distance_tv, "field 'distance_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'start_date'");
    target.start_date = finder.castView(view, R.id.start_date, "field 'start_date'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    // The view with id listview_placemore fills scrollview, which the activity declares as a
    // PullableScrollView.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.count_day, "field 'count_day'");
    target.count_day = finder.castView(view, R.id.count_day, "field 'count_day'");
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandableListView, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.hotel_details_ly, "field 'hotel_details_ly'");
    target.hotel_details_ly = finder.castView(view, R.id.hotel_details_ly, "field 'hotel_details_ly'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.end_date, "field 'end_date'");
    target.end_date = finder.castView(view, R.id.end_date, "field 'end_date'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
    view = finder.findRequiredView(source, R.id.starRated_tv, "field 'starRated_tv'");
    target.starRated_tv = finder.castView(view, R.id.starRated_tv, "field 'starRated_tv'");
  }

  /**
   * After this runs, the target no longer holds any of its views. Any later code that touches
   * these fields gets a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.wl_ly = null;
    target.hotelName_tv = null;
    target.pullToRefreshLayout = null;
    target.distance_tv = null;
    target.head_ly = null;
    target.left_tv = null;
    target.start_date = null;
    target.address_tv = null;
    target.scrollview = null;
    target.right_tv = null;
    target.count_day = null;
    target.expandableListView = null;
    target.hotel_details_ly = null;
    target.center_tv = null;
    target.end_date = null;
    target.image_iv = null;
    target.starRated_tv = null;
  }
}
