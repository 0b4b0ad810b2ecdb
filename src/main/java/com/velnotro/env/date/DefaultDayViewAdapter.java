package com.velnotro.env.date;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Puts a plain centred text view for the day of the month in each cell.
 */
public class DefaultDayViewAdapter implements DayViewAdapter {
	@Override
	public void makeCellView(CalendarCellView parent) {
		TextView textView = new TextView(parent.getContext());
		textView.setGravity(Gravity.CENTER);
		// Lets the text take the cell's drawable state, so state-dependent text colours follow the
		// cell's selected and pressed state.
		textView.setDuplicateParentStateEnabled(true);
		parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The cell keeps this view as its day-of-month text.
		parent.setDayOfMonthTextView(textView);
	}
}
