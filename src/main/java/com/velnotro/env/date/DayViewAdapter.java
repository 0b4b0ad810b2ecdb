package com.velnotro.env.date;

/**
 * Lets a caller adjust each cell view just before it is shown.
 */
public interface DayViewAdapter {
	/**
	 * This method is invoked before a {@link CalendarCellView} is returned for display
	 * @param cellView the views that are about to be displayed
	 */
	void makeCellView(CalendarCellView cellView);
}
