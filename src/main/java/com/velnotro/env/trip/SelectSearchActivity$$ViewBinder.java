/*
 * Binds the search screen by looking up five views by resource id in the given source and
 * assigning each, cast to its field type, to the matching field of the target activity; unbind
 * sets those same five fields back to null. findRequiredView fails at bind time if an id is
 * absent, and the quoted field name is the description shown in that error.
 */
package com.velnotro.env.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

/**
 * The generic bound lets one binder serve SelectSearchActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class SelectSearchActivity$$ViewBinder<T extends com.velnotro.env.trip.SelectSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pListview, "field 'pListview'");
    target.pListview = finder.castView(view, R.id.pListview, "field 'pListview'");
    view = finder.findRequiredView(source, R.id.select_poi_rv, "field 'select_poi_rv'");
    target.select_poi_rv = finder.castView(view, R.id.select_poi_rv, "field 'select_poi_rv'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
    target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'save_tv'");
    target.save_tv = finder.castView(view, R.id.save_tv, "field 'save_tv'");
  }

  /**
   * Clearing every bound field stops the activity from keeping references to its old views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.pListview = null;
    target.select_poi_rv = null;
    target.nodata_tv = null;
    target.cancle_tv = null;
    target.save_tv = null;
  }
}
