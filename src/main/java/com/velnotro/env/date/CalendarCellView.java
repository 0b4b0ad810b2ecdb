package com.velnotro.env.date;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velnotro.env.R;

/**
 * One day cell of the month calendar. The picker sets its states; the cell shows them through its
 * background and the colour of its day-of-month text, which a DayViewAdapter puts in it.
 */
public class CalendarCellView extends FrameLayout {

	/** Where the day lies in a selected range of days. */
	public enum RangeState {
		NONE, FIRST, MIDDLE, LAST
	}

	private boolean isSelectable = false;
	private boolean isCurrentMonth = false;
	private boolean isToday = false;
	private boolean isSelectedDay = false;
	private RangeState rangeState = RangeState.NONE;
	private TextView dayOfMonthTextView;

	public CalendarCellView(Context context) {
		super(context);
	}

	public CalendarCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSelectable(boolean isSelectable) {
		this.isSelectable = isSelectable;
		refreshLook();
	}


	/** False for the blank cells before the first and after the last day of the month. */
	public void setCurrentMonth(boolean isCurrentMonth) {
		this.isCurrentMonth = isCurrentMonth;
		refreshLook();
	}


	public void setToday(boolean isToday) {
		this.isToday = isToday;
		refreshLook();
	}


	public void setSelectedDay(boolean isSelectedDay) {
		this.isSelectedDay = isSelectedDay;
		refreshLook();
	}


	public void setRangeState(RangeState rangeState) {
		this.rangeState = rangeState;
		refreshLook();
	}


	public void setDayOfMonthTextView(TextView textView) {
		dayOfMonthTextView = textView;
		refreshLook();
	}

	public TextView getDayOfMonthTextView() {
		return dayOfMonthTextView;
	}

	private void refreshLook() {
		int background;
		int textColor;
		if (!isCurrentMonth) {
			background = R.color.calendar_bg;
			textColor = R.color.calendar_bg;
		} else if (isSelectedDay && rangeState == RangeState.MIDDLE) {
			background = R.color.calendar_range_bg;
			textColor = R.color.calendar_text_active;
		} else if (isSelectedDay) {
			background = R.color.calendar_selected_bg;
			textColor = R.color.calendar_selected_text;
		} else if (!isSelectable) {
			background = R.color.calendar_bg;
			textColor = R.color.calendar_text_inactive;
		} else if (isToday) {
			background = R.color.calendar_bg;
			textColor = R.color.calendar_text_today;
		} else {
			background = R.color.calendar_bg;
			textColor = R.color.calendar_text_active;
		}
		setBackgroundResource(background);
		if (dayOfMonthTextView != null) {
			dayOfMonthTextView.setTextColor(getResources().getColor(textColor));
			dayOfMonthTextView.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
		}
	}
}
