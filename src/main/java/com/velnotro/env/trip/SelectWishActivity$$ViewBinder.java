/*
 * Binds the wish screen by looking up five views by resource id, including the header widget, in
 * the given source and assigning each, cast, to the target activity's fields; unbind sets those
 * same five fields back to null. findRequiredView fails at bind time when an id is missing, naming
 * the field in its message.
 */
package com.velnotro.env.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;
import com.velnotro.env.custom.HeaderWidget;

public class SelectWishActivity$$ViewBinder<T extends com.velnotro.env.trip.SelectWishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pListview, "field 'pListview'");
    target.pListview = finder.castView(view, R.id.pListview, "field 'pListview'");
    // The header is bound here too, because the activity styles it in initView straight after
    // binding.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.select_poi_rv, "field 'select_poi_rv'");
    target.select_poi_rv = finder.castView(view, R.id.select_poi_rv, "field 'select_poi_rv'");
    view = finder.findRequiredView(source, R.id.nodata_tv, "field 'nodata_tv'");
    target.nodata_tv = finder.castView(view, R.id.nodata_tv, "field 'nodata_tv'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'save_tv'");
    target.save_tv = finder.castView(view, R.id.save_tv, "field 'save_tv'");
  }

  /**
   * Nulling each bound field drops the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pListview = null;
    target.header = null;
    target.select_poi_rv = null;
    target.nodata_tv = null;
    target.save_tv = null;
  }
}
