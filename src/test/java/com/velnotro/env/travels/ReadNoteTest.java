/*
 * Drives the travel-note reading screens and a trip's packing list under Robolectric, then checks
 * both the views and the rows in the Store that AppDriver.server() exposes. The class-level hook
 * calls AppDriver.server() once, and setUp takes its Store and signs a reader in before every
 * test. The first test writes another account's published note straight into the "notes" table. It
 * opens that note from the recommended list and walks its photo map, image viewer, outline, like
 * and collect buttons. The other tests tap like on a note id that has no row, and tick one item of
 * a trip copied from route L101.
 */
package com.velnotro.env.travels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.activity.sp6.TravelOrNotesListActivity;
import com.velnotro.env.trip.Trips;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Reading travel notes, the notes and routes lists, and a trip's packing list. */
@RunWith(RobolectricTestRunner.class)
public class ReadNoteTest {

    /**
     * Taken again in every setUp from AppDriver.server(), so tests read and change the same tables
     * the app's requests reach.
     */
    private Store store;
    private Store.Account reader;

    /**
     * Runs once before any test of the class, ahead of each setUp's own call to
     * AppDriver.server().
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server().getStore();
        reader = Trips.signIn();
    }

    /**
     * Builds one entry of a note's contents array; contentId joins "C", the text and the picture
     * URL, so content(2, "清晨进山", "", 0, 0) gets the id "C清晨进山" and two entries with equal text and
     * URL would share an id.
     */
    private static JSONObject content(int type, String content, String picUrl, double lat, double lng) {
        JSONObject c = new JSONObject();
        c.put("contentId", "C" + content + picUrl);
        c.put("type", type);
        c.put("content", content);
        c.put("picUrl", picUrl);
        c.put("lat", lat);
        c.put("lng", lng);
        return c;
    }

    @Test
    public void readAPublishedNoteFromTheListSeeItsMapAndImagesLikeAndCollectIt() throws Exception {
        Store.Account writer = store.newAccount();
        JSONObject note = new JSONObject();
        note.put("notesId", "NREAD");
        note.put("accountId", writer.id());
        note.put("title", "灵隐访古");
        note.put("cityCode", "330100");
        // editState 1 lets the note through the published-only checks of the note lists and the
        // note detail in TripApi.
        note.put("editState", 1);
        JSONArray contents = new JSONArray();
        // Four entries: a type 2 text, two type 1 photos with coordinates and a type 0 text; only
        // the two photos carry a position, which is why the map later waits for exactly two
        // markers.
        contents.add(content(2, "清晨进山", "", 0, 0));
        contents.add(content(1, "", "http://127.0.0.1/a.jpg", 30.2415, 120.1015));
        contents.add(content(1, "", "http://127.0.0.1/b.jpg", 39.8822, 116.4066));
        contents.add(content(0, "归途", "", 0, 0));
        note.put("contents", contents);
        // add(0, ...) puts the note at the head of the table, ahead of any seeded notes.
        store.table("notes").add(0, note);

        // The cityCode extra matches the note's cityCode 330100, so the city filter of the note
        // list keeps it.
        Activity list = Trips.open(TravelOrNotesListActivity.class, "module", "推荐", "cityCode", "330100");
        // The route title appearing is taken as the list having loaded; only then does title_tv2
        // switch the screen to notes.
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("杭州西湖一日游"));
        list.findViewById(R.id.title_tv2).performClick();
        AppDriver.waitUntil(() -> Trips.withText(list.getWindow().getDecorView(), "灵隐访古") != null);
        View row = Trips.withText(list.getWindow().getDecorView(), "灵隐访古");
        // Climbs from the title's TextView to its ancestor with id hp_play, the view whose click
        // opens the note; the loop relies on such an ancestor existing.
        while (row.getId() != R.id.hp_play) {
            row = (View) row.getParent();
        }
        row.performClick();
        TravelsViewActivity view = (TravelsViewActivity) AppDriver.follow(list);
        AppDriver.waitUntil(() -> AppDriver.texts(view).contains("清晨进山"));
        ListView entries = (ListView) view.findViewById(R.id.listview);
        // One adapter row per content entry, so 4 here.
        assertEquals(4, entries.getAdapter().getCount());
        assertEquals(View.GONE, view.findViewById(R.id.bj_tv).getVisibility()); // another's note: no editing

