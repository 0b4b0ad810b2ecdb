package com.velnotro.env.moduls.sp6;

import android.view.View;

import butterknife.ButterKnife;

import com.velnotro.env.R;

/**
 * Fills TravelOrNotesModule's title and play views from the inflated layout.
 */
public class TravelOrNotesModule$$ViewBinder<T extends TravelOrNotesModule> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_notes_title, "field 'travel_notes_title'");
    target.travel_notes_title = finder.castView(view, R.id.travel_notes_title, "field 'travel_notes_title'");
    // Throws if tn_play is missing from the layout, so the id must stay in module_travel_notes.
    view = finder.findRequiredView(source, R.id.tn_play, "field 'tn_play'");
    target.tn_play = finder.castView(view, R.id.tn_play, "field 'tn_play'");
  }

  /**
   * Drops the view references when the fragment's view is released.
   */
  @Override public void unbind(T target) {
    target.travel_notes_title = null;
    target.tn_play = null;
  }
}
