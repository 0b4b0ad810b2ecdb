/*
 * Robolectric tests of hotel booking against the server in AppDriver. They cover the hotel list
 * with its price filter and paging, the room groups on a hotel's detail screen, the date picker
 * that sets the number of nights, and the order a rate plan creates in the store. Dates come from
 * day, which counts from midnight today, so they equal the Date tags of the calendar cells, and
 * ymd turns them into the strings the store records. Tests that book sign in through
 * TicketTest.login first; the others run with the static user cleared in setUp.
 */
package com.velnotro.env.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.HotelDetailsActivity;
import com.velnotro.env.activity.HotelListActivity;
import com.velnotro.env.activity.JdSelectDateActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.RoomDetailsActivity;
import com.velnotro.env.activity.TCWebViewActivity;
import com.velnotro.env.date.CalendarCellView;
import com.velnotro.env.date.CalendarPickerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import server.Store;

/** Hotels of a spot, a hotel's rooms for the chosen dates, booking a rate plan. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {

    @BeforeClass
    public static void backend() {
        // Starts the server once for the class.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        // The user is static and could be left over from another test.
        MyApplication.user = null;
    }

    /**
     * Gives midnight of today plus fromToday days in the default time zone; for example, day(2)
     * called on a Monday afternoon is Wednesday 00:00:00.000. Zeroing the time fields first makes
     * two Dates for the same day equal, and tapIn and the assertions on selected dates rely on
     * that.
     */
    private static Date day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // add rolls over month and year ends, so day(5) near the end of a month lands in the next
        // month.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c.getTime();
    }

    private static String ymd(Date date) {
        // The yyyy-MM-dd form that the checkin and checkout fields of a stored order are compared
        // against.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** The hotel detail as the hotel list opens it. */
    private Activity hotel(String hotelId) throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), HotelDetailsActivity.class);
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("source", 1);
        Activity detail = AppDriver.start(intent);
        // Waits for the detail screen's requests to be answered, so its rooms are filled in before
        // it is returned.
        AppDriver.waitForReplies();
        return detail;
    }

    /** Taps the calendar's cell of the day, scrolling to its month; false when no cell shows it. */
    private static boolean tap(CalendarPickerView calendar, Date day) {
        // getCount is the number of months the calendar offers; each month is scrolled to in turn
        // and searched.
        for (int month = 0; month < calendar.getCount(); month++) {
            calendar.setSelection(month);
            // A fixed 480x800 measure and layout is forced on each pass because Robolectric lays
            // nothing out on its own, and the list creates child views for the selected position
            // only during layout.
            calendar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            calendar.layout(0, 0, 480, 800);
            if (tapIn(calendar, day)) {
                return true;
            }
        }
        return false;
    }

    private static boolean tapIn(View view, Date day) {
        // Cells are matched by their Date tag, so day must be a midnight Date like those from
        // day(); because the result of performClick is returned, a cell with no click listener
        // counts as not tapped.
        if (view instanceof CalendarCellView && day.equals(view.getTag())) {
            return view.performClick();
        }
        // Depth-first over the children; stops at the first cell that reports a handled click.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapIn(((ViewGroup) view).getChildAt(i), day)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void hotelListFiltersByPriceAndPages() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), HotelListActivity.class);
        intent.putExtra("scenicid", "1001"); // as HotelModule puts them
        intent.putExtra("cityCode", "330100");
        HotelListActivity list = (HotelListActivity) AppDriver.start(intent);
        AppDriver.waitForReplies();
        ListView hotels = (ListView) list.findViewById(R.id.listview);
        // Spot 1001 in city 330100 lists two hotels before any filter is applied.
        assertEquals(2, hotels.getAdapter().getCount());

        CheckBox price = (CheckBox) list.findViewById(R.id.cb2);
        // Checking the price box opens the options panel sx_ly, which the next assertion expects
        // to be visible.
        price.setChecked(true);
        ListView options = (ListView) list.findViewById(R.id.listview_sx);
        assertEquals(View.VISIBLE, list.findViewById(R.id.sx_ly).getVisibility());
        // Clicks position 2 with id 2 of the options list; the label of the chosen option becomes
        // the checkbox text.
        options.performItemClick(null, 2, 2); // 300-500元
        AppDriver.waitForReplies();
        assertEquals("300-500元", price.getText().toString());
        assertEquals(1, hotels.getAdapter().getCount());
        assertTrue(AppDriver.texts(list).contains("西湖湖畔酒店"));

        // onLoadMore is called directly instead of pulling the layout; 2000 ms of looper time lets
        // its delayed work run before the replies are awaited.
        list.onLoadMore((PullToRefreshLayout) list.findViewById(R.id.refresh_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AppDriver.waitForReplies();
        assertEquals(1, hotels.getAdapter().getCount()); // page 2 is empty: page 1 stays

        // Row 0 of the filtered list must open hotel H101.
        hotels.performItemClick(null, 0, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("H101", opened.getStringExtra("hotelId"));
    }

    @Test
    public void newDatesChangeTheNightsAndTheBookedPrice() throws Exception {
        // Booking needs a signed-in user, and the returned account is what identifies the order in
        // the store.
        Store.Account account = TicketTest.login();
        Activity detail = hotel("H101");
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = rooms.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        // A fresh detail screen starts with one night.
        assertEquals("共1晚", ((TextView) detail.findViewById(R.id.count_day)).getText().toString());

        detail.findViewById(R.id.hotel_details_ly).performClick();
        // The date row starts the picker for a result; the intent is kept so the result can be fed
        // back against the same request.
        ShadowActivity.IntentForResult forResult = shadowOf(detail).getNextStartedActivityForResult();
        Activity picker = AppDriver.start(forResult.intent);
        CalendarPickerView calendar = (CalendarPickerView) picker.findViewById(R.id.calendar_view);
        // Check-in in two days and check-out in five, so 5 - 2 = 3 nights.
        assertTrue(tap(calendar, day(2)));
        assertTrue(tap(calendar, day(5)));
        picker.findViewById(R.id.done_button).performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        // Done with a full range sets a result and finishes the picker.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the detail screen by hand.
        shadowOf(detail).receiveResult(forResult.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals("共3晚", ((TextView) detail.findViewById(R.id.count_day)).getText().toString());

        // Child 1 of group 0 is taken straight from the adapter, without expanding the group.
        View plan = adapter.getChildView(0, 1, false, null, rooms); // 湖景大床房, 无早 at 498 a night
        assertEquals("¥498", ((TextView) plan.findViewById(R.id.roomAdviceAmount_tv)).getText().toString());
        plan.findViewById(R.id.check_tv).performClick();
        AppDriver.waitForReplies();
        assertEquals(TCWebViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The account is new, so its first hotel order is the one this booking made.
        JSONObject order = AppDriver.server().getStore().findAll("hotelOrders", "accountId", account.id()).get(0);
        assertEquals(ymd(day(2)), order.getString("checkin"));
        assertEquals(ymd(day(5)), order.getString("checkout"));
        // The amount is nights times the nightly rate: 3 * 498 = 1494.
        assertEquals(3 * 498, order.getIntValue("orderAmount"));
        assertEquals(1, order.getIntValue("orderStatus")); // waiting for payment
    }

    @Test
    public void aRatePlanOpensItsRoomDetail() throws Exception {
        TicketTest.login();
        Activity detail = hotel("H102"); // a hotel of one room
        ExpandableListView rooms = (ExpandableListView) detail.findViewById(R.id.expandableListView);
        rooms.expandGroup(0);
        // In an expanded ExpandableListView the first child of group 0 sits at flat position 1,
        // right after the group row.
        rooms.performItemClick(null, 1, 0); // its only plan
        Activity room = AppDriver.follow(detail);
        assertTrue(room instanceof RoomDetailsActivity);
        List<String> texts = AppDriver.texts(room);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("无早", "大床1.5米")));
    }

    /** The calendar offers the days from today to a year ahead; done needs a range of two days. */
    @Test
    public void calendarOffersTodayToAYearAheadAndNeedsARange() throws Exception {
        Activity detail = hotel("H101");
        detail.findViewById(R.id.hotel_details_ly).performClick();
        Activity picker = AppDriver.follow(detail);
        assertTrue(picker instanceof JdSelectDateActivity);
        CalendarPickerView calendar = (CalendarPickerView) picker.findViewById(R.id.calendar_view);
        List<Date> stay = calendar.getSelectedDates();
        // Before any tap, the picker holds a selection of two dates that starts today.
        assertEquals(2, stay.size());
        assertEquals(day(0), stay.get(0));

        Calendar yearAhead = Calendar.getInstance();
        yearAhead.setTime(day(0));
        yearAhead.add(Calendar.YEAR, 1);
        // Yesterday and the day one full year ahead lie outside the offered range, so these taps
        // must leave the selection unchanged; their results go unchecked because no cell may show
        // those days.
        tap(calendar, day(-1));
        tap(calendar, yearAhead.getTime());
        assertEquals(stay, calendar.getSelectedDates());

        // One day short of a year ahead is the last day that can be picked, and tapping it starts
        // a new selection of a single date.
        yearAhead.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(tap(calendar, yearAhead.getTime()));
        assertEquals(1, calendar.getSelectedDates().size());
        picker.findViewById(R.id.done_button).performClick();
        // With only one date picked, done neither finishes the picker nor sets a result.
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }
}
