/*
 * Binds the five views of SelectLocationActivity's layout to its fields by id, casting each to the
 * field's type, and nulls them all in unbind. findRequiredView makes each id mandatory. The quoted
 * field name appears in the error ButterKnife raises when one is missing.
 */
package com.velnotro.env.travels;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class SelectLocationActivity$$ViewBinder<T extends com.velnotro.env.travels.SelectLocationActivity > implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searh_et, "field 'searh_et'");
    target.searh_et = finder.castView(view, R.id.searh_et, "field 'searh_et'");
    // m_listview receives the pull-to-refresh wrapper, not a plain ListView, to match the field
    // type.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
    target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    view = finder.findRequiredView(source, R.id.back_tv, "field 'back_tv'");
    target.back_tv = finder.castView(view, R.id.back_tv, "field 'back_tv'");
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'ok_tv'");
    target.ok_tv = finder.castView(view, R.id.ok_tv, "field 'ok_tv'");
  }

  @Override public void unbind(T target) {
    target.searh_et = null;
    target.m_listview = null;
    target.no_value = null;
    target.back_tv = null;
    target.ok_tv = null;
  }
}
