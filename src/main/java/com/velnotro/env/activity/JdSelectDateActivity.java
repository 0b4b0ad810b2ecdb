/*
 * Lets the user pick a date range on a calendar and returns it to the caller. The incoming start
 * and end dates arrive as yyyy-MM-dd strings and are parsed and preselected. The picker runs in
 * range mode and spans from now to one year ahead. Pressing done reads the picker's selected
 * dates, formats the first and last in two patterns, adds a count, and finishes with RESULT_OK.
 * The views must be bound before initData runs, which onCreate ensures.
 */
package com.velnotro.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.date.CalendarPickerView;
import com.velnotro.env.date.DefaultDayViewAdapter;
import com.velnotro.env.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 自定义日历控件
 */
public class JdSelectDateActivity extends BaseActivity {
    List<Date> selectedDates = new ArrayList<Date>();

    @Bind(R.id.calendar_view)
    CalendarPickerView calendar;
    @Bind(R.id.done_button)
    Button done_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectdate);
        // Binding has to come before initData, which uses done_button right away.
        ButterKnife.bind(this);
        initData();
    }

    @SuppressLint("SimpleDateFormat")
    private void initData() {
        //接收传递过来的时间数据
        String start = getIntent().getStringExtra("start_date");
        String end = getIntent().getStringExtra("end_date");

        Date dBegin = null, dEnd = null;
        // Both extras are expected in yyyy-MM-dd form; a ParseException is printed and not
        // rethrown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dBegin = sdf.parse(start);
            dEnd = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Calendar currentYear = Calendar.getInstance();
        currentYear.add(Calendar.YEAR, 0);


        Calendar startday = Calendar.getInstance();
        startday.setTime(dBegin);

        Calendar endtday = Calendar.getInstance();
        endtday.setTime(dEnd);

        //默认选中的日期范围
        ArrayList<Date> dates = new ArrayList<>();
        dates.add(0, startday.getTime());
        dates.add(1, endtday.getTime());

        calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
        // The visible range runs from the current time to one year later, and the parsed start and
        // end are passed as the initial selection for range mode.
        calendar
                .init(currentYear.getTime(), nextYear.getTime()) //
                .inMode(CalendarPickerView.SelectionMode.RANGE) //
                .withSelectedDates(dates);
        calendar.setCustomDayView(new DefaultDayViewAdapter());
        calendar.setDecorators(Collections.emptyList());
        calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

            @Override
            public void onDateUnselected(Date date) {
                String startdates = "";
                StringUtil.ToastMessage(JdSelectDateActivity.this, startdates);
            }

            @Override
            public void onDateSelected(Date date) {
                String startdates = "";
                StringUtil.ToastMessage(JdSelectDateActivity.this, startdates);
            }
        });

        done_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                // The short pattern keeps a trailing space, so results look like "03-05 " with the
                // space included.
                SimpleDateFormat format1 = new SimpleDateFormat("MM-dd ");
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Done does nothing until at least two dates are selected, so a single tapped day
                // cannot be returned.
                if (calendar.getSelectedDates() != null && calendar.getSelectedDates().size() > 1) {
                    String startdates1 = format.format(calendar.getSelectedDates().get(0));;
                    String enddates1 = format.format(calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1));
                    String startdates = format1.format(calendar.getSelectedDates().get(0));;
                    String enddates = format1.format(calendar.getSelectedDates().get(calendar.getSelectedDates().size() - 1));
                    Intent intent = new Intent();
                    // startdates and enddates carry the MM-dd form of the first and last selected
                    // dates; comedate and leavedate carry the full yyyy-MM-dd form.
                    intent.putExtra("startdates", startdates);
                    intent.putExtra("enddates", enddates);
                    intent.putExtra("comedate", startdates1);
                    intent.putExtra("leavedate", enddates1);
                    // count is the selected-list size minus one, so a list of three dates gives
                    // "2", sent as a string.
                    intent.putExtra("count", calendar.getSelectedDates().size()-1 + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
