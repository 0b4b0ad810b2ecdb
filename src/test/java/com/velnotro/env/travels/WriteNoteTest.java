/*
 * Drives writing, editing and deleting a travel note under Robolectric and checks what lands in
 * the Store's "notes" table. A test ContentProvider registered under MediaStore.AUTHORITY serves
 * three temporary JPEGs as the device's photos. The helpers stand in for the system between
 * screens: child() takes the intent a screen last started, round-trips it through a Parcel and
 * starts the next screen with the copy, and it records the original intent in the started map.
 * back() then delivers the child's result code and a copy of its result intent to the parent under
 * that original intent, so every back(to, c) needs an earlier child(...) that returned c. The
 * remaining tests cover a photo left unsent after the session token is dropped, sorting 60
 * entries, and a blank title.
 */
package com.velnotro.env.travels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.growth.Screens;
import com.velnotro.env.travels.adapter.SortAdapter;
import com.velnotro.env.travels.bean.TNotes;
import com.velnotro.env.travels.bean.TNotesContent;
import com.velnotro.env.trip.Trips;
import com.velnotro.env.upload.AlbumHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Store;

/** Writing a travel note, then editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class WriteNoteTest {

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
        // Sets AlbumHelper's static "instance" field to null through reflection, so a test does
        // not reuse the object an earlier test left there.
        Field album = AlbumHelper.class.getDeclaredField("instance");
        album.setAccessible(true);
        album.set(null, null);
    }

    /** The device's picture list (MediaStore). */
    public static class Pictures extends ContentProvider {
        /**
         * Set by photos() before the provider is registered; every query returns this same cursor
         * whatever its arguments, and it is null until photos() has run.
         */
        static Cursor cursor;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return cursor; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Three photos on the device, as MediaStore lists them. */
    static void photos() throws Exception {
        // Rows carry the image id, the file path, the bucket id and the bucket name; all three
        // photos share bucket "1", named Camera.
        MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
        for (int i = 1; i <= 3; i++) {
            File file = picture("photo" + i);
            cursor.addRow(new Object[] { i, file.getPath(), "1", "Camera" });
        }
        Pictures.cursor = cursor;
        // Registering the provider under MediaStore.AUTHORITY routes the app's media queries to
        // Pictures.
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
    }

    /** A small JPEG file, as the camera leaves one. */
    static File picture(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        // A 40 by 30 RGB image written as JPEG; createTempFile adds a random part to the name, so
        // equal names still give different files.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** A row of the note editor's list. */
    static View entry(ListView list, int position) {
        // Passing null as convertView makes the adapter build a fresh row for the position rather
        // than return the one on screen; clicks on it still reach the adapter's listeners for that
        // position.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Maps each screen started by child() to the intent its parent sent; the map is static and is
     * never cleared, so it keeps screens from earlier tests.
     */
    private static final Map<Activity, Intent> started = new HashMap<Activity, Intent>();

    /** An intent as another screen receives it: its extras are copies. */
    static Intent delivered(Intent intent) {
        // Writing the intent and reading it back after resetting the data position to 0 gives a
        // new Intent whose extras are unparceled copies, as a screen started by the system
        // receives them.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The screen the given one started last, opened as the system would. */
    static Activity child(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the same start
        // cannot be followed twice; where a screen starts the next one asynchronously, callers
        // first wait on peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity child = AppDriver.start(delivered(intent));
        started.put(child, intent);
        return child;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void back(Activity to, Activity child) {
        // The request key is the original intent that child() recorded, so the parent matches the
        // result to the request it made.
        shadowOf(to).receiveResult(started.get(child), shadowOf(child).getResultCode(),
                delivered(shadowOf(child).getResultIntent()));
    }

    /**
     * Rows of the signed-in account, in table order; saveNotes puts a new note at the head, so
     * index 0 is the newest.
     */
    private List<JSONObject> notes() {
        return store.findAll("notes", "accountId", account.id());
    }

    @Test
    public void writeANoteThenSetItsCoverPlaceCityAndOrderDeleteAnEntryAndTheNote() throws Exception {
        // The picker reads the three photos through the provider, so this must run before the
        // title screen opens it.
        photos();
        Activity mine = Trips.open(MyTravelsListActivity.class);
        mine.findViewById(R.id.right_tv).performClick();
        Activity title = AppDriver.follow(mine);
        ((TextView) title.findViewById(R.id.title_et)).setText("西湖三日");
        title.findViewById(R.id.right_tv).performClick();
        // The title screen starts the picker only after its own asynchronous step, so child()
        // waits for the intent to be recorded.
        AppDriver.waitUntil(() -> shadowOf(title).peekNextStartedActivity() != null);
        Activity pick = child(title);
        GridView grid = (GridView) pick.findViewById(R.id.gridview);
        // Clicking the first three grid cells picks all three photos.
        for (int i = 0; i < 3; i++) {
            grid.getAdapter().getView(i, null, grid).performClick();
        }
        pick.findViewById(R.id.right_tv).performClick();
        Activity write = child(pick);
        AppDriver.waitUntil(() -> "西湖三日".equals(((TextView) write.findViewById(R.id.title_et)).getText().toString()));
        ListView entries = (ListView) write.findViewById(R.id.listview);
        // Entry 1 is the slot right after the first photo; this makes it a text entry.
        entry(entries, 1).findViewById(R.id.zw_tv).performClick(); // text between the first two photos
        ((TextView) entry(entries, 1).findViewById(R.id.zw_et)).setText("湖边的早晨");
        write.findViewById(R.id.title_et).performClick(); // the title given first stays editable
        Activity word = child(write);
        ((TextView) word.findViewById(R.id.title_et)).setText("西湖三日游");
        word.findViewById(R.id.right_tv).performClick();
        // The title edited on the word screen comes back through the result, which is what makes
        // the saved title "西湖三日游".
        back(write, word);
        write.findViewById(R.id.right_tv).performClick();
        // Publishing starts the note viewer; its intent is left in the queue until child(write)
        // takes it below.
        AppDriver.waitUntil(() -> shadowOf(write).peekNextStartedActivity() != null);
        assertEquals(1, notes().get(0).getIntValue("editState"));
        JSONArray contents = notes().get(0).getJSONArray("contents");
        // Entries are photo, inserted text, photo, photo, giving types 1, 2, 1, 1.
        assertEquals("[1,2,1,1]", types(contents));
        assertEquals("湖边的早晨", contents.getJSONObject(1).getString("content"));
        assertEquals("西湖三日游", notes().get(0).getString("title"));
        AppDriver.waitUntil(() -> AppDriver.texts(mine).contains("西湖三日游"));

        // edit it
        Activity view = child(write);
        AppDriver.waitUntil(() -> AppDriver.texts(view).contains("湖边的早晨"));
        view.findViewById(R.id.bj_tv).performClick();
        TravelsEditActivity edit = (TravelsEditActivity) child(view);
        entries = (ListView) edit.findViewById(R.id.listview);
        // The cover is taken from the second photo, at index 2 before any reorder, and checked
        // after the note has been saved.
        String cover = edit.tncList.get(2).picUrl;
        entry(entries, 2).findViewById(R.id.zp_iv).performClick();
        Activity setPicture = child(edit);
        setPicture.findViewById(R.id.setCover_tv).performClick();
        back(edit, setPicture);
        entry(entries, 0).findViewById(R.id.zpwz_tv).performClick();
        Activity place = child(edit);
        ListView places = ((PullToRefreshListView) place.findViewById(R.id.m_listview)).getRefreshableView();
        AppDriver.waitUntil(() -> places.getAdapter().getCount() > 2);
        // Pulling up before any search asks for the next page of nearby places.
        Screens.pullUp(place, R.id.m_listview); // before any search, the nearby list goes on
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter, so the count of 8
        // is read from the wrapped adapter, which leaves out header and footer views.
        AppDriver.waitUntil(() -> ((HeaderViewListAdapter) places.getAdapter()).getWrappedAdapter().getCount() == 8);
        places.performItemClick(null, 1, 0);
        back(edit, place);
        edit.findViewById(R.id.cfd_ly).performClick();
        Activity city = child(edit);
        ListView cities = (ListView) city.findViewById(R.id.city_listview);
        AppDriver.waitUntil(() -> cities.getAdapter().getCount() > 0);
        cities.performItemClick(null, 0, 0);
        back(edit, city);
        edit.findViewById(R.id.right_tv).performClick(); // reorder: the text goes to the top
        SortTravelsActivity sort = (SortTravelsActivity) child(edit);
        ((SortAdapter) ((RecyclerView) sort.findViewById(R.id.sort_rv)).getAdapter()).onItemMove(1, 0);
        // Gives delayed main-thread work posted by the sort screen 500 ms of simulated time to run
        // before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        sort.findViewById(R.id.right_tv).performClick();
        back(edit, sort);
        entry(entries, 3).findViewById(R.id.zpms_et).performLongClick(); // delete the last photo
        Trips.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        AppDriver.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting an entry goes to the backend at once and is seen in the store before the note
        // is saved.
        assertEquals(3, notes().get(0).getJSONArray("contents").size());
        edit.main_add.zp_tv.performClick(); // one more photo, uploaded before the note is saved
        Activity more = child(edit);
        grid = (GridView) more.findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).performClick();
        more.findViewById(R.id.right_tv).performClick();
        // The picker closes itself only after the photo has been uploaded; back() then hands its
        // result to the editor.
        AppDriver.waitUntil(more::isFinishing);
        back(edit, more);
        ((TextView) edit.findViewById(R.id.cxts_et)).setText("3");
        edit.findViewById(R.id.right1_tv).performClick();
        // The city picked at index 0 sets tripPlace; the test waits for it before reading the rest
        // of the saved note.
        AppDriver.waitUntil(() -> "杭州".equals(notes().get(0).getString("tripPlace")));
        JSONObject note = notes().get(0);
        contents = note.getJSONArray("contents");
        // Traced: [photo1, text, photo2, photo3] becomes [text, photo1, photo2, photo3] after the
        // move, loses photo3 on delete, and gains the new photo at the end, giving [2,1,1,1].
        assertEquals("[2,1,1,1]", types(contents));
        assertTrue(contents.getJSONObject(3).getString("picUrl").length() > 0);
        // The place was set on entry 0 (photo1) before the reorder, which moved it to index 1.
        assertEquals("西湖", contents.getJSONObject(1).getString("placeName"));
        assertEquals(cover, contents.getJSONObject(2).getString("picUrl"));
        // The chosen cover, photo2, is both the note's coverPic and the picUrl of entry 2.
        assertEquals(cover, note.getString("coverPic"));
        assertEquals("3", note.getString("tripDays"));

        // delete the note
        entry((ListView) mine.findViewById(R.id.listview), 0).findViewById(R.id.hp_play).performLongClick();
        Trips.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // The long press opens a dialog whose 删除 button is found by its text.
        AppDriver.waitUntil(() -> notes().isEmpty());
    }

    /**
     * Writes the type of each entry in brackets, e.g. types 1, 2, 1, 1 give "[1,2,1,1]"; an empty
     * array gives just "]", because only the first entry writes the opening bracket.
     */
    private static String types(JSONArray contents) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < contents.size(); i++) {
            b.append(i == 0 ? "[" : ",").append(contents.getJSONObject(i).getIntValue("type"));
        }
        return b.append("]").toString();
    }

    @Test
    public void afterTheSessionEndedNotesKeepTheirPhotosToSendAndTheEditorStaysOpen() throws Exception {
        photos();
        // The photo has only a local path and no URL, so the editor has to upload it.
        TNotesContent photo = new TNotesContent();
        photo.type = 1;
        photo.picLocal = picture("photo").getPath();
        // With the token dropped on the backend, every call that needs the user's account gets a
        // bad-token reply.
        store.dropToken(MyApplication.getTokenServer());
        Intent fresh = new Intent(MyApplication.getInstance(), TravelsEditeNewActivity.class);
        fresh.putExtra("jsonData", JSON.toJSONString(Collections.singletonList(photo)));
        TravelsEditeNewActivity write = (TravelsEditeNewActivity) AppDriver.start(fresh);
        // sent again when shown again
        AppDriver.waitUntil(() -> write.tncList.get(0).updateState == 0 && AppDriver.texts(write).contains("未上传"));

        TNotes note = new TNotes();
        note.title = "西湖三日";
        note.contents = new ArrayList<TNotesContent>(Collections.singletonList(photo));
        Intent intent = new Intent(MyApplication.getInstance(), TravelsEditActivity.class);
        intent.putExtra("operation", "update");
        intent.putExtra("tNotes", note);
        TravelsEditActivity edit = (TravelsEditActivity) AppDriver.start(intent);
        edit.main_add.zp_tv.performClick();
        Activity more = child(edit);
        GridView grid = (GridView) more.findViewById(R.id.gridview);
        grid.getAdapter().getView(0, null, grid).performClick();
        // The toasts are cleared so that the wait matches only the toast raised by this click.
        ShadowToast.reset();
        more.findViewById(R.id.right_tv).performClick();
        AppDriver.waitUntil(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(more.isFinishing()); // the picture stays picked
        ShadowToast.reset();
        edit.findViewById(R.id.right1_tv).performClick();
        AppDriver.waitUntil(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
        // Saving failed, so no screen was started and the editor stays open.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void sortingALongNoteKeepsTheEntriesOffTheScreen() throws Exception {
        ArrayList<TNotesContent> entries = new ArrayList<TNotesContent>();
        // Sixty text entries make a list longer than the screen shows, so most of the rows are
        // never laid out.
        for (int i = 0; i < 60; i++) {
            TNotesContent entry = new TNotesContent();
            entry.type = 2;
            entry.content = "第" + i + "段";
            entries.add(entry);
        }
        Intent intent = new Intent(MyApplication.getInstance(), SortTravelsActivity.class);
        intent.putExtra("tncList", entries);
        Activity sort = AppDriver.start(intent);
        ((SortAdapter) ((RecyclerView) sort.findViewById(R.id.sort_rv)).getAdapter()).onItemMove(1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        sort.findViewById(R.id.right_tv).performClick();
        List<?> sorted = (List<?>) shadowOf(sort).getResultIntent().getSerializableExtra("sortList");
        // All 60 entries come back, and the moved entry 1 is now first.
        assertEquals(60, sorted.size());
        assertEquals("第1段", ((TNotesContent) sorted.get(0)).content);
    }

    @Test
    public void anEmptyTitleShowsAMessageAndSavesNothing() throws Exception {
        Activity title = Trips.open(WriteTravelsTitleActivity.class);
        ((TextView) title.findViewById(R.id.title_et)).setText(" ");
        title.findViewById(R.id.right_tv).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The blank title is rejected at once; the sleep and the idle give any background request
        // time to finish and let its posted work run before the store is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notes().isEmpty());
        assertNull(shadowOf(title).getNextStartedActivity());
    }
}
