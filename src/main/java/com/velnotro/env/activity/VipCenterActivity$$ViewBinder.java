/*
 * Connects each annotated view field of the member-center activity to its view in the layout, and
 * clears those fields again. bind looks up each view by its resource id through the ButterKnife
 * finder, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. bind must run after the layout is set, because the finder reports a
 * required view that is absent as an error for that field rather than leaving the field null.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * The type parameter allows any subclass of the member-center activity to be bound the same way.
 * The binder assigns the target's fields directly, so those fields must stay visible to this
 * package.
 */
public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field, so a missing view or a view of
   * the wrong type is reported against that field. The single local view is reused for every
   * lookup, and each result is stored on the target before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip_info, "field 'tip_info'");
    target.tip_info = finder.castView(view, R.id.tip_info, "field 'tip_info'");
    view = finder.findRequiredView(source, R.id.howget_ly, "field 'howget_ly'");
    target.howget_ly = finder.castView(view, R.id.howget_ly, "field 'howget_ly'");
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'");
    target.my_gridview = finder.castView(view, R.id.my_gridview, "field 'my_gridview'");
    view = finder.findRequiredView(source, R.id.my_gridview2, "field 'my_gridview2'");
    target.my_gridview2 = finder.castView(view, R.id.my_gridview2, "field 'my_gridview2'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.achiev_type1, "field 'achiev_type1'");
    target.achiev_type1 = finder.castView(view, R.id.achiev_type1, "field 'achiev_type1'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    // Fields declared as plain View need no cast, so the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.achiev_type4, "field 'achiev_type4'");
    target.achiev_type4 = finder.castView(view, R.id.achiev_type4, "field 'achiev_type4'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.lvname_tv, "field 'lvname_tv'");
    target.lvname_tv = finder.castView(view, R.id.lvname_tv, "field 'lvname_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.percentage, "field 'percentage'");
    target.percentage = finder.castView(view, R.id.percentage, "field 'percentage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.achiev_type3, "field 'achiev_type3'");
    target.achiev_type3 = finder.castView(view, R.id.achiev_type3, "field 'achiev_type3'");
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.achiev_type2, "field 'achiev_type2'");
    target.achiev_type2 = finder.castView(view, R.id.achiev_type2, "field 'achiev_type2'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.lvname_img, "field 'lvname_img'");
    target.lvname_img = finder.castView(view, R.id.lvname_img, "field 'lvname_img'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.achieve_ly, "field 'achieve_ly'");
    target.achieve_ly = finder.castView(view, R.id.achieve_ly, "field 'achieve_ly'");
  }

  /**
   * Nulls every field that bind sets, so the activity stops holding its views once unbound. Any
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tip_info = null;
    target.howget_ly = null;
    target.my_gridview = null;
    target.my_gridview2 = null;
    target.lv = null;
    target.achiev_type1 = null;
    target.head_ly = null;
    target.view2 = null;
    target.achiev_type4 = null;
    target.progressBar = null;
    target.lvname_tv = null;
    target.center_tv = null;
    target.percentage = null;
    target.name = null;
    target.view3 = null;
    target.achiev_type3 = null;
    target.view4 = null;
    target.achiev_type2 = null;
    target.left_tv = null;
    target.photo_icon = null;
    target.view1 = null;
    target.lvname_img = null;
    target.right_tv = null;
    target.achieve_ly = null;
  }
}
