/*
 * Binds the nine view fields of P_AboutActivity to their layout views, and clears them again. bind
 * looks up each id in the source with findRequiredView, then casts the result to the field's
 * declared type with castView. unbind sets every one of those fields back to null, so the activity
 * no longer holds the views after unbinding.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotro.env.R;

public class P_AboutActivity$$ViewBinder<T extends com.velnotro.env.activity.P_AboutActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for each pair. Within each pair, the find must come
        // before the cast that uses its result.
        view = finder.findRequiredView(source, R.id.tel_num, "field 'tel_num'");
        target.tel_num = finder.castView(view, R.id.tel_num, "field 'tel_num'");
        view = finder.findRequiredView(source, R.id.tel_ly, "field 'tel_ly'");
        target.tel_ly = finder.castView(view, R.id.tel_ly, "field 'tel_ly'");
        view = finder.findRequiredView(source, R.id.qq_ly, "field 'qq_ly'");
        target.qq_ly = finder.castView(view, R.id.qq_ly, "field 'qq_ly'");
        view = finder.findRequiredView(source, R.id.tv_quest, "field 'tv_quest'");
        target.tv_quest = finder.castView(view, R.id.tv_quest, "field 'tv_quest'");
        view = finder.findRequiredView(source, R.id.wx_num, "field 'wx_num'");
        target.wx_num = finder.castView(view, R.id.wx_num, "field 'wx_num'");
        view = finder.findRequiredView(source, R.id.wx_ly, "field 'wx_ly'");
        target.wx_ly = finder.castView(view, R.id.wx_ly, "field 'wx_ly'");
        view = finder.findRequiredView(source, R.id.qq_num, "field 'qq_num'");
        target.qq_num = finder.castView(view, R.id.qq_num, "field 'qq_num'");
        view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction'");
        target.tv_introduction = finder.castView(view, R.id.tv_introduction, "field 'tv_introduction'");
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
    }

    @Override
    public void unbind(T target) {
        target.tel_num = null;
        target.tel_ly = null;
        target.qq_ly = null;
        target.tv_quest = null;
        target.wx_num = null;
        target.wx_ly = null;
        target.qq_num = null;
        target.tv_introduction = null;
        target.version = null;
    }
}
