/*
 * Exercises the trip editor's row rules on a copy of a public route, calling PlanTripActivity's
 * move and dismiss callbacks directly and reading rows through Trips. The editor lists day header
 * rows and stop rows in one RecyclerView, so positions count both kinds. edit() copies the route
 * for the signed-in account, sets the tour's start date and opens the editor. saved() presses save
 * and reads the store's days_pois back as JSON, one array of stop ids per day.
 */
package com.velnotro.env.trip;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.trip.adapter.ItemViewHolder;
import com.velnotro.env.trip.helper.SimpleItemTouchHelperCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The rules of the trip editor: days, their dates, and moving and removing stops and days. */
@RunWith(RobolectricTestRunner.class)
public class TripEditorTest {

    /**
     * Shared by edit(), text() and saved() within one test; edit() must run before the others.
     */
    private Store.Account account;
    private JSONObject tour;
    private PlanTripActivity plan;
    private RecyclerView rows;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        // signIn also clears the editor's static picks and the event bus, which earlier tests
        // leave filled.
        account = Trips.signIn();
    }

    /** The editor of a copy of the route, starting on 2027-03-30. */
    private void edit(String routeid) throws Exception {
        String tourid = Trips.copyRoute(account, routeid);
        tour = AppDriver.server().getStore().find("tours", "tourid", tourid);
        // The start date is set on the stored record before the editor opens, so day dates count
        // from it.
        tour.put("startdate", "2027-03-30");
        plan = Trips.planner(tourid);
        rows = (RecyclerView) plan.findViewById(R.id.edit_rv);
    }

    private String text(int position, int id) {
        // Binds a fresh holder at the position, so rows that are not laid out can still be read.
        return ((TextView) Trips.row(rows, position).findViewById(id)).getText().toString();
    }

    private String saved() throws Exception {
        plan.findViewById(R.id.right_tv).performClick();
        // Saving is asynchronous; the wait ends on the save toast, and only then does days_pois
        // hold the edited days.
        AppDriver.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        return tour.getJSONArray("days_pois").toJSONString();
    }

    @Test
    public void aStopDraggedBelowTheNextDayHeaderJoinsThatDay() throws Exception {
        edit("L201"); // D1 故宫 景山 | D2 天坛
        // Rows are day 1 header, two stops, day 2 header, stop; moving 2 onto 3 puts the header at
        // 2 and the moved stop at 3, so it becomes day 2's first stop.
        plan.onItemMove(2, 3);
        assertEquals("第2天", text(2, R.id.day_name_tv));
        assertEquals("景山公园", text(3, R.id.poi_tv));
        assertEquals("[[\"2001\"],[\"2002\",\"2003\"]]", saved());
    }

    @Test
    public void removingADayDropsItsStopsAndMovesLaterDaysUp() throws Exception {
        edit("L201");
        // Before the removal the day 2 header sits at position 3, dated one day after the start.
        assertEquals("2027-03-31", text(3, R.id.day_date_tv));
        // Dismissing header 0 removes it with both its stops; the old day 2 becomes day 1 and
        // takes the start date.
        plan.onItemDismiss(0);
        assertEquals("第1天", text(0, R.id.day_name_tv));
        assertEquals("2027-03-30", text(0, R.id.day_date_tv));
        assertEquals("天坛公园", text(1, R.id.poi_tv));
        assertEquals("[[\"2003\"]]", saved());
    }

    @Test
    public void addedDaysFollowTheDatesUpToThirtyDays() throws Exception {
        edit("L101"); // D1 西湖 雷峰塔 灵隐寺
        View addDay = plan.findViewById(R.id.add_day);
        // L101 has one day of three stops, so the new day's header lands at position 4, dated one
        // day after the start.
        addDay.performClick();
        assertEquals("第2天", text(4, R.id.day_name_tv));
        assertEquals("2027-03-31", text(4, R.id.day_date_tv));
        // Twenty-eight more clicks make thirty days: four rows for day 1 plus twenty-nine empty
        // headers is 33 rows, the last at 32 and dated 29 days after the start.
        for (int i = 2; i < 30; i++) {
            addDay.performClick();
        }
        assertEquals("2027-04-28", text(32, R.id.day_date_tv));
        // A thirty-first day is refused with a toast and the row count stays 33.
        addDay.performClick();
        assertEquals("最多只能添加30天", ShadowToast.getTextOfLatestToast());
        assertEquals(33, rows.getAdapter().getItemCount());
    }

    @Test
    public void dayRowsDoNotDragAndTheOnlyDayCannotBeRemoved() throws Exception {
        edit("L101");
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(plan);
        ItemViewHolder day = (ItemViewHolder) Trips.holder(rows, 0);
        ItemViewHolder stop = (ItemViewHolder) Trips.holder(rows, 1);
        int sideways = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Day headers get no movement flags, while stops drag up and down and swipe either way.
        assertEquals(0, callback.getMovementFlags(rows, day));
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, sideways),
                callback.getMovementFlags(rows, stop));
        // With two days, the first header may be swiped away but still not dragged.
        plan.findViewById(R.id.add_day).performClick();
        day = (ItemViewHolder) Trips.holder(rows, 0);
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, sideways), callback.getMovementFlags(rows, day));
    }
}
