/*
 * Looks up each of the comment-preview views by id in an inflated layout and stores it, cast to
 * its widget type, into the matching field of the fragment; unbind sets the same fields back to
 * null. bind has to run after the layout exists, because source is where the views are searched,
 * and the fragment can only use its view fields between bind and unbind.
 */
package com.velnotro.env.moduls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * Generic over the fragment type, so the same binder also serves subclasses of the fragment; it
 * writes package-visible fields directly, which is why it lives in the same package.
 */
public class PART_GREAST_COMMENT_Fragment$$ViewBinder<T extends PART_GREAST_COMMENT_Fragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps: findRequiredView searches source for the id and fails with the
     * description string if the view is absent; castView then converts it to the declared field
     * type. So a layout that drops or retypes any of these ids breaks binding at startup, not
     * later at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings name the field only so that a failed lookup or cast can say
        // which field was being bound.
        view = finder.findRequiredView(source, R.id.plinfo, "field 'plinfo'");
        target.plinfo = (TextView) finder.castView(view, R.id.plinfo, "field 'plinfo'");
        view = finder.findRequiredView(source, R.id.plinfo2, "field 'plinfo2'");
        target.plinfo2 = (TextView) finder.castView(view, R.id.plinfo2, "field 'plinfo2'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        // The three LinearLayouts are the containers for the three comment rows; the fragment
        // shows or hides them as whole rows.
        view = finder.findRequiredView(source, R.id.ly002, "field 'ly002'");
        target.ly002 = (LinearLayout) finder.castView(view, R.id.ly002, "field 'ly002'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
        target.user_name = (TextView) finder.castView(view, R.id.user_name, "field 'user_name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.user_head, "field 'user_head'");
        target.user_head = (ImageView) finder.castView(view, R.id.user_head, "field 'user_head'");
        view = finder.findRequiredView(source, R.id.user_name2, "field 'user_name2'");
        target.user_name2 = (TextView) finder.castView(view, R.id.user_name2, "field 'user_name2'");
        view = finder.findRequiredView(source, R.id.novalue, "field 'novalue'");
        target.novalue = (TextView) finder.castView(view, R.id.novalue, "field 'novalue'");
        view = finder.findRequiredView(source, R.id.ratingBar2, "field 'ratingBar2'");
        target.ratingBar2 = (RatingBar) finder.castView(view, R.id.ratingBar2, "field 'ratingBar2'");
        view = finder.findRequiredView(source, R.id.time2, "field 'time2'");
        target.time2 = (TextView) finder.castView(view, R.id.time2, "field 'time2'");
        view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
        target.time1 = (TextView) finder.castView(view, R.id.time1, "field 'time1'");
        view = finder.findRequiredView(source, R.id.user_head2, "field 'user_head2'");
        target.user_head2 = (ImageView) finder.castView(view, R.id.user_head2, "field 'user_head2'");
        view = finder.findRequiredView(source, R.id.plinfo1, "field 'plinfo1'");
        target.plinfo1 = (TextView) finder.castView(view, R.id.plinfo1, "field 'plinfo1'");
        view = finder.findRequiredView(source, R.id.user_name1, "field 'user_name1'");
        target.user_name1 = (TextView) finder.castView(view, R.id.user_name1, "field 'user_name1'");
        view = finder.findRequiredView(source, R.id.user_head1, "field 'user_head1'");
        target.user_head1 = (ImageView) finder.castView(view, R.id.user_head1, "field 'user_head1'");
        // pl_more is the only view here that the fragment gives a click listener.
        view = finder.findRequiredView(source, R.id.pl_more, "field 'pl_more'");
        target.pl_more = (TextView) finder.castView(view, R.id.pl_more, "field 'pl_more'");
        view = finder.findRequiredView(source, R.id.ly001, "field 'ly001'");
        target.ly001 = (LinearLayout) finder.castView(view, R.id.ly001, "field 'ly001'");
        view = finder.findRequiredView(source, R.id.ly003, "field 'ly003'");
        target.ly003 = (LinearLayout) finder.castView(view, R.id.ly003, "field 'ly003'");
        view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar1'");
        target.ratingBar1 = (RatingBar) finder.castView(view, R.id.ratingBar1, "field 'ratingBar1'");
    }

    /**
     * Clears every field that bind set, in the same order, so the fragment holds no references to
     * views from a destroyed layout; a field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.plinfo = null;
        target.plinfo2 = null;
        target.ratingBar = null;
        target.ly002 = null;
        target.user_name = null;
        target.time = null;
        target.user_head = null;
        target.user_name2 = null;
        target.novalue = null;
        target.ratingBar2 = null;
        target.time2 = null;
        target.time1 = null;
        target.user_head2 = null;
        target.plinfo1 = null;
        target.user_name1 = null;
        target.user_head1 = null;
        target.pl_more = null;
        target.ly001 = null;
        target.ly003 = null;
        target.ratingBar1 = null;
    }
}
