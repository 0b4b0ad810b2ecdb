/*
 * Robolectric tests of app start-up. A test launches SplashActivity or MainActivity, advances the
 * main looper past the splash delay where needed, and follows the screen that gets started. The
 * tests check the guide on a first run, the restoring of a saved token into MyApplication.user and
 * the replacement of that token, and the links on the main screen. The server from AppDriver is
 * started once for the class, and the static user is cleared before each test.
 */
package com.velnotro.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp6.FindScenicOrRestActivity;
import com.velnotro.env.activity.sp6.TripPlanListActivity;
import com.velnotro.env.activity.sp7.MyFootListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

/** The app starts from its launcher: splash, guide on the first run, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The preferences file whose isFirstRun and tokenServer keys the tests seed and check.
     */
    private SharedPreferences prefs;

    @BeforeClass
    public static void backend() {
        // Called only to start the server; the returned server is not needed here.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("velnotro", Context.MODE_PRIVATE);
        // Cleared because user is static and an earlier test may have logged in.
        MyApplication.user = null;
    }

    private Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock on by 1600 ms, so delayed work posted by the splash runs
        // before the next screen is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return AppDriver.follow(splash);
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        Activity guide = launch();
        assertTrue(guide instanceof GuideActivity);
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        guide.findViewById(R.id.guide_enter_btn).performClick();
        assertTrue(AppDriver.follow(guide) instanceof MainActivity);
        // The default of true makes the assertion fail if the key was never written, so the guide
        // must have stored false.
        assertFalse(prefs.getBoolean("isFirstRun", true));
    }

    @Test
    public void savedTokenRestoresTheUserAndSavesTheRefreshedToken() throws Exception {
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        account.user.put("nickName", "walker");
        String token = store.issueToken(account);
        // Setting isFirstRun to false skips the guide; the token is the one the store just issued
        // for this account.
        prefs.edit().putBoolean("isFirstRun", false).putString("tokenServer", token).commit();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The token login is answered asynchronously, so the test polls until the user is set
        // instead of idling for a fixed time.
        AppDriver.waitUntil(() -> MyApplication.user != null);
        assertEquals("walker", MyApplication.user.getNickName());
        // The saved token must differ from the seeded one, because the app stores the refreshed
        // token that the login reply carries.
        assertNotEquals(token, prefs.getString("tokenServer", ""));
        assertEquals(MyApplication.user.getTokenServer(), prefs.getString("tokenServer", ""));
        // The splash delay is run out only after the login checks, and the splash must then still
        // lead to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(AppDriver.follow(splash) instanceof MainActivity);
    }

    @Test
    public void unknownTokenLeavesNoUserAndStillOpensTheMainScreen() throws Exception {
        // A token that the store never issued.
        prefs.edit().putBoolean("isFirstRun", false).putString("tokenServer", "no-such-token").commit();
        Activity main = launch();
        // A toast is taken as the sign that the failed login reply has been handled, and only then
        // is the user checked to stay null.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(main instanceof MainActivity);
        assertNull(MyApplication.user);
    }

    @Test
    public void mainScreenOpensTheScreensThatNoOtherScreenOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // links and screens are parallel arrays: clicking the view at index i must start the
        // activity at index i.
        int[] links = {R.id.food_tv, R.id.plans_tv, R.id.new_place_tv, R.id.foot_list_tv};
        Class<?>[] screens = {FoodListActivity.class, TripPlanListActivity.class, FindScenicOrRestActivity.class,
                MyFootListActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the activity it started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
