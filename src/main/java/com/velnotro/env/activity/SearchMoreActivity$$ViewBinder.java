/*
 * Copies the activity's ten views out of the inflated layout into its fields, and later clears
 * them. bind looks each id up in source through the ButterKnife Finder, requires it to be present,
 * and casts it to the field's type. unbind sets the same ten fields to null. bind must run before
 * the activity touches these fields, which is why onCreate calls ButterKnife.bind right after
 * setContentView.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class SearchMoreActivity$$ViewBinder<T extends SearchMoreActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the quoted field description if the id is not in the layout.
    // castView fails the same way if the view is not a TextView, so a layout change breaks at bind
    // time rather than on first use.
    target.right_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'"), R.id.right_tv, "field 'right_tv'"));
    target.search_more_listview = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.search_more_listview, "field 'search_more_listview'"), R.id.search_more_listview, "field 'search_more_listview'"));
    target.center_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'"), R.id.center_tv, "field 'center_tv'"));
    target.no_value = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.no_value, "field 'no_value'"), R.id.no_value, "field 'no_value'"));
    target.select_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.select_tv, "field 'select_tv'"), R.id.select_tv, "field 'select_tv'"));
    target.ly = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ly, "field 'ly'"), R.id.ly, "field 'ly'"));
    target.left_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'"), R.id.left_tv, "field 'left_tv'"));
    target.delet_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.delet_tv, "field 'delet_tv'"), R.id.delet_tv, "field 'delet_tv'"));
    target.info_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.info_tv, "field 'info_tv'"), R.id.info_tv, "field 'info_tv'"));
    target.head_ly = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'"), R.id.head_ly, "field 'head_ly'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulling every bound field lets the activity stop holding its views after unbind.
    target.right_tv = null;
    target.search_more_listview = null;
    target.center_tv = null;
    target.no_value = null;
    target.select_tv = null;
    target.ly = null;
    target.left_tv = null;
    target.delet_tv = null;
    target.info_tv = null;
    target.head_ly = null;
  }
}
