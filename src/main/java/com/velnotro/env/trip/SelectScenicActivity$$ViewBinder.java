/*
 * Connects each view field of the scenic-selection activity to its view in the inflated layout,
 * and later clears those fields. bind looks up each id through the Finder as a required view, then
 * casts the result to the field's declared type. unbind sets the same sixteen fields back to null.
 * The description string passed with each id names the field, so an error message points at the
 * field that failed.
 */
package com.velnotro.env.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.custom.MyListView;

public class SelectScenicActivity$$ViewBinder<T extends SelectScenicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. findRequiredView fails as soon as an id is missing
   * from the source, and castView fails when the view is not of the field's type, so a mismatched
   * layout stops binding at the first bad id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cityname_tv, "field 'cityname_tv'");
    target.cityname_tv = (TextView) finder.castView(view, R.id.cityname_tv, "field 'cityname_tv'");
    view = finder.findRequiredView(source, R.id.city_rl, "field 'city_rl'");
    target.city_rl = (RelativeLayout) finder.castView(view, R.id.city_rl, "field 'city_rl'");
    // The id refresh_view fills a field with a different name, pullToRefreshLayout. If the field
    // is renamed, the description text must change with it, or errors will name the old field.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.zb_ly, "field 'zb_ly'");
    target.zb_ly = (LinearLayout) finder.castView(view, R.id.zb_ly, "field 'zb_ly'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'save_tv'");
    target.save_tv = (TextView) finder.castView(view, R.id.save_tv, "field 'save_tv'");
    view = finder.findRequiredView(source, R.id.city_gv, "field 'city_gv'");
    target.city_gv = (MyGridView) finder.castView(view, R.id.city_gv, "field 'city_gv'");
    view = finder.findRequiredView(source, R.id.city_ly, "field 'city_ly'");
    target.city_ly = (LinearLayout) finder.castView(view, R.id.city_ly, "field 'city_ly'");
    view = finder.findRequiredView(source, R.id.city_iv, "field 'city_iv'");
    target.city_iv = (ImageView) finder.castView(view, R.id.city_iv, "field 'city_iv'");
    view = finder.findRequiredView(source, R.id.select_poi_rv, "field 'select_poi_rv'");
    target.select_poi_rv = (RecyclerView) finder.castView(view, R.id.select_poi_rv, "field 'select_poi_rv'");
    view = finder.findRequiredView(source, R.id.hotlistview, "field 'hotlistview'");
    target.hotlistview = (MyListView) finder.castView(view, R.id.hotlistview, "field 'hotlistview'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = (TextView) finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.cityweather_tv, "field 'cityweather_tv'");
    target.cityweather_tv = (TextView) finder.castView(view, R.id.cityweather_tv, "field 'cityweather_tv'");
    view = finder.findRequiredView(source, R.id.zb_gv, "field 'zb_gv'");
    target.zb_gv = (MyGridView) finder.castView(view, R.id.zb_gv, "field 'zb_gv'");
    view = finder.findRequiredView(source, R.id.area_lv, "field 'area_lv'");
    target.area_lv = (ListView) finder.castView(view, R.id.area_lv, "field 'area_lv'");
    // The id listview_placemore is bound to the PullableScrollView field scrollview, so the layout
    // must declare that class, or a subclass of it, under this id.
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = (PullableScrollView) finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.search_rl, "field 'search_rl'");
    target.search_rl = (RelativeLayout) finder.castView(view, R.id.search_rl, "field 'search_rl'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity keeps no view references after
   * unbinding. Any field added to or removed from bind must be mirrored here.
   */
  @Override public void unbind(T target) {
    target.cityname_tv = null;
    target.city_rl = null;
    target.pullToRefreshLayout = null;
    target.zb_ly = null;
    target.save_tv = null;
    target.city_gv = null;
    target.city_ly = null;
    target.city_iv = null;
    target.select_poi_rv = null;
    target.hotlistview = null;
    target.search_tv = null;
    target.cityweather_tv = null;
    target.zb_gv = null;
    target.area_lv = null;
    target.scrollview = null;
    target.search_rl = null;
  }
}
