/*
 * Looks up each view that ScencImgActivity uses by its resource id, casts it to the field's type
 * and stores it in the matching field of the target, and clears those same fields again on unbind.
 * bind must run before any of the nine fields is read, and a required id that is not found in
 * source makes the lookup fail.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.PullLoadMoreRecyclerView;

public class ScencImgActivity$$ViewBinder<T extends ScencImgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a find and then a cast. The quoted field description is passed to both so
   * that a failed lookup or cast names the field. The single local view is reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullrecy_img, "field 'pullrecy_img'");
    target.pullrecy_img = finder.castView(view, R.id.pullrecy_img, "field 'pullrecy_img'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.photo_img, "field 'photo_img'");
    target.photo_img = finder.castView(view, R.id.photo_img, "field 'photo_img'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.image_gv, "field 'image_gv'");
    target.image_gv = finder.castView(view, R.id.image_gv, "field 'image_gv'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.app_ly, "field 'app_ly'");
    target.app_ly = finder.castView(view, R.id.app_ly, "field 'app_ly'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
  }

  /**
   * Nulls all nine fields bound above, so that after unbinding the target holds no views and any
   * later read gets null.
   */
  @Override public void unbind(T target) {
    target.pullrecy_img = null;
    target.left_tv = null;
    target.head_ly = null;
    target.photo_img = null;
    target.right_tv = null;
    target.image_gv = null;
    target.center_tv = null;
    target.app_ly = null;
    target.no_value = null;
  }
}
