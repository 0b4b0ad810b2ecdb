/*
 * Connects the six view fields of a SearchActivity to views in its layout and clears them again.
 * bind looks up each view by resource id through the Finder and casts it to the field's type.
 * unbind sets the same six fields to null, so it must mirror bind whenever a field is added or
 * removed.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class SearchActivity$$ViewBinder<T extends com.velnotro.env.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.his_listview, "field 'his_listview'");
    target.his_listview = finder.castView(view, R.id.his_listview, "field 'his_listview'");
    view = finder.findRequiredView(source, R.id.hot_gv, "field 'hot_gv'");
    target.hot_gv = finder.castView(view, R.id.hot_gv, "field 'hot_gv'");
    view = finder.findRequiredView(source, R.id.delete_his, "field 'delete_his'");
    target.delete_his = finder.castView(view, R.id.delete_his, "field 'delete_his'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
    target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
  }

  @Override public void unbind(T target) {
    target.search_tv = null;
    target.sh = null;
    target.his_listview = null;
    target.hot_gv = null;
    target.delete_his = null;
    target.cancle_tv = null;
  }
}
