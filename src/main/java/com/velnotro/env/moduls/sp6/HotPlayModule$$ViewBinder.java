/*
 * Connects HotPlayModule's title and list fields to the views with ids hot_play_title and
 * hot_play_listview, each lookup failing if the view is missing or of the wrong type; unbind sets
 * both fields back to null so the views are no longer referenced.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.MyListView;

public class HotPlayModule$$ViewBinder<T extends HotPlayModule> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_play_title, "field 'hot_play_title'");
    target.hot_play_title = (ModuleTitle) finder.castView(view, R.id.hot_play_title, "field 'hot_play_title'");
    view = finder.findRequiredView(source, R.id.hot_play_listview, "field 'hot_play_listview'");
    target.hot_play_listview = (MyListView) finder.castView(view, R.id.hot_play_listview, "field 'hot_play_listview'");
  }

  @Override public void unbind(T target) {
    target.hot_play_title = null;
    target.hot_play_listview = null;
  }
}
