/*
 * Connects the eighteen view fields of a ScenicHeadModule to the views with matching ids in a
 * layout, and clears them again. bind looks up each id in the source through the ButterKnife
 * Finder and casts the view into the field's declared type. unbind sets the same eighteen fields
 * back to null. ScenicHeadModule reaches bind through ButterKnife.bind in onCreateView, so any of
 * its code that touches these fields must run after that call.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ScenicHeadModule$$ViewBinder<T extends ScenicHeadModule> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. findRequiredView throws when the source has no view with that id, and
   * castView throws when the view found is not of the field's type; the quoted text names the
   * field in that error. Fields are assigned in order, so a failure partway leaves the earlier
   * fields set and the later ones untouched.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the root passed to ButterKnife.bind, and these ids must match the @Bind ids on the
    // fields because both refer to the same inflated layout.
    view = finder.findRequiredView(source, R.id.scenicname_tv, "field 'scenicname_tv'");
    target.scenicname_tv = finder.castView(view, R.id.scenicname_tv, "field 'scenicname_tv'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv'");
    target.comment_tv = finder.castView(view, R.id.comment_tv, "field 'comment_tv'");
    view = finder.findRequiredView(source, R.id.ticketMsg_tv, "field 'ticketMsg_tv'");
    target.ticketMsg_tv = finder.castView(view, R.id.ticketMsg_tv, "field 'ticketMsg_tv'");
    view = finder.findRequiredView(source, R.id.lightTips_tv, "field 'lightTips_tv'");
    target.lightTips_tv = finder.castView(view, R.id.lightTips_tv, "field 'lightTips_tv'");
    view = finder.findRequiredView(source, R.id.ticket_ly, "field 'ticket_ly'");
    target.ticket_ly = finder.castView(view, R.id.ticket_ly, "field 'ticket_ly'");
    view = finder.findRequiredView(source, R.id.tips_ly, "field 'tips_ly'");
    target.tips_ly = finder.castView(view, R.id.tips_ly, "field 'tips_ly'");
    view = finder.findRequiredView(source, R.id.profilesMsg_tv, "field 'profilesMsg_tv'");
    target.profilesMsg_tv = finder.castView(view, R.id.profilesMsg_tv, "field 'profilesMsg_tv'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'next_tv'");
    target.next_tv = finder.castView(view, R.id.next_tv, "field 'next_tv'");
    view = finder.findRequiredView(source, R.id.scenicdesc_tv, "field 'scenicdesc_tv'");
    target.scenicdesc_tv = finder.castView(view, R.id.scenicdesc_tv, "field 'scenicdesc_tv'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'icon_iv'");
    target.icon_iv = finder.castView(view, R.id.icon_iv, "field 'icon_iv'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.passengerFlow_tv, "field 'passengerFlow_tv'");
    target.passengerFlow_tv = finder.castView(view, R.id.passengerFlow_tv, "field 'passengerFlow_tv'");
    view = finder.findRequiredView(source, R.id.dl_iv, "field 'dl_iv'");
    target.dl_iv = finder.castView(view, R.id.dl_iv, "field 'dl_iv'");
    view = finder.findRequiredView(source, R.id.scenicintro_tv, "field 'scenicintro_tv'");
    target.scenicintro_tv = finder.castView(view, R.id.scenicintro_tv, "field 'scenicintro_tv'");
    view = finder.findRequiredView(source, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    target.imgCnt_tv = finder.castView(view, R.id.imgCnt_tv, "field 'imgCnt_tv'");
    view = finder.findRequiredView(source, R.id.tips_tv, "field 'tips_tv'");
    target.tips_tv = finder.castView(view, R.id.tips_tv, "field 'tips_tv'");
    view = finder.findRequiredView(source, R.id.profiles_ly, "field 'profiles_ly'");
    target.profiles_ly = finder.castView(view, R.id.profiles_ly, "field 'profiles_ly'");
    view = finder.findRequiredView(source, R.id.weather_tv, "field 'weather_tv'");
    target.weather_tv = finder.castView(view, R.id.weather_tv, "field 'weather_tv'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding its views. Code that runs
   * later, such as a late network callback, has to check first whether the views still exist;
   * ScenicHeadModule's response callback does this with getView().
   */
  @Override public void unbind(T target) {
    target.scenicname_tv = null;
    target.comment_tv = null;
    target.ticketMsg_tv = null;
    target.lightTips_tv = null;
    target.ticket_ly = null;
    target.tips_ly = null;
    target.profilesMsg_tv = null;
    target.next_tv = null;
    target.scenicdesc_tv = null;
    target.icon_iv = null;
    target.ratingBar = null;
    target.passengerFlow_tv = null;
    target.dl_iv = null;
    target.scenicintro_tv = null;
    target.imgCnt_tv = null;
    target.tips_tv = null;
    target.profiles_ly = null;
    target.weather_tv = null;
  }
}
