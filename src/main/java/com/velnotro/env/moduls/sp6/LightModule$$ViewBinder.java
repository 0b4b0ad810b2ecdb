/*
 * Connects a LightModule to its inflated layout. bind looks up three views by id in the source
 * view, casts each to its field's type and stores it in the matching field. unbind clears those
 * fields again.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class LightModule$$ViewBinder<T extends com.velnotro.env.moduls.sp6.LightModule>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.poiname_tv, "field 'poiname_tv'");
        target.poiname_tv = finder.castView(view, R.id.poiname_tv, "field 'poiname_tv'");
        view = finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'");
        target.light_iv = finder.castView(view, R.id.light_iv, "field 'light_iv'");
        view = finder.findRequiredView(source, R.id.light_ly, "field 'light_ly'");
        target.light_ly = finder.castView(view, R.id.light_ly, "field 'light_ly'");
    }

    /**
     * Nulling the fields stops the fragment from holding views of a layout it no longer shows.
     */
    @Override public void unbind(T target) {
        target.poiname_tv = null;
        target.light_iv = null;
        target.light_ly = null;
    }
}
