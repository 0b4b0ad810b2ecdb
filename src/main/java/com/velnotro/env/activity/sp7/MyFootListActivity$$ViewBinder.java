/*
 * Copies six views from the activity's layout into the matching fields of a MyFootListActivity,
 * and clears those same fields again on unbind. ButterKnife.bind(this) in the activity runs bind,
 * so the fields can be used only after that call.
 */
package com.velnotro.env.activity.sp7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.R;

public class MyFootListActivity$$ViewBinder<T extends MyFootListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: an id missing from the layout fails with an error quoting the field
    // description, and castView checks the view against the field's type, so layout ids and field
    // types must stay in step.
    view = finder.findRequiredView(source, R.id.right1_tv, "field 'right1_tv'");
    target.right1_tv = finder.castView(view, R.id.right1_tv, "field 'right1_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
    // The layout id expandableListView fills the field mPullRefreshListView, which is why the
    // description names the field rather than the id.
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.expandableListView, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views go with the layout; the activity must not touch
    // them after this.
    target.right1_tv = null;
    target.head_ly = null;
    target.center_tv = null;
    target.mPullRefreshListView = null;
    target.left_tv = null;
    target.right_tv = null;
  }
}
