/*
 * Binds the ten views of ScenicListActivity from its layout into the activity's fields and clears
 * them again on unbind. ButterKnife.bind(this) in the activity's onCreate reaches bind, which
 * looks up each view by resource id. Each lookup is required, so a missing id fails with an error
 * naming the field. A view of the wrong type fails in castView. unbind sets the same ten fields
 * back to null, so the activity must not touch them after unbinding.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class ScenicListActivity$$ViewBinder<T extends ScenicListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public ScenicListActivity$$ViewBinder() {
    }

    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field uses the same two steps: findRequiredView fetches the view by id from the
        // source, then castView checks it against the field's type; the quoted string only names
        // the field in error messages.
        view = finder.findRequiredView(source, R.id.head_ly, "field \'head_ly\'");
        target.head_ly = (LinearLayout)finder.castView(view, R.id.head_ly, "field \'head_ly\'");
        view = finder.findRequiredView(source, R.id.select_rg, "field \'select_rg\'");
        target.select_rg = (RadioGroup)finder.castView(view, R.id.select_rg, "field \'select_rg\'");
        view = finder.findRequiredView(source, R.id.radio3, "field \'radio3\'");
        target.radio3 = (RadioButton)finder.castView(view, R.id.radio3, "field \'radio3\'");
        view = finder.findRequiredView(source, R.id.left_tv, "field \'left_tv\'");
        target.left_tv = (TextView)finder.castView(view, R.id.left_tv, "field \'left_tv\'");
        view = finder.findRequiredView(source, R.id.radio2, "field \'radio2\'");
        target.radio2 = (RadioButton)finder.castView(view, R.id.radio2, "field \'radio2\'");
        view = finder.findRequiredView(source, R.id.radio1, "field \'radio1\'");
        target.radio1 = (RadioButton)finder.castView(view, R.id.radio1, "field \'radio1\'");
        view = finder.findRequiredView(source, R.id.right_tv, "field \'right_tv\'");
        target.right_tv = (TextView)finder.castView(view, R.id.right_tv, "field \'right_tv\'");
        view = finder.findRequiredView(source, R.id.center_tv, "field \'center_tv\'");
        target.center_tv = (TextView)finder.castView(view, R.id.center_tv, "field \'center_tv\'");
        view = finder.findRequiredView(source, R.id.nodata_tv, "field \'nodata_tv\'");
        target.nodata_tv = (TextView)finder.castView(view, R.id.nodata_tv, "field \'nodata_tv\'");
        view = finder.findRequiredView(source, R.id.pListview, "field \'pListview\'");
        // The pull-to-refresh wrapper is stored whole; the activity takes the inner ListView from
        // it with getRefreshableView.
        target.pListview = (PullToRefreshListView)finder.castView(view, R.id.pListview, "field \'pListview\'");
    }

    /**
     * Releases every view bound above, field for field, so the activity no longer holds references
     * to its layout.
     */
    public void unbind(T target) {
        target.head_ly = null;
        target.select_rg = null;
        target.radio3 = null;
        target.left_tv = null;
        target.radio2 = null;
        target.radio1 = null;
        target.right_tv = null;
        target.center_tv = null;
        target.nodata_tv = null;
        target.pListview = null;
    }
}
