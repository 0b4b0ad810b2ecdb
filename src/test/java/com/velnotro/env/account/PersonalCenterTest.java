/*
 * Checks the main screen's personal tab, both logged out and logged in. personalTab starts
 * MainActivity, taps the personal tab and drains the main looper, then returns the view of the
 * PersonalCenterFragment it finds. Entries are clicked in that view, and open follows the activity
 * started from main. Logged out, every listed entry leads to the accounts screen. Logged in, each
 * entry leads to its own screen, and the daily sign changes the account's points in the Store.
 */
package com.velnotro.env.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.AccountsInfoActivity;
import com.velnotro.env.activity.FeedBackActivity;
import com.velnotro.env.activity.IntegralActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.MyCollectionActivity;
import com.velnotro.env.activity.MyOrdersActivity;
import com.velnotro.env.activity.P_SetUpActivity;
import com.velnotro.env.activity.PersonAccountsActivity;
import com.velnotro.env.activity.VipCenterActivity;
import com.velnotro.env.activity.sp6.MsgListActivity;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;
import com.velnotro.env.footprint.MyFootprintActivity;
import com.velnotro.env.fragment.PersonalCenterFragment;
import com.velnotro.env.travels.MyTravelsListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The personal centre tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * Set by personalTab and read by open, which follows started activities on this activity
     * rather than on the fragment.
     */
    private Activity main;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        MyApplication.user = null;
    }

    /** The main screen switched to its personal tab; returns the tab's view. */
    private View personalTab() {
        main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_personal).performClick();
        // Draining the looper lets the fragment switch queued by the click run before getFragments
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Clicks the entry and opens the screen it starts. */
    private Activity open(View tab, int id) {
        tab.findViewById(id).performClick();
        return AppDriver.follow(main);
    }

    @Test
    public void loggedOutEveryEntryOpensTheAccountsScreen() {
        View tab = personalTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_login_ly).getVisibility());
        assertTrue(tab.findViewById(R.id.login_tv).isShown() && tab.findViewById(R.id.register_tv).isShown());
        assertFalse(tab.findViewById(R.id.grzy_tv).isShown() || tab.findViewById(R.id.sign_tv).isShown());
        // Each of these entries must open the accounts screen while no user is logged in.
        int[] entries = { R.id.login_tv, R.id.register_tv, R.id.msg_tv, R.id.wdsc, R.id.wdyj, R.id.wdzj, R.id.wddd };
        for (int id : entries) {
            assertTrue(open(tab, id) instanceof PersonAccountsActivity);
        }
        tab.findViewById(R.id.register_tv).performClick();
        // The register entry opens the accounts screen on page 1; getNextStartedActivity also
        // removes that intent from the queue.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("currentItem", 0));
        View head = tab.findViewById(R.id.head_bg); // pulled down at the top, the header stretches
        int height = head.getHeight();
        long t = SystemClock.uptimeMillis();
        // DOWN at y=100 and MOVE to y=160 is a 60 px pull, and the header's layout height grows by
        // 30, half the pull.
        tab.findViewById(R.id.dampview).onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        tab.findViewById(R.id.dampview).onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 160, 0));
        assertEquals(height + 30, head.getLayoutParams().height);
    }

    @Test
    public void loggedInItShowsTheUserAndOpensEachPersonalScreen() throws Exception {
        Store.Account account = Steps.account("13900000041", "secret1");
        // The nickname is set in the Store before login, so the tab shows walker.
        account.user.put("nickName", "walker");
        Steps.as(account);
        View tab = personalTab();
        assertEquals("walker", ((TextView) tab.findViewById(R.id.nickname_tv)).getText().toString());
        assertTrue(tab.findViewById(R.id.grzy_tv).isShown() && tab.findViewById(R.id.sign_tv).isShown());
        assertFalse(tab.findViewById(R.id.login_tv).isShown() || tab.findViewById(R.id.register_tv).isShown());
        // Each row pairs an entry's view id with the activity class it must start; the rows are
        // opened one after another from the same tab.
        Object[][] entries = { { R.id.photo_icon, AccountsInfoActivity.class }, { R.id.grzy_tv, PersonalHomePageActivity.class },
                { R.id.msg_tv, MsgListActivity.class }, { R.id.set_tv, P_SetUpActivity.class },
                { R.id.wdsc, MyCollectionActivity.class }, { R.id.wdyj, MyTravelsListActivity.class },
                { R.id.wdzj, MyFootprintActivity.class }, { R.id.levelName_tv, VipCenterActivity.class },
                { R.id.wddd, MyOrdersActivity.class }, { R.id.yjfk, FeedBackActivity.class } };
        for (Object[] entry : entries) {
            assertEquals(entry[1], open(tab, (Integer) entry[0]).getClass());
        }
    }

    @Test
    public void theDailySignAddsPointsThenOpensThePointsScreen() throws Exception {
        Store.Account account = Steps.account("13900000042", "secret1");
        Steps.as(account);
        View tab = personalTab();
        TextView sign = (TextView) tab.findViewById(R.id.sign_tv);
        assertEquals("签到赚积分", sign.getText().toString());
        sign.performClick();
        // The label changes once the server grants the sign, and the account then holds 5 points.
        AppDriver.waitUntil(() -> "积分详情".equals(sign.getText().toString()));
        assertEquals(5, account.integral);
        // Once signed, the same entry opens IntegralActivity instead of signing again.
        assertTrue(open(tab, R.id.sign_tv) instanceof IntegralActivity);
    }
}
