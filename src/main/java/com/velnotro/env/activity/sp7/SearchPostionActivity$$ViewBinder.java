/*
 * Binds the five view fields of SearchPostionActivity to the views found by id in the given
 * source, and sets them back to null on unbind. bind has to run before any of these fields is
 * used. Each lookup is a required lookup that carries the field name, so a layout without one of
 * these ids fails at bind time and names the field.
 */
package com.velnotro.env.activity.sp7;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class SearchPostionActivity$$ViewBinder<T extends SearchPostionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and then cast to the declared type of its field, in field order, with
   * the field name as the error label.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
    target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
  }

  /**
   * Clears every bound field so the activity no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.sh = null;
    target.no_value = null;
    target.cancle_tv = null;
    target.search_tv = null;
    target.m_listview = null;
  }
}
