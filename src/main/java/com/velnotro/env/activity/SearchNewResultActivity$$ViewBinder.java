/*
 * Connects five views from the activity's layout to the same-named fields of a
 * SearchNewResultActivity through ButterKnife, and clears those fields again on unbind.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class SearchNewResultActivity$$ViewBinder<T extends SearchNewResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup pairs findRequiredView with castView on the same id, and the quoted field
        // name goes into the error ButterKnife raises when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
        target.sh = finder.castView(view, R.id.sh, "field 'sh'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
        target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
        // Id lv_ly feeds the field ll, so renaming either one means updating both the id and the
        // quoted name.
        view = finder.findRequiredView(source, R.id.lv_ly, "field 'll'");
        target.ll = finder.castView(view, R.id.lv_ly, "field 'll'");
        view = finder.findRequiredView(source, R.id.tv_noresult, "field 'tv_noresult'");
        target.tv_noresult = finder.castView(view, R.id.tv_noresult, "field 'tv_noresult'");
        view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
        target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same five fields that bind sets, so a field added to bind needs a matching
        // line here.
        target.sh = null;
        target.search_tv = null;
        target.ll = null;
        target.tv_noresult = null;
        target.cancle_tv = null;
    }
}
