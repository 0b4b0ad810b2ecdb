/*
 * Connects HotelModule's title, container and grid fields to the views with ids hotel_title,
 * hotel_rl and hotel_gv when bind runs. Each lookup fails if its view is missing or has another
 * type, and unbind sets all three fields back to null so the fragment no longer holds its views.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.MyGridView;

public class HotelModule$$ViewBinder<T extends HotelModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotel_title, "field 'hotel_title'");
    target.hotel_title = (ModuleTitle) finder.castView(view, R.id.hotel_title, "field 'hotel_title'");
    view = finder.findRequiredView(source, R.id.hotel_rl, "field 'hotel_rl'");
    target.hotel_rl = (RelativeLayout) finder.castView(view, R.id.hotel_rl, "field 'hotel_rl'");
    view = finder.findRequiredView(source, R.id.hotel_gv, "field 'hotel_gv'");
    target.hotel_gv = (MyGridView) finder.castView(view, R.id.hotel_gv, "field 'hotel_gv'");
  }

  @Override public void unbind(T target) {
    target.hotel_title = null;
    target.hotel_rl = null;
    target.hotel_gv = null;
  }
}
