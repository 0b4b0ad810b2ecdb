/*
 * Drives the food list, the food and restaurant tabs, the food and restaurant pages, the picture
 * grids and collecting, all against the shared backend. Each test resets the static user and
 * coordinates in MyApplication, and login signs in a fresh account only where a test needs one.
 * pullUp loads a list's next page with real touch events. row, rows and tabList read lists past
 * their header views or through the fragment of a tab. Most steps click a view, start or follow
 * the screen it opens and wait for the backend replies before reading that screen.
 */
package com.velnotro.env.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.FoodARantsActivity;
import com.velnotro.env.activity.FoodDetailsActivity;
import com.velnotro.env.activity.FoodListActivity;
import com.velnotro.env.activity.ImageCheckActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.RestRantDetailsActivity;
import com.velnotro.env.activity.sp6.DeliciousFoodListActivity;
import com.velnotro.env.fragment.sp6.CGFragment;
import com.velnotro.env.fragment.sp6.MSFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.Store;

/** Foods and restaurants, their pages and pictures, collecting and sharing. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        // The user and coordinates are static and shared across tests. The restaurant test sets a
        // position, and its collect step relies on the logged-out state set here.
        MyApplication.user = null;
        MyApplication.lng = 0;
        MyApplication.lat = 0;
    }

    /** Signs a new account in, as a restored session would leave it. */
    private static Store.Account login() {
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        AppDriver.signIn(account);
        return account;
    }

    /** The rows of a list, without its header and footer views. */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Drags the list up past its end and lets go, as a user loads the next page. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Selecting the item before the last one (the footer) puts the list at its end when the
        // drag begins.
        list.setSelection(list.getAdapter().getCount() - 2);
        // Measuring and laying out at the current size applies the selection, since no layout pass
        // runs between these calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long t = SystemClock.uptimeMillis();
        int h = list.getHeight();
        // The finger goes down 20 px above the bottom and moves up in three steps, 10 ms apart, to
        // 20 px from the top. For h = 800 the y values are 780, 760, 700 and 20.
        int[] ys = {h - 20, h - 40, h - 100, 20};
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 200, ys[i], 0));
        }
        // Lifting at t + 50, after the last move at t + 30, ends the gesture and releases the
        // pull.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 20, 0));
    }

    /** The view of a row, as the list shows it. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** The food and restaurant tabs, as the scenic page's food module opens them. */
    private static DeliciousFoodListActivity tabs() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), DeliciousFoodListActivity.class);
        intent.putExtra("scenicid", "1001");
        intent.putExtra("cityCode", "330100");
        intent.putExtra("home_model", true);
        DeliciousFoodListActivity tabs = (DeliciousFoodListActivity) AppDriver.start(intent);
        AppDriver.waitForReplies();
        return tabs;
    }

    private static ListView tabList(DeliciousFoodListActivity tabs, Class<?> tab) {
        // Returns the list of the tab whose fragment is of the given class. A tab that is not
        // attached fails the test.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.m_listview)).getRefreshableView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void foodListKeepsEveryPageLoaded() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), FoodListActivity.class);
        intent.putExtra("cityCode", "450300");
        Activity foods = AppDriver.start(intent);
        AppDriver.waitForReplies();
        PullToRefreshListView view = (PullToRefreshListView) foods.findViewById(R.id.food_listview);
        ListView list = view.getRefreshableView();
        // The first page holds 10 foods, and one pull-up adds an 11th.
        assertEquals(10, rows(list));
        pullUp(view);
        AppDriver.waitForReplies();
        assertEquals(11, rows(list));
        // Row 0 still holds 桂林米粉 after the load, so the new page was appended rather than
        // replacing the list.
        assertEquals("桂林米粉", ((TextView) row(list, 0).findViewById(R.id.restaurant_titel)).getText().toString());
        assertEquals("糯米鸡", ((TextView) row(list, 10).findViewById(R.id.restaurant_titel)).getText().toString());
    }

    @Test
    public void aFoodShowsItsRestaurantsWhosePageShowsItsHeaderAndModules() throws Exception {
        DeliciousFoodListActivity tabs = tabs();
        ListView foods = tabList(tabs, MSFragment.class);
        assertEquals(2, rows(foods));
        row(foods, 1).findViewById(R.id.fooddely).performClick(); // 东坡肉
        Activity food = AppDriver.follow(tabs);
        assertTrue(food instanceof FoodDetailsActivity);
        AppDriver.waitForReplies();
        ListView restaurants = (ListView) food.findViewById(R.id.tj_list);
        // The food page lists its two restaurants in a plain ListView.
        assertEquals(2, restaurants.getAdapter().getCount());
        assertTrue(AppDriver.texts(food).contains("东坡肉"));

        row(restaurants, 1).findViewById(R.id.fooddely).performClick(); // 知味观
        Activity restaurant = AppDriver.follow(food);
        assertTrue(restaurant instanceof RestRantDetailsActivity);
        AppDriver.waitForReplies();
        List<String> texts = AppDriver.texts(restaurant);
        // The restaurant page must show its name and phone number, plus two further texts from its
        // header and modules.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("知味观", "电话：0571-87065871", "杭州传统点心小吃", "片儿川")));
    }

    @Test
    public void theRestaurantTabListsTheNearestFirst() throws Exception {
        MyApplication.lng = 120.165; // at 知味观
        MyApplication.lat = 30.252;
        DeliciousFoodListActivity tabs = tabs();
        // The second title switches the pager to page 1, the restaurant tab.
        tabs.findViewById(R.id.title_tv2).performClick();
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());
        ListView restaurants = tabList(tabs, CGFragment.class);
        assertEquals(2, rows(restaurants));
        // With the position at 知味观, the first data row must be the nearest restaurant, C102.
        restaurants.performItemClick(null, restaurants.getHeaderViewsCount(), 0);
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RestRantDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("C102", opened.getStringExtra("restaurantno"));

        Activity restaurant = AppDriver.start(opened);
        restaurant.findViewById(R.id.right_tv).performClick(); // collect, logged out
        assertTrue(AppDriver.follow(restaurant) instanceof PersonAccountsActivity);
    }

    @Test
    public void picturesShowInAGridAndOpenFullSize() throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), FoodARantsActivity.class);
        intent.putExtra("poino", "1002"); // as the ticket detail puts them
        intent.putExtra("name", "雷峰塔");
        intent.putExtra("type", 1);
        Activity grid = AppDriver.start(intent);
        AppDriver.waitForReplies();
        GridView pictures = ((PullToRefreshGridView) grid.findViewById(R.id.img_gv)).getRefreshableView();
        // Three pictures are stored for this poino. Tapping position 1 opens the viewer at index
        // 1, with all three pictures in its pager.
        assertEquals(3, pictures.getAdapter().getCount());
        pictures.performItemClick(null, 1, 1);
        Activity check = AppDriver.follow(grid);
        assertTrue(check instanceof ImageCheckActivity);
        ViewPager pager = (ViewPager) check.findViewById(R.id.image_check_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aFoodIsCollectedUncollectedAndShared() throws Exception {
        Store.Account account = login();
        Intent intent = new Intent(MyApplication.getInstance(), FoodDetailsActivity.class);
        intent.putExtra("foodno", "F101"); // as FoodAdapter puts it
        Activity food = AppDriver.start(intent);
        AppDriver.waitForReplies();
        Store store = AppDriver.server().getStore();
        food.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        // Collecting stores one record for the account, with the food's number as poino and type
        // 2.
        List<JSONObject> kept = store.findAll("collections", "accountId", account.id());
        assertEquals(1, kept.size());
        assertEquals("F101", kept.get(0).getString("poino"));
        assertEquals(2, kept.get(0).getIntValue("type"));
        // A second tap on the same button removes the record again.
        food.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        assertTrue(store.findAll("collections", "accountId", account.id()).isEmpty());

        // The share button reports its result as a toast ending in 分享成功.
        food.findViewById(R.id.right1_tv).performClick();
        AppDriver.waitForReplies();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("分享成功"));
    }
}
