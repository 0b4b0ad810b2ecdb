/*
 * ButterKnife binder for SearchScenicActivity: bind looks up the five annotated views in source
 * and stores them in the target's fields, and unbind sets those fields to null.
 */
package com.velnotro.env.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class SearchScenicActivity$$ViewBinder<T extends SearchScenicActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with the given field description when the id is absent, and castView
    // reports a wrong view type with the same description, so binding stops at the first missing
    // or mistyped view.
    target.his_listview = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.his_listview, "field 'his_listview'"), R.id.his_listview, "field 'his_listview'"));
    target.search_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'"), R.id.search_tv, "field 'search_tv'"));
    target.sh = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.sh, "field 'sh'"), R.id.sh, "field 'sh'"));
    target.delete_his = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.delete_his, "field 'delete_his'"), R.id.delete_his, "field 'delete_his'"));
    target.cancle_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'"), R.id.cancle_tv, "field 'cancle_tv'"));
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override
  public void unbind(T target)
  {
    target.his_listview = null;
    target.search_tv = null;
    target.sh = null;
    target.delete_his = null;
    target.cancle_tv = null;
  }
}
