/*
 * Robolectric tests of ticket ordering. The path runs from a spot's ticket list to the first
 * ticket's detail, then through its product rows and the booking-notes screen, and ends with the
 * order the store records. login signs a new account in through AppDriver and is also called by
 * HotelTest, so the mobile number and nickname it sets are shared by those tests. The static user
 * is cleared before each test, so a test that skips login runs logged out.
 */
package com.velnotro.env.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.TCWebViewActivity;
import com.velnotro.env.activity.TicketDetailsActivity;
import com.velnotro.env.activity.TicketInfoActivity;
import com.velnotro.env.activity.TicketListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Store;

/** A spot's tickets, a ticket's products and booking notes, ordering one. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        MyApplication.user = null;
    }

    /** Signs a new account in, as a restored session would leave it. */
    static Store.Account login() {
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        // Each call makes a new account, so orders can be found by its id even though every login
        // uses the same mobile number.
        account.mobile = "13900000000";
        account.user.put("nickName", "walker");
        AppDriver.signIn(account);
        return account;
    }

    /** The list of tickets of the West Lake (its spots' tickets), then the first spot's detail. */
    private Activity detailOfFirstSpot() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), TicketListActivity.class);
        intent.putExtra("scenicid", "1001"); // as ScenicHeadModule puts it
        final Activity list = AppDriver.start(intent);
        final ListView listview = (ListView) list.findViewById(R.id.listview);
        // The list fills only after the server replies, so the test polls for rows instead of
        // counting them at once.
        AppDriver.waitUntil(() -> listview.getAdapter().getCount() > 0);
        assertEquals(2, listview.getAdapter().getCount());
        // A real row view from the adapter is passed as the clicked view, so the item listener
        // gets that view as its argument.
        listview.performItemClick(listview.getAdapter().getView(0, null, listview), 0, 0);
        final Activity detail = AppDriver.follow(list);
        final ListView products = (ListView) detail.findViewById(R.id.listview);
        // The product list has its adapter set only once the detail screen's reply arrives;
        // waiting here keeps productRow from reading a null adapter.
        AppDriver.waitUntil(() -> products.getAdapter() != null);
        return detail;
    }

    private static View productRow(Activity detail, int position) {
        ListView products = (ListView) detail.findViewById(R.id.listview);
        // Each call inflates a new row from the adapter rather than using one already on screen,
        // so clicks act on that row's own views and listeners.
        return products.getAdapter().getView(position, null, products);
    }

    @Test
    public void notesOfAProductOrderAnUnpaidTicket() throws Exception {
        Store.Account account = login();
        Activity detail = detailOfFirstSpot();
        assertTrue(AppDriver.texts(detail).contains("雷峰塔"));
        View row = productRow(detail, 0);
        assertEquals("雷峰塔成人票", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());

        row.findViewById(R.id.remark_tv).performClick();
        // The remark link opens the booking-notes screen.
        final Activity notes = AppDriver.follow(detail);
        assertTrue(notes instanceof TicketInfoActivity);
        assertTrue(((TextView) notes.findViewById(R.id.ticketinfo_tv)).getText().toString().contains("凭身份证入园"));
        notes.findViewById(R.id.submit_tv).performClick();
        // Submitting places the order and finishes the notes screen; the test waits for that
        // before reading what the screen started.
        AppDriver.waitUntil(() -> notes.isFinishing());

        Intent web = shadowOf(notes).getNextStartedActivity();
        assertEquals(TCWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Orders are filtered by the new account's id, so a count of one means this submit created
        // the order.
        List<JSONObject> orders = AppDriver.server().getStore().findAll("orders", "accountId", account.id());
        assertEquals(1, orders.size());
        assertEquals("雷峰塔成人票", orders.get(0).getString("name"));
        assertEquals(1, orders.get(0).getIntValue("status")); // waiting for payment
        // The web view's url ends with the id the store gave the order, which ties the page to
        // that order.
        assertTrue(web.getStringExtra("url").endsWith("orderId=" + orders.get(0).getString("orderId")));
    }

    @Test
    public void bookingLoggedOutOpensTheAccountsScreen() throws Exception {
        Activity detail = detailOfFirstSpot();
        // The icon on row 1 starts a booking; with no user set, it leads to the accounts screen
        // instead.
        productRow(detail, 1).findViewById(R.id.icon_iv).performClick();
        assertTrue(AppDriver.follow(detail) instanceof PersonAccountsActivity);
    }
}