        view.findViewById(R.id.right_tv).performClick(); // the map of the geotagged photos
        AppDriver.waitUntil(() -> Trips.markers(view) == 2);
        // Position 2 is the second photo (entries are text, photo a, photo b, text), so the image
        // viewer opens on the last of two pictures and reads "2/2".
        entries.performItemClick(null, 2, 0);
        Activity images = AppDriver.follow(view);
        assertTrue(AppDriver.texts(images).contains("2/2"));

        view.findViewById(R.id.right_tv).performClick(); // back from the map, the outline's entry scrolls to its place
        view.findViewById(R.id.zl_tv).performClick();
        ListView outline = (ListView) view.findViewById(R.id.zl_listview);
        // Idling the main looper lets the outline list lay out its children before one is clicked,
        // and lets the posted scroll run before scrollY is read.
        shadowOf(Looper.getMainLooper()).idle();
        outline.performItemClick(outline.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first outline item is expected to bring entry index 3 into place: the ScrollView's
        // scrollY equals the ListView's top inside it plus that row's top inside the ListView.
        assertEquals(entries.getTop() + entries.getChildAt(3).getTop(),
                ((ScrollView) view.findViewById(R.id.listview_placemore)).getScrollY());

        view.findViewById(R.id.zan_cb).performClick();
        // A like is stored with contentId set to the note id, not to a content entry's id.
        AppDriver.waitUntil(() -> store.findAll("likes", "contentId", "NREAD").size() == 1);
        view.findViewById(R.id.right1_tv).performClick();
        AppDriver.waitUntil(() -> store.findAll("collections", "poino", "NREAD").size() == 1);
        // The collection row belongs to the signed-in reader, not to the note's writer.
        assertEquals(reader.id(), store.findAll("collections", "poino", "NREAD").get(0).getString("accountId"));
    }

    @Test
    public void aNoteThatIsGoneStillTakesALikeTap() throws Exception {
        // NGONE has no row in "notes", so the detail request fails and the screen shows the toast
        // the wait looks for.
        Activity view = Trips.open(TravelsViewActivity.class, "notesId", "NGONE");
        AppDriver.waitUntil(() -> "Note NGONE not found".equals(ShadowToast.getTextOfLatestToast()));
        // The test has no assertion: it passes as long as tapping like on the empty screen does
        // not throw.
        view.findViewById(R.id.zan_cb).performClick();
    }

    @Test
    public void theTripsPackingListLoadsAndKeepsATickedItem() throws Exception {
        // Copying the route also copies every seeded equipment row into "tourEquipments" with
        // ready "N", which is why the header first counts 0 ready.
        String tourid = Trips.copyRoute(reader, "L101");
        Activity detail = Trips.open(TravelDetailsActivity.class, "tourid", tourid, "fromactivity", "private");
        detail.findViewById(R.id.ly_travel_guade).performClick();
        Activity guard = AppDriver.follow(detail);
        AppDriver.waitUntil(() -> AppDriver.texts(guard).contains("行程清单(0/5)"));
        ExpandableListView items = ((PullToRefreshExpandableListView) guard
                .findViewById(R.id.destinationsearch_expandableListView)).getRefreshableView();
        // getPackedPositionForChild(0, 0) names the first child of the first group;
        // getFlatListPosition turns it into a list position that also counts group headers, and
        // subtracting the first visible position gives its index among the laid-out children.
        int pos = items.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        View child = items.getChildAt(pos - items.getFirstVisiblePosition());
        items.performItemClick(child, pos, 0);
        // The item's name is read from the same child view that was clicked, to pick out its row
        // in the store below.
        String name = ((TextView) child.findViewById(R.id.childTextView)).getText().toString();
        AppDriver.waitUntil(() -> AppDriver.texts(guard).contains("行程清单(1/5)"));
        // For every row of this trip, only the ticked item may be "Y" and all the others must
        // still be "N".
        for (JSONObject e : store.findAll("tourEquipments", "tourid", tourid)) {
            assertEquals(e.getString("equipmentname").equals(name) ? "Y" : "N", e.getString("ready"));
        }
    }
}
