/*
 * Binds ModuleGroup's container: bind looks up gf_module_fl by id, casts it and stores it, failing
 * with the field named in the message if it is missing, and unbind clears it.
 */
package com.velnotro.env.moduls.sp6;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ModuleGroup$$ViewBinder<T extends com.velnotro.env.moduls.sp6.ModuleGroup>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gf_module_fl, "field 'gf_module_fl'");
        target.gf_module_fl = finder.castView(view, R.id.gf_module_fl, "field 'gf_module_fl'");
    }

    @Override public void unbind(T target) {
        target.gf_module_fl = null;
    }
}
