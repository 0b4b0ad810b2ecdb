/*
 * Attaches each view field of a ReFundDetailActivity to its view in the inflated layout, and
 * detaches them again. bind looks up every id in source through the finder, which insists the view
 * exists, then casts it to the field's declared widget type before storing it on the target.
 * unbind sets the same nineteen fields back to null, so the target stops holding those views. bind
 * has to run after the layout is in place, and the two field lists must stay in step.
 */
package com.velnotro.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.custom.MyGridView;

/**
 * The type bound lets this binder serve ReFundDetailActivity or any subclass of it, writing
 * straight into the activity's package-visible fields.
 */
public class ReFundDetailActivity$$ViewBinder<T extends ReFundDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id and then casts it, and the local view variable is
   * reused for every pair. The quoted field name is used only in the failure message when an id is
   * missing or the view has the wrong type, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.explanation_ly, "field 'explanation_ly'");
    target.explanation_ly = (LinearLayout) finder.castView(view, R.id.explanation_ly, "field 'explanation_ly'");
    view = finder.findRequiredView(source, R.id.sq_reson, "field 'sq_reson'");
    target.sq_reson = (TextView) finder.castView(view, R.id.sq_reson, "field 'sq_reson'");
    view = finder.findRequiredView(source, R.id.hislistview, "field 'hislistview'");
    target.hislistview = (ListView) finder.castView(view, R.id.hislistview, "field 'hislistview'");
    view = finder.findRequiredView(source, R.id.state_img, "field 'state_img'");
    target.state_img = (ImageView) finder.castView(view, R.id.state_img, "field 'state_img'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.tk_time, "field 'tk_time'");
    target.tk_time = (TextView) finder.castView(view, R.id.tk_time, "field 'tk_time'");
    view = finder.findRequiredView(source, R.id.refund_bt, "field 'refund_bt'");
    target.refund_bt = (Button) finder.castView(view, R.id.refund_bt, "field 'refund_bt'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.sq_why, "field 'sq_why'");
    target.sq_why = (TextView) finder.castView(view, R.id.sq_why, "field 'sq_why'");
    view = finder.findRequiredView(source, R.id.center_tv, "field 'center_tv'");
    target.center_tv = (TextView) finder.castView(view, R.id.center_tv, "field 'center_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.right_tv = (TextView) finder.castView(view, R.id.right_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.my_gridview, "field 'my_gridview'");
    // MyGridView is the app's own widget class, so the view with this id in the layout must be
    // declared as that class, or the cast fails.
    target.my_gridview = (MyGridView) finder.castView(view, R.id.my_gridview, "field 'my_gridview'");
    view = finder.findRequiredView(source, R.id.sj_explanation, "field 'sj_explanation'");
    target.sj_explanation = (TextView) finder.castView(view, R.id.sj_explanation, "field 'sj_explanation'");
    view = finder.findRequiredView(source, R.id.sq_time, "field 'sq_time'");
    target.sq_time = (TextView) finder.castView(view, R.id.sq_time, "field 'sq_time'");
    view = finder.findRequiredView(source, R.id.his_tv, "field 'his_tv'");
    target.his_tv = (TextView) finder.castView(view, R.id.his_tv, "field 'his_tv'");
    view = finder.findRequiredView(source, R.id.tk_money, "field 'tk_money'");
    target.tk_money = (TextView) finder.castView(view, R.id.tk_money, "field 'tk_money'");
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = (ListView) finder.castView(view, R.id.mlistview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.money_ly, "field 'money_ly'");
    target.money_ly = (LinearLayout) finder.castView(view, R.id.money_ly, "field 'money_ly'");
    view = finder.findRequiredView(source, R.id.sq_pz_tv, "field 'sq_pz_tv'");
    target.sq_pz_tv = (TextView) finder.castView(view, R.id.sq_pz_tv, "field 'sq_pz_tv'");
  }

  /**
   * Clears every field that bind set. A field added to bind needs a matching line here, or the
   * activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.explanation_ly = null;
    target.sq_reson = null;
    target.hislistview = null;
    target.state_img = null;
    target.head_ly = null;
    target.tk_time = null;
    target.refund_bt = null;
    target.left_tv = null;
    target.sq_why = null;
    target.center_tv = null;
    target.right_tv = null;
    target.my_gridview = null;
    target.sj_explanation = null;
    target.sq_time = null;
    target.his_tv = null;
    target.tk_money = null;
    target.mlistview = null;
    target.money_ly = null;
    target.sq_pz_tv = null;
  }
}
