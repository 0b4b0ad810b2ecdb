/*
 * Exercises feedback, common problems, the message lists and push-message routing against the
 * shared backend. Each test checks both the screens and the records in the backend store. Every
 * test signs in a fresh account and resets the pending push message, so stored suggestions can be
 * looked up by that account's id. Pictures answers the album queries with temporary JPEG files
 * written by picture(). The list helpers shift every position past the list's header views, and
 * choose taps an item of the latest dialog by its text.
 */
package com.velnotro.env.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.FeedBackActivity;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.activity.FragmentGroupActivity;
import com.velnotro.env.activity.MsgCenterActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.P_AboutActivity;
import com.velnotro.env.activity.ReFundDetailActivity;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.SjDetailsActivity;
import com.velnotro.env.activity.SplashActivity;
import com.velnotro.env.activity.SuggestSubListActivity;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.activity.sp6.MsgListActivity;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.alipush.CustomMsg;
import com.velnotro.env.alipush.NavigationUtil;
import com.velnotro.env.bean.FeedBack;
import com.velnotro.env.bean.Info;
import com.velnotro.env.bean.InfoBase;
import com.velnotro.env.travels.TravelsViewActivity;
import com.velnotro.env.upload.TestPicActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import server.Store;

/** Feedback with photos and replies, common problems; messages and push routing. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Set by signIn before each test. The account's id keys the suggestions that the test sent.
     */
    private Store store;
    private Store.Account account;

    @BeforeClass
    public static void backend() {
        // Reaches the shared backend once before any test, so signIn can read its store.
        AppDriver.server();
    }

    @Before
    public void signIn() {
        store = AppDriver.server().getStore();
        // A fresh account per test keeps earlier tests' suggestions out of the lists and lookups.
        account = store.newAccount();
        AppDriver.signIn(account);
        // MyApplication.customMsg is static. A new CustomMsg stops a message set in one test from
        // being routed in the next.
        MyApplication.customMsg = new CustomMsg();
    }

    /** The device's pictures, as MediaStore answers the album picker. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by the test before the provider is registered. Each path becomes one row of every
         * query.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The columns are MediaStore image columns. Each row gets its index as _id, and all
            // rows share bucket 1 named Camera, so they fall in one album.
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data", "bucket_id", "bucket_display_name"});
            for (int i = 0; i < paths.length; i++) {
                c.addRow(new Object[] {String.valueOf(i), paths[i], "1", "Camera"});
            }
            return c;
        }

        /**
         * There is nothing to prepare, because the rows are built on each query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Album writes play no part here, so these methods change nothing and answer null or zero.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a real 40 by 30 JPEG at quality 90 to a temporary file and returns its path, so the
     * picker and the upload get a decodable image.
     */
    private static String picture() throws Exception {
        File f = File.createTempFile("picture", ".jpg");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f.getPath();
    }

    private static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_personal).performClick();
        // Idling the main looper runs whatever the tab click posted before the tab's views are
        // used.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    private static int count(ListView list) {
        // Counts data rows only, because the adapter of a list with headers or footers includes
        // them. For example, 1 header, 3 rows and 1 footer give 5 items, counted as 3.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static Object row(ListView list, int i) {
        // Position i is shifted past the header views, so 0 is the first data row, both here and
        // in tap.
        return list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    private static void tap(ListView list, int i) {
        list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
    }

    /** Taps the last item of the open menu whose text holds the given one. */
    private static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches every view whose text contains the given text, so more than
        // one view may match; the last match found is tapped. If nothing matches, get(-1) throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    @Test
    public void feedbackWithTwoPhotosShowsInTheListAndTakesAReply() throws Exception {
        // Three album pictures exist; the test picks the first and the third.
        Pictures.paths = new String[] {picture(), picture(), picture()};
        // Registering the provider under the media authority makes the album's MediaStore queries
        // reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        MainActivity main = personalTab();
        main.findViewById(R.id.yjfk).performClick();
        // The form is built from the intent the menu click started, and its controller is kept so
        // the form can be paused and resumed below.
        ActivityController<FeedBackActivity> form = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FeedBackActivity feedback = form.get();

        GridView grid = (GridView) feedback.findViewById(R.id.noScrollgridview);
        grid.performItemClick(null, 0, 0);
        choose("相册选择");
        Activity picker = AppDriver.follow(feedback);
        assertTrue(picker instanceof TestPicActivity);
        GridView pics = (GridView) picker.findViewById(R.id.gridview);
        pics.getAdapter().getView(0, null, pics).performClick();
        pics.getAdapter().getView(2, null, pics).performClick();
        picker.findViewById(R.id.right_tv).performClick();
        // Pausing and resuming the form makes it show the picked pictures. The grid then has 3
        // cells while only 2 photos are sent, so one cell is not a photo.
        form.pause().resume();
        assertEquals(3, grid.getAdapter().getCount());

        ((EditText) feedback.findViewById(R.id.suggest_et)).setText("地图打不开");
        feedback.findViewById(R.id.suggest_bt).performClick();
        // The form finishes once its submission is done, so this wait orders the store check after
        // the send.
        AppDriver.waitUntil(() -> feedback.isFinishing());
        JSONObject sent = store.findAll("suggestions", "accountId", account.id()).get(0);
        assertEquals(2, sent.getJSONArray("medias").size());

        feedback.findViewById(R.id.ok).performClick();
        Activity mine = AppDriver.follow(feedback);
        ListView threads = list(mine, R.id.plistview);
        // The list loads asynchronously. Waiting for exactly one thread also shows that only this
        // account's feedback is listed.
        AppDriver.waitUntil(() -> count(threads) == 1);
        assertEquals("地图打不开", ((FeedBack) row(threads, 0)).getContent());
        tap(threads, 0);
        Activity thread = AppDriver.follow(mine);
        assertTrue(thread instanceof SuggestSubListActivity);

        thread.findViewById(R.id.fb_ly).performClick();
        Activity reply = AppDriver.follow(thread);
        ((EditText) reply.findViewById(R.id.suggest_et)).setText("换了手机也一样");
        reply.findViewById(R.id.suggest_bt).performClick();
        AppDriver.waitUntil(() -> reply.isFinishing());
        // Delivers the reply screen's result to the thread screen, which then reloads and lists
        // the first message followed by the reply.
        shadowOf(thread).receiveResult(reply.getIntent(), Activity.RESULT_CANCELED, null);
        ListView replies = list(thread, R.id.plistview);
        AppDriver.waitUntil(() -> count(replies) == 2);
        assertEquals("换了手机也一样", ((FeedBack) row(replies, 1)).getContent());
    }

    @Test
    public void emptyTextShowsAMessageAndSendsNothing() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.suggest_bt).performClick();
        assertEquals("请填写有效的意见", ShadowToast.getTextOfLatestToast());
        // Waits 300 ms so that any request sent in the background would have time to reach the
        // store before the store is checked.
        Thread.sleep(300);
        assertTrue(store.findAll("suggestions", "accountId", account.id()).isEmpty());
    }

    @Test
    public void commonProblemsListAndATapOpensItsPage() throws Exception {
        Activity about = Robolectric.buildActivity(P_AboutActivity.class).setup().get();
        about.findViewById(R.id.tv_quest).performClick();
        Activity faq = AppDriver.follow(about);
        ListView rows = list(faq, R.id.plistview);
        // Four common problems are stored. The tapped row 1 must load the pageurl of the store's
        // second faq record.
        AppDriver.waitUntil(() -> count(rows) == 4);
        tap(rows, 1);
        Activity page = AppDriver.follow(faq);
        assertTrue(page instanceof WebViewActivity);
        assertEquals(store.table("faqs").get(1).getString("pageurl"),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    private static Activity openMessages(MainActivity main) throws Exception {
        main.findViewById(R.id.msg_tv).performClick();
        Activity messages = AppDriver.follow(main);
        assertTrue(messages instanceof MsgListActivity);
        // The message list is ready once its two categories show; both callers rely on this wait.
        AppDriver.waitUntil(() -> count(list(messages, R.id.msg_listview)) == 2);
        return messages;
    }

    private static int unread(Activity messages, int i) {
        return ((InfoBase) row(list(messages, R.id.msg_listview), i)).unReadCnt;
    }

    @Test
    public void categoriesCountTheirMessagesWhichOpenTheirScreensAndClearingEmptiesThem() throws Exception {
        MainActivity main = personalTab();
        Activity messages = openMessages(main);
        // Each category shows its unread count: 1 for the first and 2 for the second, whose two
        // messages the centre then lists.
        assertEquals(1, unread(messages, 0));
        assertEquals(2, unread(messages, 1));

        tap(list(messages, R.id.msg_listview), 1);
        Activity center = AppDriver.follow(messages);
        assertTrue(center instanceof MsgCenterActivity);
        ListView rows = list(center, R.id.msg_listview);
        AppDriver.waitUntil(() -> count(rows) == 2);
        assertEquals("故宫夜游开放", ((Info) row(rows, 0)).title);
        tap(rows, 0);
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first message opens a web page at activity/2.html under the server's URL, and the
        // second opens a scenic page with id 1001.
        assertEquals(AppDriver.server().getUrl() + "activity/2.html", page.getStringExtra("url"));
        tap(rows, 1);
        Intent scenic = shadowOf(center).getNextStartedActivity();
        assertEquals(FragmentGroupActivity.class.getName(), scenic.getComponent().getClassName());
        assertEquals("1001", scenic.getStringExtra("scenicId"));

        // The right button opens a menu whose 清空 item clears the messages. The empty view
        // appearing marks that the clear has finished.
        messages.findViewById(R.id.right_tv).performClick();
        choose("清空");
        AppDriver.waitUntil(() -> messages.findViewById(R.id.no_value).getVisibility() == View.VISIBLE);
        // Reopening the list from the main screen loads the counts again, and both must now be
        // zero.
        Activity again = openMessages(main);
        assertEquals(0, unread(again, 0));
        assertEquals(0, unread(again, 1));
    }

    @Test
    public void eachKnownCategoryCodeOpensItsScreenWithTheId() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row holds a category code, the expected screen (null when nothing may start), the
        // extra that must carry the bid and, for some rows, the pageCd value.
        Object[][] routes = {
                {"ZLS", MainActivity.class, null},
                {"DZYJ", TravelsViewActivity.class, "notesId"},
                {"MSXQ", FoodDetailsActivity.class, "foodno"},
                {"CGXQ", RestRantDetailsActivity.class, "restaurantno"},
                {"DZTP", SjDetailsActivity.class, "id"},
                {"TKXQ", ReFundDetailActivity.class, "orderId"},
                {"LXXQ", TravelDetailsActivity.class, "routeid"},
                {"JDXQ", FragmentGroupActivity.class, "scenicId", "PAGE_SCENIC_DETAIL"},
                {"MDDXQ", FragmentGroupActivity.class, "scenicId", "PAGE_DESTINATION_DETAIL"},
                {"H5", WebViewActivity.class, "url"},
                {"XYZ", null, null},
        };
        for (Object[] route : routes) {
            CustomMsg msg = new CustomMsg();
            msg.setCustom_app_category((String) route[0]);
            msg.setCustom_app_bid("B7");
            NavigationUtil.jump(from, msg);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own jump started. For XYZ nothing starts and null comes back.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (route[1] == null) {
                assertNull(intent);
                continue;
            }
            // The category code is the assertion message, so a failure names the category.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals((String) route[0], "B7", intent.getStringExtra((String) route[2]));
            }
            if (route.length > 3) {
                assertEquals(route[3], intent.getStringExtra("pageCd"));
            }
        }
    }

    @Test
    public void aLinkOpeningTheSplashIsKeptAndRoutedByTheMainScreen() {
        // Setting isFirstRun to false sends the splash down its path for a returning user.
        RuntimeEnvironment.getApplication().getSharedPreferences("velnotro", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velnotro://open?custom_app_category=MSXQ&custom_app_bid=F101"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The splash copies the link's query parameters into MyApplication.customMsg and marks the
        // message as coming from a browser, all before the main screen exists.
        assertEquals("MSXQ", MyApplication.customMsg.getCustom_app_category());
        assertEquals("F101", MyApplication.customMsg.getCustom_app_bid());
        assertTrue(MyApplication.customMsg.isBrowser());

        // Advancing the clock 1600 ms lets the splash's delayed step start the main screen. The
        // main screen then routes the kept message like the MSXQ row above, opening
        // FoodDetailsActivity with foodno F101.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent food = shadowOf(AppDriver.follow(splash)).getNextStartedActivity();
        assertEquals(FoodDetailsActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("F101", food.getStringExtra("foodno"));
    }
}
