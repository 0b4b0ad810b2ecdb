/*
 * Wires the nine view fields of TripMainFragment to their views in the inflated layout, and clears
 * them again. bind looks up each id in source through the finder and casts the view to the field's
 * declared type. unbind nulls the same nine fields, so the fragment no longer holds those view
 * references.
 */
package com.velnotro.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class TripMainFragment$$ViewBinder<T extends com.velnotro.env.fragment.TripMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in the error ButterKnife raises when the id is absent from
    // source or the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.noTrip_rl, "field 'noTrip_rl'");
    target.noTrip_rl = finder.castView(view, R.id.noTrip_rl, "field 'noTrip_rl'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
    target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
    // The id listview_placemore is bound to the field scrollview, and the description string names
    // the field rather than the id.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.addxc_tv, "field 'addxc_tv'");
    target.addxc_tv = finder.castView(view, R.id.addxc_tv, "field 'addxc_tv'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.noTrip_rl = null;
    target.right_tv = null;
    target.head_ly = null;
    target.left_tv = null;
    target.center_tv = null;
    target.swipelistview = null;
    target.scrollview = null;
    target.addxc_tv = null;
  }
}
