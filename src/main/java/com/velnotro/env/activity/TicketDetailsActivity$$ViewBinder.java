/*
 * Generated ButterKnife binder that fills a TicketDetailsActivity's view fields from its layout
 * and clears them again. bind looks up each view by resource ID in the given source, casts it to
 * the field's declared type, and assigns it to the matching field on the target. unbind sets those
 * same fourteen fields back to null. bind must run after the layout is inflated, since every
 * lookup is required and none is optional.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.custom.MyListView;

public class TicketDetailsActivity$$ViewBinder<T extends TicketDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the ID is missing from the source, and the quoted
   * description names the field in the resulting error. castView then converts the found View to
   * the field type, so a layout element of the wrong class also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    // The resource ID and the field name differ here, as they also do for the scroll view bound
    // from listview_placemore.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.sceneryName_tv, "field 'sceneryName_tv'");
    target.sceneryName_tv = finder.castView(view, R.id.sceneryName_tv, "field 'sceneryName_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.summary_tv, "field 'summary_tv'");
    target.summary_tv = finder.castView(view, R.id.summary_tv, "field 'summary_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    target.imgCnt_tv = finder.castView(view, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    view = finder.findRequiredView(source, R.id.dh_img, "field 'dh_img'");
    target.dh_img = finder.castView(view, R.id.dh_img, "field 'dh_img'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
  }

  /**
   * Nulls every field bound above so the activity no longer holds references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.left_tv = null;
    target.head_ly = null;
    target.pullToRefreshLayout = null;
    target.right1_tv = null;
    target.sceneryName_tv = null;
    target.right_tv = null;
    target.summary_tv = null;
    target.address_tv = null;
    target.imgCnt_tv = null;
    target.dh_img = null;
    target.scrollview = null;
    target.listview = null;
    target.image_iv = null;
  }
}
