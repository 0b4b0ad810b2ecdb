/*
 * Copies the activity's views into its annotated fields and clears them again. bind looks up each
 * id in the given source with findRequiredView, which fails with the quoted field description in
 * its message when the id is absent. castView then converts the found view to the field's declared
 * type. unbind sets the same nineteen fields back to null. bind must run before any of these
 * fields is read, and the activity calls ButterKnife.bind right after setContentView for that
 * reason.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class RestRantDetailsActivity$$ViewBinder<T extends RestRantDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then assigned, reusing the local view variable. The first id that
   * findRequiredView cannot find throws, so every field later in this sequence stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    target.imgCnt_tv = finder.castView(view, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    // The field name differs from the id here: scrollview is bound to listview_placemore, and the
    // error text names the field, not the id.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    // Another mismatch of names: pullToRefreshLayout is bound to the refresh_view id.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.right2_tv, "field 'right2_tv'");
    target.right2_tv = finder.castView(view, R.id.right2_tv, "field 'right2_tv'");
    view = finder.findRequiredView(source, R.id.address_ry, "field 'address_ry'");
    target.address_ry = finder.castView(view, R.id.address_ry, "field 'address_ry'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv'");
    target.comment_tv = finder.castView(view, R.id.comment_tv, "field 'comment_tv'");
    view = finder.findRequiredView(source, R.id.tel_tv, "field 'tel_tv'");
    target.tel_tv = finder.castView(view, R.id.tel_tv, "field 'tel_tv'");
    view = finder.findRequiredView(source, R.id.tel_ly, "field 'tel_ly'");
    target.tel_ly = finder.castView(view, R.id.tel_ly, "field 'tel_ly'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.restname_tv, "field 'restname_tv'");
    target.restname_tv = finder.castView(view, R.id.restname_tv, "field 'restname_tv'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'icon_iv'");
    target.icon_iv = finder.castView(view, R.id.icon_iv, "field 'icon_iv'");
    view = finder.findRequiredView(source, R.id.distan_tv, "field 'distan_tv'");
    target.distan_tv = finder.castView(view, R.id.distan_tv, "field 'distan_tv'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity stops holding these views; reading
   * any of them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.right_tv = null;
    target.imgCnt_tv = null;
    target.head_ly = null;
    target.price_tv = null;
    target.ratingBar = null;
    target.right1_tv = null;
    target.scrollview = null;
    target.left_tv = null;
    target.pullToRefreshLayout = null;
    target.right2_tv = null;
    target.address_ry = null;
    target.comment_tv = null;
    target.tel_tv = null;
    target.tel_ly = null;
    target.address_tv = null;
    target.restname_tv = null;
    target.icon_iv = null;
    target.distan_tv = null;
  }
}
