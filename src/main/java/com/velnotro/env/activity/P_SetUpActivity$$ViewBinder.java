/*
 * Binds the seven view fields of P_SetUpActivity to their layout views, and clears them again.
 * bind finds each id in the source as a required view and casts it to the field's type. unbind
 * nulls the same fields so the activity stops referencing the views.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;

public class P_SetUpActivity$$ViewBinder<T extends com.velnotro.env.activity.P_SetUpActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_tv, "field 'about_tv'");
        target.about_tv = finder.castView(view, R.id.about_tv, "field 'about_tv'");
        view = finder.findRequiredView(source, R.id.share_tv, "field 'share_tv'");
        target.share_tv = finder.castView(view, R.id.share_tv, "field 'share_tv'");
        view = finder.findRequiredView(source, R.id.cachesize_tv, "field 'cachesize_tv'");
        target.cachesize_tv = finder.castView(view, R.id.cachesize_tv, "field 'cachesize_tv'");
        view = finder.findRequiredView(source, R.id.ly_clear, "field 'ly_clear'");
        target.ly_clear = finder.castView(view, R.id.ly_clear, "field 'ly_clear'");
        view = finder.findRequiredView(source, R.id.mark_tv, "field 'mark_tv'");
        target.mark_tv = finder.castView(view, R.id.mark_tv, "field 'mark_tv'");
        view = finder.findRequiredView(source, R.id.cleancache_tv, "field 'cleancache_tv'");
        target.cleancache_tv = finder.castView(view, R.id.cleancache_tv, "field 'cleancache_tv'");
        view = finder.findRequiredView(source, R.id.exit_btn, "field 'exit_btn'");
        target.exit_btn = finder.castView(view, R.id.exit_btn, "field 'exit_btn'");
    }

    @Override
    public void unbind(T target) {
        target.about_tv = null;
        target.share_tv = null;
        target.cachesize_tv = null;
        target.ly_clear = null;
        target.mark_tv = null;
        target.cleancache_tv = null;
        target.exit_btn = null;
    }
}
