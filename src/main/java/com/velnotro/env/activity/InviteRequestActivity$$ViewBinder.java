/*
 * Looks up each of the fifteen views that InviteRequestActivity declares and stores it in the
 * matching field, then clears those fields again on unbind. bind runs one find-then-cast pair per
 * field, passing the layout id together with a quoted field description so that a failure can name
 * the field. unbind sets the same fields to null. bind must run after the activity's layout has
 * been set, because every id is searched for in source.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class InviteRequestActivity$$ViewBinder<T extends InviteRequestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView raises an error carrying the quoted description
   * when the id is absent from source. castView converts the view to the field's declared type. So
   * a layout that lacks one of these ids, or uses another widget type for it, stops binding at
   * that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each value is held only until the next line casts
    // it into the target.
    View view;
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.lv_up_tv, "field 'lv_up_tv'");
    target.lv_up_tv = finder.castView(view, R.id.lv_up_tv, "field 'lv_up_tv'");
    view = finder.findRequiredView(source, R.id.my_listview, "field 'my_listview'");
    target.my_listview = finder.castView(view, R.id.my_listview, "field 'my_listview'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.invite_ly, "field 'invite_ly'");
    target.invite_ly = finder.castView(view, R.id.invite_ly, "field 'invite_ly'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.lv_up, "field 'lv_up'");
    target.lv_up = finder.castView(view, R.id.lv_up, "field 'lv_up'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    view = finder.findRequiredView(source, R.id.request_name, "field 'request_name'");
    target.request_name = finder.castView(view, R.id.request_name, "field 'request_name'");
    view = finder.findRequiredView(source, R.id.request_d, "field 'request_d'");
    target.request_d = finder.castView(view, R.id.request_d, "field 'request_d'");
    view = finder.findRequiredView(source, R.id.lv_up_img, "field 'lv_up_img'");
    target.lv_up_img = finder.castView(view, R.id.lv_up_img, "field 'lv_up_img'");
    view = finder.findRequiredView(source, R.id.invite, "field 'invite'");
    target.invite = finder.castView(view, R.id.invite, "field 'invite'");
    view = finder.findRequiredView(source, R.id.next_ly, "field 'next_ly'");
    target.next_ly = finder.castView(view, R.id.next_ly, "field 'next_ly'");
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity stops referring to its views after
   * unbinding. Nothing here removes the click listeners that were set on those views.
   */
  @Override public void unbind(T target) {
    target.center_tv = null;
    target.right_tv = null;
    target.lv_up_tv = null;
    target.my_listview = null;
    target.left_tv = null;
    target.invite_ly = null;
    target.head_ly = null;
    target.lv_up = null;
    target.ok = null;
    target.request_name = null;
    target.request_d = null;
    target.lv_up_img = null;
    target.invite = null;
    target.next_ly = null;
    target.cancle = null;
  }
}
