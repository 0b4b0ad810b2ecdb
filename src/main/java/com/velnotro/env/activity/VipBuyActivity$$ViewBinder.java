/*
 * Connects fourteen views of the member purchase screen to the fields of VipBuyActivity and later
 * clears them. bind finds each view by id in the source and casts it to the declared field type.
 * For example, growth_listview becomes a PullToRefreshListView and photo_icon a CircleImageView.
 * unbind nulls every one of those fields, so the activity no longer holds its views.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class VipBuyActivity$$ViewBinder<T extends com.velnotro.env.activity.VipBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id stops binding with an error that quotes the field
   * name. A view whose type differs from its field fails in castView with the same label. The
   * order of lookups has no effect, because every field is set independently of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.growthnum, "field 'growthnum'");
    target.growthnum = finder.castView(view, R.id.growthnum, "field 'growthnum'");
    view = finder.findRequiredView(source, R.id.can_tv, "field 'can_tv'");
    target.can_tv = finder.castView(view, R.id.can_tv, "field 'can_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.lvname_img, "field 'lvname_img'");
    target.lvname_img = finder.castView(view, R.id.lvname_img, "field 'lvname_img'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.buyvip, "field 'buyvip'");
    target.buyvip = finder.castView(view, R.id.buyvip, "field 'buyvip'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lvname_tv, "field 'lvname_tv'");
    target.lvname_tv = finder.castView(view, R.id.lvname_tv, "field 'lvname_tv'");
    // growth_listview is the list that later receives the adapter, so it must be bound before
    // initView runs.
    view = finder.findRequiredView(source, R.id.growth_listview, "field 'growth_listview'");
    target.growth_listview = finder.castView(view, R.id.growth_listview, "field 'growth_listview'");
  }

  /**
   * Clears the same fourteen fields that bind set, with none added or skipped. A field added to
   * bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.growthnum = null;
    target.can_tv = null;
    target.center_tv = null;
    target.lvname_img = null;
    target.head_ly = null;
    target.right_tv = null;
    target.left_tv = null;
    target.photo_icon = null;
    target.no_value = null;
    target.buyvip = null;
    target.lv = null;
    target.name = null;
    target.lvname_tv = null;
    target.growth_listview = null;
  }
}
