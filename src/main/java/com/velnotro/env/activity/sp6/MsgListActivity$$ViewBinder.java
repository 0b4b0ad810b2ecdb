/*
 * Wires five view fields of MsgListActivity to views found by id through ButterKnife's Finder.
 * bind looks up each required view in the source and casts it to its field's type. unbind nulls
 * the same five fields, so both methods must list the same fields.
 */
package com.velnotro.env.activity.sp6;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.R;

public class MsgListActivity$$ViewBinder<T extends com.velnotro.env.activity.sp6.MsgListActivity> implements butterknife.ButterKnife.ViewBinder<T>{

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source){

        View view;
        // findRequiredView fails with a message naming the field if the id is missing from the
        // source, so a layout without this view fails at bind time rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.msg_listview, "field 'msg_listview'");
        target.msg_listview = finder.castView(view, R.id.msg_listview, "field 'msg_listview'");
        view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
        target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
        view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
        target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
        view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
        target.center_tv = finder.castView(view, R.id.center_tv, "field 'center_tv'");
        view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
        target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    }

    /**
     * Clears every field set in bind so the target no longer holds the views; a field added to
     * bind needs a matching line here.
     */
    public void unbind(T target){

        target.msg_listview = null;
        target.right_tv = null;
        target.left_tv = null;
        target.center_tv = null;
        target.no_value = null;
    }
}
