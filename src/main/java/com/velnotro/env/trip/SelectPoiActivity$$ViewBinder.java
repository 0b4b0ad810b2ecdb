/*
 * ButterKnife binder that fills SelectPoiActivity's four annotated view fields from source on bind
 * and clears them to null on unbind; a missing or mistyped view makes bind fail with the field's
 * description.
 */
package com.velnotro.env.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SelectPoiActivity$$ViewBinder<T extends SelectPoiActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.search_rl = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.search_rl, "field 'search_rl'"), R.id.search_rl, "field 'search_rl'"));
    target.xy_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.xy_tv, "field 'xy_tv'"), R.id.xy_tv, "field 'xy_tv'"));
    target.close_iv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.close_iv, "field 'close_iv'"), R.id.close_iv, "field 'close_iv'"));
    target.jd_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.jd_tv, "field 'jd_tv'"), R.id.jd_tv, "field 'jd_tv'"));
  }

  /**
   * Only the field references are cleared; listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target)
  {
    target.search_rl = null;
    target.xy_tv = null;
    target.close_iv = null;
    target.jd_tv = null;
  }
}
