/*
 * Finds eight views in a layout source by id and assigns them to the matching InviteCodeActivity
 * fields, then nulls the same fields on unbind so the activity drops its view references.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted text if the id is missing, and castView
   * converts the view to the field's declared type, so mismatches surface as soon as the screen
   * binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.makegrowth_tv, "field 'makegrowth_tv'");
    target.makegrowth_tv = finder.castView(view, R.id.makegrowth_tv, "field 'makegrowth_tv'");
    view = finder.findRequiredView(source, R.id.fzinvite, "field 'fzinvite'");
    target.fzinvite = finder.castView(view, R.id.fzinvite, "field 'fzinvite'");
    view = finder.findRequiredView(source, R.id.invite_code_tv, "field 'invite_code_tv'");
    target.invite_code_tv = finder.castView(view, R.id.invite_code_tv, "field 'invite_code_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.makegrowth1_tv, "field 'makegrowth1_tv'");
    target.makegrowth1_tv = finder.castView(view, R.id.makegrowth1_tv, "field 'makegrowth1_tv'");
    view = finder.findRequiredView(source, R.id.invite_ok, "field 'invite_ok'");
    target.invite_ok = finder.castView(view, R.id.invite_ok, "field 'invite_ok'");
    view = finder.findRequiredView(source, R.id.mdminvite, "field 'mdminvite'");
    target.mdminvite = finder.castView(view, R.id.mdminvite, "field 'mdminvite'");
  }

  /**
   * Must clear exactly the fields assigned in bind; keep the two lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.makegrowth_tv = null;
    target.fzinvite = null;
    target.invite_code_tv = null;
    target.right_tv = null;
    target.makegrowth1_tv = null;
    target.invite_ok = null;
    target.mdminvite = null;
  }
}
