/*
 * Binds the three view fields of MSCollectFragment to views in its inflated layout and clears them
 * again. bind looks up each id as a required view and casts it to the field's type. unbind sets
 * the same three fields back to null, so the fragment stops holding its views.
 */
package com.velnotro.env.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.velnotro.env.R;
import com.velnotro.env.widget.SwipeListView;

public class MSCollectFragment$$ViewBinder<T extends MSCollectFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a missing or mismatched view reports
        // which binding failed.
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
        target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
        view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
        target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
        view = finder.findRequiredView(source, R.id.swipelistview, "field 'swipelistview'");
        target.swipelistview = finder.castView(view, R.id.swipelistview, "field 'swipelistview'");
    }

    @Override
    public void unbind(T target) {
        target.pullToRefreshLayout = null;
        target.no_value = null;
        target.swipelistview = null;
    }
}
