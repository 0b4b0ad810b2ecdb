package com.velnotro.env.date;

import java.util.Date;

/**
 * Hook applied to every calendar cell, so each cell can be restyled for its date.
 */
public interface CalendarCellDecorator {
    /**
     * This method is called for every cell view that is used to decorate the calendar.  This basically
     * gives you full control over how cells appear.
     *
     * @param cellView The view that represents the "cell" (i.e. date) on the calendar
     * @param date     The date for this cell
     */
    public void decorate(CalendarCellView cellView, Date date);
}
