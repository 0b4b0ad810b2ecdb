/*
 * Drives the app's search screens through Robolectric against the backend that AppDriver.server()
 * returns, and reads and edits that backend's store directly. searchScreen and search chain the
 * main screen, the search screen and the result screen. Each step clicks a view, follows the
 * activity the click started and waits for the backend replies. sixTabs and tab do the same for
 * the six-tab DrrecommendActivity, and tab finds the shown tab's list through its fragment. Every
 * test starts logged out, at zero coordinates and with an empty search history, because setUp
 * resets those shared values.
 */
package com.velnotro.env.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.activity.SearchMoreActivity;
import com.velnotro.env.activity.SearchNewResultActivity;
import com.velnotro.env.activity.sp6.DrrecommendActivity;
import com.velnotro.env.fragment.JDFragment;
import com.velnotro.env.fragment.JIDFragment;
import com.velnotro.env.fragment.sp6.CGFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Search from the main screen, its history, "more" of one kind, six-tab search and nearby. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() {
        // Reaches the shared backend once before any test, so it exists when setUp clears a table
        // of its store.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        // MyApplication fields are static and outlive each test, so the user and coordinates are
        // reset here. Only the nearby test sets its own position.
        MyApplication.user = null;
        MyApplication.lng = 0;
        MyApplication.lat = 0;
        // Clearing the stored history keeps earlier tests' searches out of the history list that
        // the first test reads.
        AppDriver.server().getStore().table("searchHistory").clear();
    }

    private Activity searchScreen() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click on the main screen opens the search screen, which follow returns once the
        // click has started it.
        main.findViewById(R.id.search_tv).performClick();
        Activity search = AppDriver.follow(main);
        AppDriver.waitForReplies();
        return search;
    }

    /** Types the key on a search or result screen and runs the search. */
    private Activity search(Activity from, String key) throws Exception {
        ((EditText) from.findViewById(R.id.sh)).setText(key);
        // The button id is the same on the search screen and on a result screen, so this helper
        // works from either.
        from.findViewById(R.id.search_tv).performClick();
        Activity result = AppDriver.follow(from);
        AppDriver.waitForReplies();
        return result;
    }

    @Test
    public void twoSearchesListTheirMatchesOfEachKindAndBothStayInTheHistoryUntilCleared() throws Exception {
        Activity result = search(searchScreen(), "西湖");
        assertTrue(result instanceof SearchNewResultActivity);
        List<String> texts = AppDriver.texts(result);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("景点", "行程", "美食", "酒店", "门票", "餐馆",
                "西湖湖畔酒店", "西湖醋鱼", "楼外楼", "杭州西湖一日游")));

        // Removes the tags of route L201 before the second search, so a route without tags must
        // still be listed. The tags go back right after the search, before any assertion, so later
        // tests see the store unchanged.
        Object tags = AppDriver.server().getStore().find("routes", "routeid", "L201").remove("tags"); // a route without tags
        texts = AppDriver.texts(search(result, "北京"));
        AppDriver.server().getStore().find("routes", "routeid", "L201").put("tags", tags);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("故宫胡同四合院", "北京烤鸭", "四季民福", "北京皇城两日游")));
        // A result screen opened from another result screen holds only the new key's matches.
        assertFalse(texts.contains("西湖醋鱼"));

        Activity search = searchScreen();
        ListView history = ((PullToRefreshListView) search.findViewById(R.id.his_listview)).getRefreshableView();
        // Row 0 of the adapter is the list header, so rows 1 and 2 hold the two keys, newest
        // first.
        assertEquals(Arrays.asList("北京", "西湖"), Arrays.asList(history.getAdapter().getItem(1), history.getAdapter().getItem(2)));
        search.findViewById(R.id.delete_his).performClick();
        AppDriver.waitForReplies();
        assertEquals(2, history.getAdapter().getCount()); // the list's header and footer rows only
        // The clear reaches the backend as well as the screen.
        assertTrue(AppDriver.server().getStore().table("searchHistory").isEmpty());
    }

    @Test
    public void anEmptyKeySearchesNothing() throws Exception {
        Activity search = searchScreen();
        search.findViewById(R.id.search_tv).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void morePagesOneKindAndAResultOpensItsDetailScreen() throws Exception {
        Activity result = search(searchScreen(), "西湖");
        ViewGroup sections = (ViewGroup) result.findViewById(R.id.lv_ly);
        View spots = null;
        // Picks the result section whose name view reads 景点. If no section matches, spots stays
        // null and the click below throws.
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (((TextView) sections.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals("景点")) {
                spots = sections.getChildAt(i);
            }
        }
        spots.findViewById(R.id.see_more).performClick();
        Activity more = AppDriver.follow(result);
        assertTrue(more instanceof SearchMoreActivity);
        AppDriver.waitForReplies();
        ListView list = ((PullToRefreshListView) more.findViewById(R.id.search_more_listview)).getRefreshableView();
        // The adapter also counts one header row and one footer row, so 5 items mean the three
        // matching spots.
        assertEquals(3, list.getAdapter().getCount() - 2);
        assertTrue(DestinationTest.rows(list).containsAll(Arrays.asList("西湖", "雷峰塔", "灵隐寺")));

        // Position 2 counts the header row, so this taps the second spot, whose id must reach the
        // detail screen as scenicId.
        list.getAdapter().getView(2, null, list).findViewById(R.id.ll_item).performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(ScenicDetailsSp6Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1002", opened.getStringExtra("scenicId"));
    }

    /** DrrecommendActivity as RecommendModule opens it for a city. */
    private DrrecommendActivity sixTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrrecommendActivity.class);
        intent.putExtra("module", "达人推荐");
        intent.putExtra("itemId", "330100");
        intent.putExtra("formactivity", "DR");
        DrrecommendActivity tabs = Robolectric.buildActivity(DrrecommendActivity.class, intent).setup().get();
        // Runs the work the activity posted to the main looper during setup, before the backend
        // replies are awaited.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitForReplies();
        return tabs;
    }

    /** Shows a tab and answers the rows of its list. */
    private List<String> tab(DrrecommendActivity tabs, int tabId, Class<?> fragment) throws Exception {
        // Idling the looper after the tab click lets posted work run before the fragment list is
        // searched.
        tabs.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.waitForReplies();
        // Only a fragment of the given class is read. If none is attached, the tab counts as not
        // shown and the test fails.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return DestinationTest.rows(((PullToRefreshListView) f.getView().findViewById(R.id.m_listview)).getRefreshableView());
            }
        }
        throw new AssertionError(fragment + " is not shown");
    }

    @Test
    public void theSixTabSearchSearchesTheKindOfEachTab() throws Exception {
        DrrecommendActivity tabs = sixTabs();
        ((EditText) tabs.findViewById(R.id.se_et)).setText("灵隐");
        // The key is entered once on the activity, and then each tab's list is checked for its own
        // kind.
        tabs.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        List<String> spots = tab(tabs, R.id.tv_jd, JDFragment.class);
        // Among spots, 灵隐 matches 灵隐寺 but not 雷峰塔, and among hotels it matches only the inn.
        assertTrue(spots.contains("灵隐寺") && !spots.contains("雷峰塔"));
        List<String> hotels = tab(tabs, R.id.tv_jid, JIDFragment.class);
        assertTrue(hotels.contains("灵隐山居客栈") && !hotels.contains("西湖湖畔酒店"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRestaurantSearchAfterLoadingMoreListsTheFirstPageOfMatches() throws Exception {
        DrrecommendActivity tabs = sixTabs();
        // Opening the restaurant tab first makes its fragment exist before its next page is
        // requested.
        tab(tabs, R.id.tv_fd, CGFragment.class);
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CGFragment) {
                PullToRefreshListView view = (PullToRefreshListView) f.getView().findViewById(R.id.m_listview);
                // The pull-up listener sits in a private field of PullToRefreshBase. Reading it by
                // reflection loads the next page without a drag gesture.
                java.lang.reflect.Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
                listener.setAccessible(true);
                ((PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(view)).onPullUpToRefresh(view);
            }
        }
        AppDriver.waitForReplies();
        ((EditText) tabs.findViewById(R.id.se_et)).setText("知味");
        tabs.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        List<String> restaurants = tab(tabs, R.id.tv_fd, CGFragment.class);
        assertTrue(restaurants.toString(), restaurants.contains("知味观") && !restaurants.contains("楼外楼"));
    }

    @Test
    public void nearbyListsSpotsAndHotelsNearestFirst() throws Exception {
        // The coordinates are set before sixTabs, so they are in place when the activity first
        // loads its lists.
        MyApplication.lng = 120.101;
        MyApplication.lat = 30.241;
        DrrecommendActivity tabs = sixTabs();
        List<String> spots = tab(tabs, R.id.tv_jd, JDFragment.class);
        // The expected order by distance from that point is 灵隐寺, then 西湖, then 雷峰塔.
        assertTrue(spots.indexOf("灵隐寺") < spots.indexOf("西湖") && spots.indexOf("西湖") < spots.indexOf("雷峰塔"));
        List<String> hotels = tab(tabs, R.id.tv_jid, JIDFragment.class);
        assertTrue(hotels.indexOf("灵隐山居客栈") < hotels.indexOf("西湖湖畔酒店"));
    }
}
