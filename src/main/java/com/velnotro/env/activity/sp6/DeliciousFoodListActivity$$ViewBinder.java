/*
 * Looks up the pager and three text views by id in the given source and stores them in the
 * matching fields of the target activity. unbind clears those same four fields.
 */
package com.velnotro.env.activity.sp6;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.velnotro.env.R;

public class DeliciousFoodListActivity$$ViewBinder<T extends DeliciousFoodListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the finder fails with the quoted field description if the id is
    // absent, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.title_tv1, "field 'title_tv1'");
    target.title_tv1 = finder.castView(view, R.id.title_tv1, "field 'title_tv1'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.title_tv2, "field 'title_tv2'");
    target.title_tv2 = finder.castView(view, R.id.title_tv2, "field 'title_tv2'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to one method must be added to the
   * other too.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.title_tv1 = null;
    target.left_tv = null;
    target.title_tv2 = null;
  }
}
