/*
 * Plans trips through the UI and checks the "tours" rows in the Store that AppDriver.server()
 * exposes. The first test opens public route L201, collects it and takes the collection back, then
 * copies the route into a trip. It opens that trip from the main screen's trip tab, adds a spot to
 * day 2, and renames, dates and deletes the trip, checking the row after each step. The other
 * tests add one spot from a search and one from the user's wishes (a type 1 row in "collections")
 * to one day, reject an empty trip name without sending it, and pick a map position through the
 * nearby list and a search.
 */
package com.velnotro.env.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.EditTripNameActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.SelectPositionActivity;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.bean.RoutePoi;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** Trip planning, from a public route to an edited, renamed, dated and deleted trip. */
@RunWith(RobolectricTestRunner.class)
public class TripPlanningTest {

    private Store store;
    private Store.Account account;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server().getStore();
        account = Trips.signIn();
    }

    private List<JSONObject> tours() {
        return store.findAll("tours", "accountId", account.id());
    }

    @Test
    public void copyARouteAddASpotRenameDateAndDeleteTheTrip() throws Exception {
        // a public route, copied into the user's trips
        Activity route = Trips.open(TravelDetailsActivity.class, "routeid", "L201", "fromactivity", "public");
        // The like count appearing shows the route has loaded; 调整行程 appears only for the user's
        // own trip, as the check on the trip detail below confirms.
        AppDriver.waitUntil(() -> AppDriver.texts(route).contains("赞 0"));
        assertFalse(AppDriver.texts(route).contains("调整行程"));
        route.findViewById(R.id.right_tv).performClick(); // collect it; opened again, a tap takes it back
        AppDriver.waitUntil(() -> !store.findAll("collections", "poino", "L201").isEmpty());
        // A second screen is opened so that it reads the collected state from the backend; tapping
        // its button removes the row the first tap added.
        Activity again = Trips.open(TravelDetailsActivity.class, "routeid", "L201", "fromactivity", "public");
        AppDriver.waitUntil(() -> AppDriver.texts(again).contains("赞 0"));
        again.findViewById(R.id.right_tv).performClick();
        AppDriver.waitUntil(() -> store.findAll("collections", "poino", "L201").isEmpty());
        // Adding to trips makes exactly one "tours" row for the account.
        route.findViewById(R.id.addtravel_ly).performClick();
        AppDriver.waitUntil(() -> tours().size() == 1);

        // the trip tab lists it; its detail shows the days and stops
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_trip).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("北京皇城两日游"));
        ListView trips = (ListView) main.findViewById(R.id.swipelistview);
        // Clicks the first row, the trip just added, which addMyTour put at the head of the table.
        trips.performItemClick(trips.getChildAt(0), 0, 0);
        Activity detail = AppDriver.follow(main);
        AppDriver.waitUntil(() -> ((TravelDetailsActivity) detail).expandableListView.getExpandableListAdapter() != null);
        ExpandableListAdapter days = ((TravelDetailsActivity) detail).expandableListView.getExpandableListAdapter();
        // The copied route has 2 days, the first stop of day 2 is 天坛公园, and the map shows 3
        // markers for the trip's stops.
        assertEquals(2, days.getGroupCount());
        assertEquals("天坛公园", ((RoutePoi) days.getChild(1, 0)).poiname);
        assertEquals(3, Trips.markers(detail));
        assertTrue(AppDriver.texts(detail).contains("调整行程"));

        // plan: add 象鼻山 (scenic list) to day 2, then save
        detail.findViewById(R.id.addtravel_ly).performClick();
        PlanTripActivity plan = (PlanTripActivity) AppDriver.follow(detail);
        RecyclerView rows = (RecyclerView) plan.findViewById(R.id.edit_rv);
        // Rows run day-1 header, 2001, 2002, day-2 header, so index 3 is the day 2 row.
        Trips.row(rows, 3).findViewById(R.id.handle).performClick(); // the day 2 row
        Activity poi = AppDriver.follow(plan);
        poi.findViewById(R.id.jd_tv).performClick();
        Activity scenic = AppDriver.follow(poi);
        ((ListView) scenic.findViewById(R.id.area_lv)).performItemClick(null, 2, 0);
        Trips.tick(scenic, "象鼻山");
        scenic.findViewById(R.id.save_tv).performClick();
        plan.findViewById(R.id.right_tv).performClick();
        AppDriver.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Day 2 held only 2003, and 3002 from the scenic list is added after it.
        assertEquals("[[\"2001\",\"2002\"],[\"2003\",\"3002\"]]", tours().get(0).getJSONArray("days_pois").toJSONString());

        // rename, date, delete
        trips.getChildAt(0).findViewById(R.id.edit_iv).performClick();
        Activity name = AppDriver.follow(main);
        ((TextView) name.findViewById(R.id.nickname)).setText("京城漫步");
        name.findViewById(R.id.ok).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("京城漫步"));
        assertEquals("京城漫步", tours().get(0).getString("routename"));
        trips.getChildAt(0).findViewById(R.id.startdate_tv).performClick();
        Activity date = AppDriver.follow(main);
        // Pressing done without changing the date saves today, stored as Store.today().
        date.findViewById(R.id.done_button).performClick();
        AppDriver.waitUntil(() -> Store.today().equals(tours().get(0).getString("startdate")));
        // The row shows the trip's 2 days, two spaces and the date.
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains("2天  " + Store.today()));

        trips.getChildAt(0).findViewById(R.id.item_right_txt).performClick();
        Trips.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        AppDriver.waitUntil(() -> tours().isEmpty());
        AppDriver.waitUntil(() -> !AppDriver.texts(main).contains("京城漫步"));
    }

    @Test
    public void spotsFromSearchAndFromWishesJoinTheChosenDay() throws Exception {
        JSONObject wish = new JSONObject();
        wish.put("accountId", account.id());
        wish.put("type", 1);
        wish.put("poino", "3001");
        store.table("collections").add(wish);
        // The wish for 3001 is written straight into "collections" with type 1, the type TripApi
        // uses to mark a place as collected.
        PlanTripActivity plan = Trips.planner(Trips.copyRoute(account, "L101"));
        RecyclerView rows = (RecyclerView) plan.findViewById(R.id.edit_rv);

        // Row 0 is the header of L101's only day, so both spots join that day.
        Trips.row(rows, 0).findViewById(R.id.handle).performClick();
        Activity poi = AppDriver.follow(plan);
        poi.findViewById(R.id.search_rl).performClick();
        Activity search = AppDriver.follow(poi);
        ((TextView) search.findViewById(R.id.sh)).setText("象鼻");
        search.findViewById(R.id.search_tv).performClick();
        Activity found = AppDriver.follow(search);
        Trips.tick(found, "象鼻山");
        found.findViewById(R.id.save_tv).performClick();

        Trips.row(rows, 0).findViewById(R.id.handle).performClick();
        Activity poi2 = AppDriver.follow(plan);
        poi2.findViewById(R.id.xy_tv).performClick();
        Activity wishes = AppDriver.follow(poi2);
        Trips.tick(wishes, "漓江");
        wishes.findViewById(R.id.save_tv).performClick();

        plan.findViewById(R.id.right_tv).performClick();
        AppDriver.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new spots follow the day's three stops in the order they were chosen: 3002 from the
        // search, then 3001 from the wishes.
        assertEquals("[[\"1001\",\"1002\",\"1003\",\"3002\",\"3001\"]]", tours().get(0).getJSONArray("days_pois").toJSONString());
    }

    @Test
    public void anEmptyTripNameShowsAMessageAndSendsNothing() throws Exception {
        Trips.copyRoute(account, "L101");
        // The row is read before the tap; the checks below expect it to keep its name and isedited
        // false, since no request is sent.
        JSONObject tour = tours().get(0);
        Activity name = Trips.open(EditTripNameActivity.class, "tourid", tour.getString("tourid"), "tripname", "杭州西湖一日游");
        ((TextView) name.findViewById(R.id.nickname)).setText("");
        name.findViewById(R.id.ok).performClick();
        assertEquals("请输入行程名称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        assertEquals("杭州西湖一日游", tour.getString("routename"));
        assertFalse(tour.getBooleanValue("isedited"));
    }

    @Test
    public void pickingAPositionListsTheNearbyPlacesOfTheMap() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), SelectPositionActivity.class);
        intent.putExtra("lat", 39.9087);
        intent.putExtra("lng", 116.3975);
        Activity select = AppDriver.start(intent);
        ListView places = (ListView) select.findViewById(R.id.lv_poi);
        AppDriver.waitUntil(() -> places.getAdapter() != null);
        assertEquals("天安门广场", ((PoiInfo) places.getAdapter().getItem(0)).name);

        select.findViewById(R.id.search_et).performClick();
        // peek leaves the intent in the queue for follow() and keeps it, so it can serve as the
        // request when the result is delivered.
        Intent searching = shadowOf(select).peekNextStartedActivity();
        Activity search = AppDriver.follow(select);
        ((TextView) search.findViewById(R.id.sh)).setText("颐和园");
        search.findViewById(R.id.search_tv).performClick();
        ListView suggestions = ((PullToRefreshListView) search.findViewById(R.id.m_listview)).getRefreshableView();
        AppDriver.waitUntil(() -> ((HeaderViewListAdapter) suggestions.getAdapter()).getWrappedAdapter().getCount() > 0);
        suggestions.performItemClick(null, 1, 0);
        // The search screen's result is handed back by hand under the intent peeked above; the
        // position list then shows the chosen place first.
        shadowOf(select).receiveResult(searching, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        AppDriver.waitUntil(() -> "颐和园".equals(((PoiInfo) places.getAdapter().getItem(0)).name));

        select.findViewById(R.id.right_tv).performClick();
        // Confirming returns the chosen place's name as the "address" extra.
        assertEquals("颐和园", shadowOf(select).getResultIntent().getStringExtra("address"));
    }
}
