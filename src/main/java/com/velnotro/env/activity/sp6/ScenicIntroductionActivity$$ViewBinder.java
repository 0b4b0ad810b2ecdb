/*
 * Connects each view field of ScenicIntroductionActivity to a view inside source and later
 * releases them. For every field, bind looks the view up by its id with findRequiredView and then
 * casts it to the field's declared type with castView. The quoted "field '…'" text is the
 * description ButterKnife puts into the error it raises if a required view is absent or has the
 * wrong type. unbind sets the same fifteen fields to null, so after it runs the activity no longer
 * holds any of these views. bind must run before the activity reads any of the fields.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ScenicIntroductionActivity$$ViewBinder<T extends ScenicIntroductionActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Fills all fifteen fields from source in one pass, each as a look-up followed by a cast; if any
   * required view is missing, the lookup stops with an error and the fields after it are not
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every look-up because each view is only needed until it has
    // been cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.openTime_tv, "field 'openTime_tv'");
    target.openTime_tv = finder.castView(view, R.id.openTime_tv, "field 'openTime_tv'");
    view = finder.findRequiredView(source, R.id.good_ly, "field 'good_ly'");
    target.good_ly = finder.castView(view, R.id.good_ly, "field 'good_ly'");
    view = finder.findRequiredView(source, R.id.summary_tv, "field 'summary_tv'");
    target.summary_tv = finder.castView(view, R.id.summary_tv, "field 'summary_tv'");
    view = finder.findRequiredView(source, R.id.address_ly1, "field 'address_ly1'");
    target.address_ly1 = finder.castView(view, R.id.address_ly1, "field 'address_ly1'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.preferredMonth_tv, "field 'preferredMonth_tv'");
    target.preferredMonth_tv = finder.castView(view, R.id.preferredMonth_tv, "field 'preferredMonth_tv'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    // stately is the row that initData shows or hides according to the level field, so it is bound
    // as a layout rather than a text view.
    view = finder.findRequiredView(source, R.id.stately, "field 'stately'");
    target.stately = finder.castView(view, R.id.stately, "field 'stately'");
    view = finder.findRequiredView(source, R.id.open_ly, "field 'open_ly'");
    target.open_ly = finder.castView(view, R.id.open_ly, "field 'open_ly'");
    view = finder.findRequiredView(source, R.id.preferredTime_tv, "field 'preferredTime_tv'");
    target.preferredTime_tv = finder.castView(view, R.id.preferredTime_tv, "field 'preferredTime_tv'");
    view = finder.findRequiredView(source, R.id.other_ly, "field 'other_ly'");
    target.other_ly = finder.castView(view, R.id.other_ly, "field 'other_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.play_ly, "field 'play_ly'");
    target.play_ly = finder.castView(view, R.id.play_ly, "field 'play_ly'");
  }

  /**
   * Clears exactly the fields that bind assigned, so any later access through the target sees null
   * instead of a view from a released layout.
   */
  @Override public void unbind(T target) {
    target.openTime_tv = null;
    target.good_ly = null;
    target.summary_tv = null;
    target.address_ly1 = null;
    target.right_tv = null;
    target.preferredMonth_tv = null;
    target.level_tv = null;
    target.center_tv = null;
    target.stately = null;
    target.open_ly = null;
    target.preferredTime_tv = null;
    target.other_ly = null;
    target.left_tv = null;
    target.address_tv = null;
    target.play_ly = null;
  }
}
