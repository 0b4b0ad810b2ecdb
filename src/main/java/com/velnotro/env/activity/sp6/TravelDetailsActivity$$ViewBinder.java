/*
 * Connects each annotated view field of the travel details screen to its view in the inflated
 * layout, and later clears those fields. bind looks up every id through the finder on the given
 * source, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. ButterKnife.bind in the activity reaches this class, so it runs right
 * after the content view is set and before any field is read.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;

/**
 * Generic on T so that subclasses of the screen reuse the same assignments. The fields are written
 * directly, so they must stay non-private and in the same package for this to compile.
 */
public class TravelDetailsActivity$$ViewBinder<T extends TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, and names the field with the
   * quoted string, so all 22 ids here must exist in the layout. castView then converts the found
   * View to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value only lives until the cast that follows
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.add_travel, "field 'add_travel'");
    target.add_travel = finder.castView(view, R.id.add_travel, "field 'add_travel'");
    view = finder.findRequiredView(source, R.id.img_travel, "field 'img_travel'");
    target.img_travel = finder.castView(view, R.id.img_travel, "field 'img_travel'");
    view = finder.findRequiredView(source, R.id.travel_desc_ly, "field 'travel_desc_ly'");
    target.travel_desc_ly = finder.castView(view, R.id.travel_desc_ly, "field 'travel_desc_ly'");
    view = finder.findRequiredView(source, R.id.comment_ly, "field 'comment_ly'");
    target.comment_ly = finder.castView(view, R.id.comment_ly, "field 'comment_ly'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.zan_num, "field 'zan_num'");
    target.zan_num = finder.castView(view, R.id.zan_num, "field 'zan_num'");
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.overview_ly, "field 'overview_ly'");
    target.overview_ly = finder.castView(view, R.id.overview_ly, "field 'overview_ly'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tv_percentage'");
    target.tv_percentage = finder.castView(view, R.id.tv_percentage, "field 'tv_percentage'");
    // The pull-to-refresh wrapper is bound from the id expandableListView. The activity later
    // takes the inner ExpandableListView from this wrapper.
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.expandableListView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'comment_num'");
    target.comment_num = finder.castView(view, R.id.comment_num, "field 'comment_num'");
    view = finder.findRequiredView(source, R.id.agree_ly, "field 'agree_ly'");
    target.agree_ly = finder.castView(view, R.id.agree_ly, "field 'agree_ly'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.addtravel_ly, "field 'addtravel_ly'");
    target.addtravel_ly = finder.castView(view, R.id.addtravel_ly, "field 'addtravel_ly'");
    view = finder.findRequiredView(source, R.id.zan_img, "field 'zan_img'");
    target.zan_img = finder.castView(view, R.id.zan_img, "field 'zan_img'");
    view = finder.findRequiredView(source, R.id.rad_ly, "field 'rad_ly'");
    target.rad_ly = finder.castView(view, R.id.rad_ly, "field 'rad_ly'");
    view = finder.findRequiredView(source, R.id.ly_travel_guade, "field 'ly_travel_guade'");
    target.ly_travel_guade = finder.castView(view, R.id.ly_travel_guade, "field 'ly_travel_guade'");
    // The map view is bound like any other field, so the activity can read its map in initMap and
    // forward lifecycle calls to it.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  /**
   * Nulls exactly the fields that bind assigned. After this runs, the activity must not touch its
   * view fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.add_travel = null;
    target.img_travel = null;
    target.travel_desc_ly = null;
    target.comment_ly = null;
    target.left_tv = null;
    target.zan_num = null;
    target.right1_tv = null;
    target.head_ly = null;
    target.center_tv = null;
    target.overview_ly = null;
    target.tv_percentage = null;
    target.mPullRefreshListView = null;
    target.comment_num = null;
    target.agree_ly = null;
    target.right_tv = null;
    target.addtravel_ly = null;
    target.zan_img = null;
    target.rad_ly = null;
    target.ly_travel_guade = null;
    target.mMapView = null;
    target.tv_num = null;
    target.tv_type = null;
  }
}
