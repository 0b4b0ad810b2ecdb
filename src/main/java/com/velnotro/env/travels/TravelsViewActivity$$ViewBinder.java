/*
 * Wires each view field of TravelsViewActivity to its widget in the inflated layout, and clears
 * those fields again. bind looks up every view by resource id through the ButterKnife finder,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same fields
 * back to null. bind must run after the layout is set and before any code reads these fields, so
 * the activity calls ButterKnife.bind right after setContentView and before initView touches them.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.velnotro.env.R;
import com.velnotro.env.custom.CircleImageView;
import com.velnotro.env.custom.MyListView;
import com.velnotro.env.travels.custom.ZLWidget;

/**
 * Package-private fields of the activity are reachable here because the binder sits in the
 * activity's package. T only fixes which activity type it fills.
 */
public class TravelsViewActivity$$ViewBinder<T extends TravelsViewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If an id is missing from the layout the finder throws, and a
     * widget of the wrong class fails in castView, each time with the quoted field description in
     * the message. Lookups run in this order, so the first failure stops the binding and the later
     * fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.left_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'"), R.id.left_tv, "field 'left_tv'");
        target.head_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'"), R.id.head_ly, "field 'head_ly'");
        target.bj_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bj_tv, "field 'bj_tv'"), R.id.bj_tv, "field 'bj_tv'");
        target.tag_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tag_tv, "field 'tag_tv'"), R.id.tag_tv, "field 'tag_tv'");
        target.right_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'"), R.id.right_tv, "field 'right_tv'");
        target.rjxf_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rjxf_tv, "field 'rjxf_tv'"), R.id.rjxf_tv, "field 'rjxf_tv'");
        target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
        target.updatetime_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.updatetime_tv, "field 'updatetime_tv'"), R.id.updatetime_tv, "field 'updatetime_tv'");
        target.browserNum_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.browserNum_tv, "field 'browserNum_tv'"), R.id.browserNum_tv, "field 'browserNum_tv'");
        // The field name and the id differ here: scrollview comes from listview_placemore.
        target.scrollview = (PullableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'"), R.id.listview_placemore, "field 'scrollview'");
        target.right2_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right2_tv, "field 'right2_tv'"), R.id.right2_tv, "field 'right2_tv'");
        target.zan_cb = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.zan_cb, "field 'zan_cb'"), R.id.zan_cb, "field 'zan_cb'");
        target.zlwiget = (ZLWidget) finder.castView((View) finder.findRequiredView(source, R.id.zlwiget, "field 'zlwiget'"), R.id.zlwiget, "field 'zlwiget'");
        target.tn_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tn_ly, "field 'tn_ly'"), R.id.tn_ly, "field 'tn_ly'");
        target.cxts_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cxts_tv, "field 'cxts_tv'"), R.id.cxts_tv, "field 'cxts_tv'");
        target.pl_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pl_tv, "field 'pl_tv'"), R.id.pl_tv, "field 'pl_tv'");
        target.cfdd_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cfdd_tv, "field 'cfdd_tv'"), R.id.cfdd_tv, "field 'cfdd_tv'");
        target.center_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'"), R.id.center_tv, "field 'center_tv'");
        target.cfsj_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cfsj_tv, "field 'cfsj_tv'"), R.id.cfsj_tv, "field 'cfsj_tv'");
        target.photo_icon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'"), R.id.photo_icon, "field 'photo_icon'");
        target.right1_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'"), R.id.right1_tv, "field 'right1_tv'");
        target.map_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_ly, "field 'map_ly'"), R.id.map_ly, "field 'map_ly'");
        // pullToRefreshLayout is bound to refresh_view, not to an id named after the field.
        target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'"), R.id.refresh_view, "field 'pullToRefreshLayout'");
        target.zl_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zl_tv, "field 'zl_tv'"), R.id.zl_tv, "field 'zl_tv'");
        target.username_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'"), R.id.username_tv, "field 'username_tv'");
        // mMapView is bound to bmapView. initMap1 calls getMap on it during initView, so this
        // lookup has to succeed first.
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
        target.listview = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the activity stops holding the view
     * references. The views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.left_tv = null;
        target.head_ly = null;
        target.bj_tv = null;
        target.tag_tv = null;
        target.right_tv = null;
        target.rjxf_tv = null;
        target.title_tv = null;
        target.updatetime_tv = null;
        target.browserNum_tv = null;
        target.scrollview = null;
        target.right2_tv = null;
        target.zan_cb = null;
        target.zlwiget = null;
        target.tn_ly = null;
        target.cxts_tv = null;
        target.pl_tv = null;
        target.cfdd_tv = null;
        target.center_tv = null;
        target.cfsj_tv = null;
        target.photo_icon = null;
        target.right1_tv = null;
        target.map_ly = null;
        target.pullToRefreshLayout = null;
        target.zl_tv = null;
        target.username_tv = null;
        target.mMapView = null;
        target.listview = null;
    }
}
