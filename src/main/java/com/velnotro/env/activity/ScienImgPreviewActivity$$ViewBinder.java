/*
 * Binds the nine views of ScienImgPreviewActivity by resource id when ButterKnife.bind(this) runs
 * in that activity's onCreate, and nulls the same fields in unbind. Every lookup is required, so a
 * missing id or a view of the wrong type fails with an error naming the field.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class ScienImgPreviewActivity$$ViewBinder<T extends ScienImgPreviewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    public ScienImgPreviewActivity$$ViewBinder() {
    }

    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view by id in the source, then castView checks it against the
        // declared field type.
        view = finder.findRequiredView(source, R.id.center_tv, "field \'center_tv\'");
        target.center_tv = (TextView)finder.castView(view, R.id.center_tv, "field \'center_tv\'");
        view = finder.findRequiredView(source, R.id.pl_num, "field \'pl_num\'");
        target.pl_num = (TextView)finder.castView(view, R.id.pl_num, "field \'pl_num\'");
        view = finder.findRequiredView(source, R.id.address, "field \'address\'");
        target.address = (TextView)finder.castView(view, R.id.address, "field \'address\'");
        view = finder.findRequiredView(source, R.id.ad_ly, "field \'ad_ly\'");
        target.ad_ly = (LinearLayout)finder.castView(view, R.id.ad_ly, "field \'ad_ly\'");
        view = finder.findRequiredView(source, R.id.pl_et, "field \'pl_et\'");
        // The comment input; the activity counts its characters into pl_num and sends its text
        // with the upload.
        target.pl_et = (EditText)finder.castView(view, R.id.pl_et, "field \'pl_et\'");
        view = finder.findRequiredView(source, R.id.left_tv, "field \'left_tv\'");
        target.left_tv = (TextView)finder.castView(view, R.id.left_tv, "field \'left_tv\'");
        view = finder.findRequiredView(source, R.id.head_ly, "field \'head_ly\'");
        target.head_ly = (LinearLayout)finder.castView(view, R.id.head_ly, "field \'head_ly\'");
        view = finder.findRequiredView(source, R.id.right_tv, "field \'right_tv\'");
        target.right_tv = (TextView)finder.castView(view, R.id.right_tv, "field \'right_tv\'");
        view = finder.findRequiredView(source, R.id.scien_img, "field \'scien_img\'");
        target.scien_img = (ImageView)finder.castView(view, R.id.scien_img, "field \'scien_img\'");
    }

    /**
     * Clears all nine fields set in bind so the activity no longer holds its views.
     */
    public void unbind(T target) {
        target.center_tv = null;
        target.pl_num = null;
        target.address = null;
        target.ad_ly = null;
        target.pl_et = null;
        target.left_tv = null;
        target.head_ly = null;
        target.right_tv = null;
        target.scien_img = null;
    }
}
