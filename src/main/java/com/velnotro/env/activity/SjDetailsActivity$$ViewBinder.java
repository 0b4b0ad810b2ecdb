/*
 * Connects each view field of the picture detail screen to its element in the layout by resource
 * id, and later clears those links. bind looks up every id in the given source, casts the found
 * view to the field's declared type and stores it on the target; unbind sets the same 37 fields
 * back to null. The activity's onCreate depends on bind having filled every field, since its setup
 * code reads them straight away.
 */
package com.velnotro.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

// Generated code from Butter Knife. Do not modify!
public class SjDetailsActivity$$ViewBinder<T extends com.velnotro.env.activity.SjDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound one after another in a fixed sequence. If an id is absent from source,
   * findRequiredView throws and the quoted text names the field in the error. An exception here
   * leaves every field after the failing one unassigned, so nothing in the activity that runs
   * later may rely on a partial bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from each lookup
    // into the cast on the line after it.
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    // castView converts to the field's declared type, TextView for this field. An element with
    // this id but of another view class makes the bind fail with an error naming the field, rather
    // than leaving a wrongly typed reference.
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.user_name1, "field 'user_name1'");
    target.user_name1 = finder.castView(view, R.id.user_name1, "field 'user_name1'");
    view = finder.findRequiredView(source, R.id.novalue, "field 'novalue'");
    target.novalue = finder.castView(view, R.id.novalue, "field 'novalue'");
    view = finder.findRequiredView(source, R.id.zan_tv, "field 'zan_tv'");
    target.zan_tv = finder.castView(view, R.id.zan_tv, "field 'zan_tv'");
    view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
    target.time2 = finder.castView(view, R.id.time2, "field 'time2'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // The field is a support-library ViewPager, so the element with this id must be that class or
    // a subclass of it for the cast to succeed.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'user_head'");
    target.user_head = finder.castView(view, R.id.user_head, "field 'user_head'");
    view = finder.findRequiredView(source, R.id.image_gv, "field 'image_gv'");
    target.image_gv = finder.castView(view, R.id.image_gv, "field 'image_gv'");
    view = finder.findRequiredView(source, R.id.loc_tv, "field 'loc_tv'");
    target.loc_tv = finder.castView(view, R.id.loc_tv, "field 'loc_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.plinfo, "field 'plinfo'");
    target.plinfo = finder.castView(view, R.id.plinfo, "field 'plinfo'");
    view = finder.findRequiredView(source, R.id.user_head1, "field 'user_head1'");
    target.user_head1 = finder.castView(view, R.id.user_head1, "field 'user_head1'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.user_name2, "field 'user_name2'");
    target.user_name2 = finder.castView(view, R.id.user_name2, "field 'user_name2'");
    view = finder.findRequiredView(source, R.id.faceUrl_iv, "field 'faceUrl_iv'");
    target.faceUrl_iv = finder.castView(view, R.id.faceUrl_iv, "field 'faceUrl_iv'");
    view = finder.findRequiredView(source, R.id.time_seencnt_tv, "field 'time_seencnt_tv'");
    target.time_seencnt_tv = finder.castView(view, R.id.time_seencnt_tv, "field 'time_seencnt_tv'");
    view = finder.findRequiredView(source, R.id.app_grid, "field 'app_grid'");
    // app_grid is declared as a HorizontalScrollView, not as a grid. The GridView of liker avatars
    // is bound separately through image_gv.
    target.app_grid = finder.castView(view, R.id.app_grid, "field 'app_grid'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.ly001, "field 'ly001'");
    target.ly001 = finder.castView(view, R.id.ly001, "field 'ly001'");
    view = finder.findRequiredView(source, R.id.plinfo1, "field 'plinfo1'");
    target.plinfo1 = finder.castView(view, R.id.plinfo1, "field 'plinfo1'");
    view = finder.findRequiredView(source, R.id.plinfo2, "field 'plinfo2'");
    target.plinfo2 = finder.castView(view, R.id.plinfo2, "field 'plinfo2'");
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = finder.castView(view, R.id.time1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.ly002, "field 'ly002'");
    target.ly002 = finder.castView(view, R.id.ly002, "field 'ly002'");
    view = finder.findRequiredView(source, R.id.pl, "field 'pl'");
    target.pl = finder.castView(view, R.id.pl, "field 'pl'");
    view = finder.findRequiredView(source, R.id.hasdz_ly, "field 'hasdz_ly'");
    target.hasdz_ly = finder.castView(view, R.id.hasdz_ly, "field 'hasdz_ly'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    // Three rating bars are bound, one per comment row (ratingBar, ratingBar1, ratingBar2),
    // matching the three rows that the activity fills by index.
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.userName_tv, "field 'userName_tv'");
    target.userName_tv = finder.castView(view, R.id.userName_tv, "field 'userName_tv'");
    view = finder.findRequiredView(source, R.id.user_head2, "field 'user_head2'");
    target.user_head2 = finder.castView(view, R.id.user_head2, "field 'user_head2'");
    view = finder.findRequiredView(source, R.id.pl_more, "field 'pl_more'");
    target.pl_more = finder.castView(view, R.id.pl_more, "field 'pl_more'");
    view = finder.findRequiredView(source, R.id.ly003, "field 'ly003'");
    target.ly003 = finder.castView(view, R.id.ly003, "field 'ly003'");
    view = finder.findRequiredView(source, R.id.iszan_tv, "field 'iszan_tv'");
    target.iszan_tv = finder.castView(view, R.id.iszan_tv, "field 'iszan_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
    target.ratingBar2 = finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
  }

  /**
   * Nulls exactly the fields that bind assigns, one line each. A field added to bind needs a
   * matching line here; otherwise the target keeps that view reference after unbinding, while all
   * the others are cleared.
   */
  @Override public void unbind(T target) {
    target.user_name = null;
    target.zan = null;
    target.time = null;
    target.user_name1 = null;
    target.novalue = null;
    target.zan_tv = null;
    target.time2 = null;
    target.left_tv = null;
    target.viewpager = null;
    target.user_head = null;
    target.image_gv = null;
    target.loc_tv = null;
    target.right_tv = null;
    target.plinfo = null;
    target.user_head1 = null;
    target.head_ly = null;
    target.right1_tv = null;
    target.user_name2 = null;
    target.faceUrl_iv = null;
    target.time_seencnt_tv = null;
    target.app_grid = null;
    target.ratingBar1 = null;
    target.ly001 = null;
    target.plinfo1 = null;
    target.plinfo2 = null;
    target.time1 = null;
    target.ly002 = null;
    target.pl = null;
    target.hasdz_ly = null;
    target.ratingBar = null;
    target.userName_tv = null;
    target.user_head2 = null;
    target.pl_more = null;
    target.ly003 = null;
    target.iszan_tv = null;
    target.center_tv = null;
    target.ratingBar2 = null;
  }
}
