package com.velnotro.env.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnotro.env.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A scrolling list of month calendars from which the user picks days. init(min, max) sets the
 * selectable days: from min's day up to the day before max's day. In SINGLE mode a tap selects one
 * day; in RANGE mode a first tap starts a range and a later day ends it, every day between being
 * selected, and a tap after a finished range (or before its start) starts a new one.
 */
public class CalendarPickerView extends ListView {

	public enum SelectionMode {
		SINGLE, RANGE
	}

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);

		void onDateUnselected(Date date);
	}

	private static final String[] WEEK_DAYS = { "日", "一", "二", "三", "四", "五", "六" };

	private final MonthAdapter adapter = new MonthAdapter();
	/** First day of each month shown, at midnight. */
	private final List<Calendar> months = new ArrayList<Calendar>();
	/** Selected days at midnight, in order. */
	private final List<Date> selectedDates = new ArrayList<Date>();
	private Calendar minCal;
	private Calendar maxCal;
	private SelectionMode selectionMode = SelectionMode.SINGLE;
	private DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
	private List<CalendarCellDecorator> decorators = Collections.emptyList();
	private OnDateSelectedListener dateListener;
	/** Raised when cells must be made again (a new day view adapter), so old month views are not reused. */
	private int viewGeneration = 0;

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDivider(null);
		setAdapter(adapter);
	}

	/**
	 * Shows the months from min's month to the month of the last selectable day and clears the
	 * selection; the returned initializer sets the mode and the selected days.
	 */
	public FluentInitializer init(Date minDate, Date maxDate) {
		minCal = midnight(minDate);
		maxCal = midnight(maxDate);
		selectedDates.clear();
		selectionMode = SelectionMode.SINGLE;
		months.clear();
		Calendar last = (Calendar) maxCal.clone();
		last.add(Calendar.DAY_OF_MONTH, -1);
		Calendar month = (Calendar) minCal.clone();
		month.set(Calendar.DAY_OF_MONTH, 1);
		while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR)
				|| (month.get(Calendar.YEAR) == last.get(Calendar.YEAR)
						&& month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
			months.add((Calendar) month.clone());
			month.add(Calendar.MONTH, 1);
		}
		adapter.notifyDataSetChanged();
		return new FluentInitializer();
	}

	public class FluentInitializer {

		public FluentInitializer inMode(SelectionMode mode) {
			selectionMode = mode;
			adapter.notifyDataSetChanged();
			return this;
		}

		public FluentInitializer withSelectedDate(Date selectedDate) {
			return withSelectedDates(Arrays.asList(selectedDate));
		}

		/**
		 * Selects the given days as taps would (in RANGE mode the first and the last one give the
		 * range), then scrolls to the month of the first selected day.
		 */
		public FluentInitializer withSelectedDates(Collection<Date> dates) {
			for (Date date : dates) {
				if (date != null && isSelectable(midnight(date))) {
					selectDay(midnight(date).getTime(), false);
				}
			}
			adapter.notifyDataSetChanged();
			if (!selectedDates.isEmpty()) {
				setSelection(monthIndexOf(selectedDates.get(0)));
			}
			return this;
		}
	}

	public void setCustomDayView(DayViewAdapter dayViewAdapter) {
		this.dayViewAdapter = dayViewAdapter;
		viewGeneration++;
		adapter.notifyDataSetChanged();
	}

	public void setDecorators(List<CalendarCellDecorator> decorators) {
		this.decorators = decorators;
		adapter.notifyDataSetChanged();
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		dateListener = listener;
	}

	/**
	 * The first selected day, or null when none is selected.
	 */
	public Date getSelectedDate() {
		return selectedDates.isEmpty() ? null : selectedDates.get(0);
	}

	/**
	 * Every selected day in order; for a range, each day from its first to its last.
	 */
	public List<Date> getSelectedDates() {
		return new ArrayList<Date>(selectedDates);
	}

	private void selectDay(Date day, boolean notify) {
		if (selectionMode == SelectionMode.RANGE && selectedDates.size() == 1
				&& day.after(selectedDates.get(0))) {
			Calendar c = midnight(selectedDates.get(0));
			c.add(Calendar.DAY_OF_MONTH, 1);
			while (!c.getTime().after(day)) {
				selectedDates.add(c.getTime());
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		} else {
			List<Date> old = new ArrayList<Date>(selectedDates);
			selectedDates.clear();
			if (notify && dateListener != null && !old.isEmpty()) {
				dateListener.onDateUnselected(old.get(0));
				if (old.size() > 1) {
					dateListener.onDateUnselected(old.get(old.size() - 1));
				}
			}
			selectedDates.add(day);
		}
		if (notify && dateListener != null) {
			dateListener.onDateSelected(day);
		}
	}

	private void onCellClicked(Date day) {
		if (!isSelectable(midnight(day))) {
			return;
		}
		selectDay(day, true);
		adapter.notifyDataSetChanged();
	}

	private boolean isSelectable(Calendar day) {
		return minCal != null && !day.before(minCal) && day.before(maxCal);
	}

	private int monthIndexOf(Date day) {
		Calendar c = midnight(day);
		for (int i = 0; i < months.size(); i++) {
			Calendar m = months.get(i);
			if (m.get(Calendar.YEAR) == c.get(Calendar.YEAR) && m.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
				return i;
			}
		}
		return 0;
	}

	private static Calendar midnight(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private class MonthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return months.size();
		}

		@Override
		public Object getItem(int position) {
			return months.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MonthView monthView = (MonthView) convertView;
			if (monthView == null || monthView.generation != viewGeneration) {
				monthView = new MonthView(getContext());
			}
			monthView.bind(months.get(position));
			return monthView;
		}
	}

	/**
	 * One month: its title, the week day names and a row of seven cells for each week.
	 */
	private class MonthView extends LinearLayout {
		final int generation = viewGeneration;
		final TextView title;
		final List<LinearLayout> weekRows = new ArrayList<LinearLayout>();
		final List<CalendarCellView> cells = new ArrayList<CalendarCellView>();

		MonthView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			int cellHeight = getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
			title = new TextView(context);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(getResources().getColor(R.color.calendar_text_active));
			addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

			LinearLayout header = new LinearLayout(context);
			for (String name : WEEK_DAYS) {
				TextView tv = new TextView(context);
				tv.setText(name);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(getResources().getColor(R.color.calendar_text_inactive));
				header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			for (int w = 0; w < 6; w++) {
				LinearLayout row = new LinearLayout(context);
				for (int d = 0; d < 7; d++) {
					final CalendarCellView cell = new CalendarCellView(context);
					dayViewAdapter.makeCellView(cell);
					cell.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Object day = cell.getTag();
							if (day instanceof Date) {
								onCellClicked((Date) day);
							}
						}
					});
					row.addView(cell, new LayoutParams(0, cellHeight, 1));
					cells.add(cell);
				}
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				weekRows.add(row);
			}
		}

		void bind(Calendar month) {
			title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
			Calendar today = midnight(new Date());
			Calendar day = (Calendar) month.clone();
			// Back to the Sunday on or before the first day of the month.
			day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
			int weeks = (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
					+ month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
			for (int w = 0; w < weekRows.size(); w++) {
				weekRows.get(w).setVisibility(w < weeks ? VISIBLE : GONE);
			}
			for (CalendarCellView cell : cells) {
				Date date = day.getTime();
				boolean currentMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
				int index = selectedDates.indexOf(date);
				boolean selected = currentMonth && index >= 0;
				CalendarCellView.RangeState rangeState = CalendarCellView.RangeState.NONE;
				if (selected && selectionMode == SelectionMode.RANGE && selectedDates.size() > 1) {
					if (index == 0) {
						rangeState = CalendarCellView.RangeState.FIRST;
					} else if (index == selectedDates.size() - 1) {
						rangeState = CalendarCellView.RangeState.LAST;
					} else {
						rangeState = CalendarCellView.RangeState.MIDDLE;
					}
				}
				cell.setTag(currentMonth ? date : null);
				cell.setCurrentMonth(currentMonth);
				cell.setSelectable(currentMonth && isSelectable(day));
				cell.setToday(currentMonth && day.equals(today));
				cell.setSelectedDay(selected);
				cell.setRangeState(rangeState);
				if (cell.getDayOfMonthTextView() != null) {
					cell.getDayOfMonthTextView().setText(currentMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
				}
				for (CalendarCellDecorator decorator : decorators) {
					decorator.decorate(cell, date);
				}
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}
}
