/*
 * Robolectric tests of destinations, covering the tabs of the main screen and the detail pages,
 * run against the server that AppDriver starts and seeded through its store. main builds
 * MainActivity for city code 330100, and openHotDestination taps a row of its hot list and follows
 * the page that opens. rows, collect and module read what lists and modules show. Tests seed rows
 * in the tours, notes and collections tables for a signed-in account, then check the extras of the
 * intents a page starts and the collection rows that wish taps add or remove.
 */
package com.velnotro.env.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.DestinationDetailsActivity;
import com.velnotro.env.activity.FragmentGroupActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.WebViewActivity;
import com.velnotro.env.activity.sp6.DrrecommendActivity;
import com.velnotro.env.moduls.sp6.ActivityModule;
import com.velnotro.env.moduls.sp6.LightModule;
import com.velnotro.env.moduls.sp6.RecommendModule;
import com.velnotro.env.task.TaskDlActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The destination tabs, a destination's page built from its parts, wish and share. */
@RunWith(RobolectricTestRunner.class)
public class DestinationTest {

    /**
     * Rows that tests add go into this store, and are read back through findAll.
     */
    private final Store store = AppDriver.server().getStore();

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        MyApplication.user = null;
    }

    private MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The city code 330100 matches the cityCode of the tour and note seeded below.
        intent.putExtra("currentCityId", "330100");
        intent.putExtra("currentCity", "杭州");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a row of the hot tab: 0 故宫博物院, 1 西湖, 2 漓江 (most popular first). */
    private Activity openHotDestination(int row) throws Exception {
        return openHotDestination(main(), row);
    }

    private Activity openHotDestination(Activity main, int row) throws Exception {
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.pListview)).getRefreshableView();
        // The wait comes after the list is fetched but before the click, so the hot list already
        // holds the server's rows.
        AppDriver.waitForReplies();
        // row + 1 skips the header row that PullToRefreshListView puts at position 0.
        list.performItemClick(null, row + 1, 0);
        Activity details = AppDriver.follow(main);
        // The page's own requests are awaited so its modules have their data.
        AppDriver.waitForReplies();
        return details;
    }

    /** The texts of every row of a list, as its adapter draws them. */
    public static List<String> rows(AdapterView<?> list) {
        // Each row is built fresh from the adapter, so rows that are not on screen are read too.
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty texts are skipped; the others are added parent before children, in depth-first
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void hotDestinationOpensItsPageBuiltFromItsParts() throws Exception {
        Activity main = main();
        AppDriver.waitForReplies();
        List<String> texts = rows(((PullToRefreshListView) main.findViewById(R.id.pListview)).getRefreshableView());
        // The order of the three names in the collected texts checks that the hot list puts the
        // most popular destination first.
        assertTrue(texts.indexOf("故宫博物院") < texts.indexOf("西湖") && texts.indexOf("西湖") < texts.indexOf("漓江"));

        Store.Account account = store.newAccount();
        // Sign-in happens after the main screen is built but before the page opens, so the page is
        // built for a signed-in user.
        AppDriver.signIn(account);
        JSONObject tour = new JSONObject();
        tour.put("tourid", "TRDEST");
        tour.put("accountId", account.id());
        tour.put("cityCode", "330100");
        // A tour of this account in city 330100, which the weather row must open.
        store.table("tours").add(tour);
        JSONObject note = new JSONObject();
        note.put("notesId", "NDEST");
        note.put("cityCode", "330100");
        // A note in the same city with editState 1, which the play link must open.
        note.put("editState", 1);
        store.table("notes").add(note);
        // Row 1 is the destination whose id is 1001, as the wish test shows.
        Activity details = openHotDestination(main, 1);
        assertTrue(details instanceof DestinationDetailsActivity);
        texts = AppDriver.texts(details);
        // header, spots under it, food and hotels of its city: not those of another destination
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("西湖", "雷峰塔", "灵隐寺", "西湖醋鱼", "西湖湖畔酒店")));
        // Names from other destinations must be absent, so the page's parts must be limited to
        // this destination.
        assertTrue(!texts.contains("北京烤鸭") && !texts.contains("象鼻山"));
        // the weather before the user's trip there opens the trip; a food of the grid opens its page, the note its reader
        assertTrue(texts.contains("今日晴，22℃"));
        details.findViewById(R.id.weather_m).performClick();
        assertEquals("TRDEST", shadowOf(details).getNextStartedActivity().getStringExtra("tourid"));
        ((AdapterView<?>) details.findViewById(R.id.delicious_gv)).performItemClick(null, 0, 0);
        assertEquals("F101", shadowOf(details).getNextStartedActivity().getStringExtra("foodno"));
        details.findViewById(R.id.tn_play).performClick();
        assertEquals("NDEST", shadowOf(details).getNextStartedActivity().getStringExtra("notesId"));
    }

    /** The module of the given kind on a destination's page. */
    private static Fragment module(Activity page, Class<?> kind) {
        // Modules are child fragments of the page's fragments, so both fragment managers are
        // searched; the first instance of the kind that is found is returned.
        for (Fragment group : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            for (Fragment module : group.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(module)) {
                    return module;
                }
            }
        }
        // Throwing instead of returning null makes the test fail with the missing module's name.
        throw new AssertionError(kind.getSimpleName() + " is not shown");
    }

    @Test
    public void aDestinationsPageRecommendsItsCityAndOpensItsActivityAndItsLightTask() throws Exception {
        AppDriver.signIn(store.newAccount());
        Activity main = main();
        AppDriver.waitForReplies();
        Activity westLake = openHotDestination(main, 1);
        assertTrue(AppDriver.texts(westLake).contains("达人推荐"));
        ((GridView) module(westLake, RecommendModule.class).getView().findViewById(R.id.hotel_gv)).performItemClick(null, 0, 0);
        // The first recommended item opens the recommendation tabs, with the city code as itemId.
        Intent tabs = shadowOf(westLake).getNextStartedActivity();
        assertEquals(DrrecommendActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("330100", tabs.getStringExtra("itemId"));
        module(westLake, ActivityModule.class).getView().findViewById(R.id.activity_iv).performClick();
        Intent activity = shadowOf(westLake).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), activity.getComponent().getClassName());
        assertTrue(activity.getStringExtra("url").endsWith("activity/1.html"));

        // The same main screen is reused, and row 2 opens the page that has the light module.
        Activity liRiver = openHotDestination(main, 2);
        assertTrue(AppDriver.texts(liRiver).contains("漓江点灯"));
        module(liRiver, LightModule.class).getView().findViewById(R.id.light_ly).performClick();
        Intent light = shadowOf(liRiver).getNextStartedActivity();
        assertEquals(TaskDlActivity.class.getName(), light.getComponent().getClassName());
        // K301 is the poino that the light module passes on.
        assertEquals("K301", light.getStringExtra("poino"));
    }

    @Test
    public void allAndListTabsShowTheDestinationsWithTheirSpots() throws Exception {
        MainActivity main = main();
        // Switching tabs commits a fragment change, so the looper is idled before the replies are
        // awaited.
        main.findViewById(R.id.tab_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitForReplies();
        ExpandableListView all = ((PullToRefreshExpandableListView) main.findViewById(
                R.id.destinationsearch_expandableListView)).getRefreshableView();
        // The all tab lists three destination groups.
        assertEquals(3, all.getExpandableListAdapter().getGroupCount());
        all.expandGroup(0);
        // The flat position of group 0's first child is computed from its packed position, because
        // group rows come before their children.
        all.performItemClick(null, all.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // That child opens spot 1001.
        assertEquals("1001", shadowOf(main).getNextStartedActivity().getStringExtra("scenicId"));

        main.findViewById(R.id.tab_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitForReplies();
        // The list tab is found through its fragment type, because both tabs use the same list id
        // and main.findViewById returns the first match.
        View listTab = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.velnotro.env.fragment.DestinationSearchListFragment) {
                listTab = f.getView();
            }
        }
        ExpandableListView byCity = ((PullToRefreshExpandableListView) listTab.findViewById(
                R.id.destinationsearch_expandableListView)).getRefreshableView();
        assertEquals(3, byCity.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void wishCollectsTheDestinationAndASecondTapRemovesIt() throws Exception {
        Store.Account account = store.newAccount();
        AppDriver.signIn(account);
        Activity details = openHotDestination(1);
        View wish = details.findViewById(R.id.right_tv);
        // The wish button's starting background, before any tap.
        assertEquals(R.drawable.ty_xy_jrxy, shadowOf(wish.getBackground()).getCreatedFromResId());

        wish.performClick();
        AppDriver.waitForReplies();
        // After the first tap, the background changes and a collection row with poino 1001 is
        // stored for the account.
        assertEquals(R.drawable.ty_xy_yjrxy, shadowOf(wish.getBackground()).getCreatedFromResId());
        assertEquals(1, collections(account).size());
        assertEquals("1001", collections(account).get(0).getString("poino"));

        wish.performClick();
        AppDriver.waitForReplies();
        assertEquals(0, collections(account).size());
        // The second tap deletes the row and sets a third drawable, different from the starting
        // one.
        assertEquals(R.drawable.ty_xy_jrxy_hs, shadowOf(wish.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aWishedDestinationOpenedFromAMessageShowsItsWishAndATapRemovesIt() throws Exception {
        Store.Account account = store.newAccount();
        AppDriver.signIn(account);
        JSONObject wished = new JSONObject();
        wished.put("accountId", account.id());
        // A row of type 1 with poino 3001 marks this destination as wished before its page opens.
        wished.put("type", 1);
        wished.put("poino", "3001");
        store.table("collections").add(wished);
        // as NavigationUtil opens a "MDDXQ" message
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentGroupActivity.class);
        intent.putExtra("scenicId", "3001");
        // The name extra is empty, yet the page must still show the destination's name from the
        // server's data.
        intent.putExtra("scenicName", "");
        intent.putExtra("pageCd", "PAGE_DESTINATION_DETAIL");
        Activity page = AppDriver.start(intent);
        AppDriver.waitForReplies();
        // its parts are shown as on DestinationDetailsActivity: the header and the spots under it
        assertTrue(AppDriver.texts(page).containsAll(java.util.Arrays.asList("漓江", "象鼻山")));
        View wish = page.findViewById(R.id.right_tv);
        // The page opens in the wished state because of the seeded row.
        assertEquals(R.drawable.ty_xy_yjrxy, shadowOf(wish.getBackground()).getCreatedFromResId());
        wish.performClick();
        AppDriver.waitForReplies();
        // A single tap removes the seeded row.
        assertEquals(0, collections(account).size());
    }

    private List<JSONObject> collections(Store.Account account) {
        return store.findAll("collections", "accountId", account.id());
    }

    @Test
    public void wishWhenLoggedOutOpensTheAccountsScreen() throws Exception {
        // Row 0, opened with no signed-in user.
        Activity details = openHotDestination(0);
        details.findViewById(R.id.right_tv).performClick();
        assertEquals(PersonAccountsActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareGoesToTheShareStandIn() throws Exception {
        Activity details = openHotDestination(0);
        details.findViewById(R.id.right1_tv).performClick();
        AppDriver.waitForReplies();
        // String.valueOf turns a missing toast into the text null, so polling does not throw
        // before a toast appears.
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("分享成功"));
    }
}
