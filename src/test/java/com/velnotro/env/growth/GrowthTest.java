/*
 * Runs the points, VIP and invite screens against the server's store, each test with a fresh named
 * account signed in through Screens. Tests seed flow rows straight into store tables, then drive
 * screens by clicks, follow started activities with AppDriver.follow, and poll until lists reach
 * the expected row counts. Paging is checked with counts: a first page of ten, and the rest after
 * a pull up. Some tests change account fields such as growth before a screen loads, so that the
 * level shown and the levels offered follow from those values. The invite test switches the
 * signed-in account between the two users to see both sides.
 */
package com.velnotro.env.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;
import com.velnotro.env.activity.DiscountActivity;
import com.velnotro.env.activity.GetintegralActivity;
import com.velnotro.env.activity.IntegralActivity;
import com.velnotro.env.activity.InviteActivity;
import com.velnotro.env.activity.InviteCodeActivity;
import com.velnotro.env.activity.InviteRequestActivity;
import com.velnotro.env.activity.MyinviteListActivity;
import com.velnotro.env.activity.PayTypeActivity;
import com.velnotro.env.activity.VipCenterActivity;
import com.velnotro.env.activity.VipGrowthActivity;
import com.velnotro.env.activity.VipGrowthGZActivity;
import com.velnotro.env.bean.Integral;
import com.velnotro.env.bean.IntegralGz;
import com.velnotro.env.bean.InviteFlow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Points and the daily sign, the VIP centre and buying a level, invites. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTest {

    /**
     * Reset in setUp for each test, so no test sees another's rows or account.
     */
    private Store store;
    private Store.Account account;

    @BeforeClass
    public static void backend() {
        // Called only for its effect; the returned server is not kept.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        account = store.newAccount();
        account.user.put("nickName", "阿飞");
        // Screens.signIn also sets a sign-in interval of 1 on what AppDriver.signIn returns.
        Screens.signIn(account);
    }

    /**
     * Throws when the id is missing or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Rows of a points or growth flow of the account, older than any the calls add. */
    private void flows(String table, int n) {
        for (int i = 0; i < n; i++) {
            JSONObject flow = new JSONObject();
            flow.put("accountId", account.id());
            // One point and one growth per row, so seeded rows stand apart from the call's own
            // rows.
            flow.put("integralIncrement", 1);
            flow.put("growthIncrement", 1);
            store.table(table).add(flow);
        }
    }

    @Test
    public void theDailySignAddsAnEntryToThePagedHistoryAndTheRulesList() throws Exception {
        // Eleven seeded rows plus the one the sign adds make 12: ten on the first page, then 12
        // after a pull up.
        flows("integralFlows", 11);
        MainActivity main = Screens.personalTab();
        TextView sign = (TextView) main.findViewById(R.id.sign_tv);
        sign.performClick();
        // The button's text changes once the sign is done, and the same view later opens the
        // details.
        AppDriver.waitUntil(() -> sign.getText().toString().equals("积分详情"));
        // Only the sign's 5 reaches account.integral; the seeded flow rows do not raise it.
        assertEquals(5, account.integral);

        sign.performClick();
        Activity points = AppDriver.follow(main);
        assertTrue(points instanceof IntegralActivity);
        ListView history = Screens.list(points, R.id.integral_listview);
        AppDriver.waitUntil(() -> Screens.count(history) == 10);
        assertEquals("5", text(points, R.id.integnum_tv));
        // The newest row is first, and it is the sign's 5 points.
        assertEquals(5, ((Integral) Screens.row(history, 0)).getIntegralIncrement());
        Screens.pullUp(points, R.id.integral_listview);
        AppDriver.waitUntil(() -> Screens.count(history) == 12);

        points.findViewById(R.id.howget_ly).performClick();
        Activity rules = AppDriver.follow(points);
        assertTrue(rules instanceof GetintegralActivity);
        ListView list = Screens.list(rules, R.id.integral_listview);
        // Four rules, with the daily sign first.
        AppDriver.waitUntil(() -> Screens.count(list) == 4);
        assertEquals("每日签到", ((IntegralGz) Screens.row(list, 0)).getName());
    }

    @Test
    public void theCentreShowsLevelGrowthAndPrivilegesWhichOpenTheirTerms() throws Exception {
        // With 120 growth and 500 for the next level, the centre must show 120/500 and 500 − 120 =
        // 380 still needed.
        account.growth = 120;
        MainActivity main = Screens.personalTab();
        main.findViewById(R.id.levelName_tv).performClick();
        Activity centre = AppDriver.follow(main);
        assertTrue(centre instanceof VipCenterActivity);
        GridView privileges = (GridView) centre.findViewById(R.id.my_gridview);
        AppDriver.waitUntil(() -> text(centre, R.id.lvname_tv).equals("白银会员"));
        assertEquals("120/500", text(centre, R.id.percentage));
        assertEquals("还差 380 成长值升级至黄金会员", text(centre, R.id.lv));
        assertEquals(2, privileges.getAdapter().getCount());

        // The first privilege, inflated fresh from the adapter, opens terms that list two levels.
        privileges.getAdapter().getView(0, null, privileges).performClick();
        Activity terms = AppDriver.follow(centre);
        assertTrue(terms instanceof DiscountActivity);
        ListView levels = (ListView) terms.findViewById(R.id.mlistview);
        AppDriver.waitUntil(() -> levels.getAdapter() != null && levels.getAdapter().getCount() == 2);
    }

    @Test
    public void growthHistoryPagesTenAtATimeAndTheLevelRulesList() throws Exception {
        flows("growthFlows", 12);
        // Built directly, without the main screen, since only the signed-in account matters here.
        Activity centre = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        centre.findViewById(R.id.photo_icon).performClick();
        Activity growth = AppDriver.follow(centre);
        assertTrue(growth instanceof VipGrowthActivity);
        ListView history = Screens.list(growth, R.id.growth_listview);
        // Twelve seeded rows give ten on the first page and all 12 after the pull up.
        AppDriver.waitUntil(() -> Screens.count(history) == 10);
        Screens.pullUp(growth, R.id.growth_listview);
        AppDriver.waitUntil(() -> Screens.count(history) == 12);

        centre.findViewById(R.id.howget_ly).performClick();
        Activity rules = AppDriver.follow(centre);
        assertTrue(rules instanceof VipGrowthGZActivity);
        ListView levels = Screens.list(rules, R.id.integral_listview);
        AppDriver.waitUntil(() -> Screens.count(levels) == 3);
    }

    @Test
    public void pullingTheGrowthHistoryDownReloadsItsFirstPage() throws Exception {
        flows("growthFlows", 12);
        Activity growth = Robolectric.buildActivity(VipGrowthActivity.class).setup().get();
        ListView history = Screens.list(growth, R.id.growth_listview);
        AppDriver.waitUntil(() -> Screens.count(history) == 10);
        // The pull down is started by calling the list's refresh listener, and the list is
        // scrolled before the reply arrives.
        Screens.pullDown(growth, R.id.growth_listview);
        // the user scrolls the list while the reply is on its way
        history.scrollListBy(history.getHeight());
        // Ten rows, not 20, means the reload replaces the first page rather than adding to it.
        AppDriver.waitUntil(() -> Screens.count(history) == 10);
    }

    @Test
    public void buyingALevelMakesAnUnpaidOrder() throws Exception {
        account.growth = 120;
        Activity growth = Robolectric.buildActivity(VipGrowthActivity.class).setup().get();
        growth.findViewById(R.id.buyvip).performClick();
        Activity buy = AppDriver.follow(growth);
        ListView levels = Screens.list(buy, R.id.growth_listview);
        AppDriver.waitUntil(() -> Screens.count(levels) == 1);
        // Skips the header views so that the first level's row is inflated, then taps its buy
        // button.
        levels.getAdapter().getView(levels.getHeaderViewsCount(), null, levels).findViewById(R.id.buy).performClick();
        // peek leaves the intent queued, and the next line takes it.
        AppDriver.waitUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        // The order is looked up by the orderIds extra passed to the pay screen.
        JSONObject order = store.find("orders", "orderId", pay.getStringExtra("orderIds"));
        assertEquals(account.id(), order.getString("accountId"));
        assertEquals(3, order.getIntValue("vipLevel"));
        // A payStatus of 0 marks the order as not yet paid.
        assertEquals(0, order.getIntValue("payStatus"));
    }

    @Test
    public void theInviteCodeShowsCopiesAndShares() throws Exception {
        Activity code = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        String mine = account.user.getString("inviteCode");
        AppDriver.waitUntil(() -> text(code, R.id.invite_code_tv).equals(mine));
        code.findViewById(R.id.fzinvite).performClick();
        // The copy button must place exactly the shown code on the clipboard.
        assertEquals(mine, ((ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        code.findViewById(R.id.invite_ok).performClick();
        // String.valueOf turns a missing toast into "null", so the poll never calls endsWith on
        // null.
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("分享成功"));
    }

    @Test
    public void anInviteToUpgradeReachesTheOtherUserWhoAcceptsItAndMyListShowsIt() throws Exception {
        // The friend is not signed in. The invite screen finds them by this mobile number.
        Store.Account friend = store.newAccount();
        friend.user.put("nickName", "小林");
        friend.mobile = "13800000001";

        Activity centre = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        GridView privileges = (GridView) centre.findViewById(R.id.my_gridview);
        AppDriver.waitUntil(() -> privileges.getAdapter().getCount() == 2);
        // The second privilege opens the invite request screen.
        privileges.getAdapter().getView(1, null, privileges).performClick();
        Activity request = AppDriver.follow(centre);
        assertTrue(request instanceof InviteRequestActivity);
        request.findViewById(R.id.invite).performClick();
        Activity invite = AppDriver.follow(request);
        assertTrue(invite instanceof InviteActivity);
        EditText phone = (EditText) invite.findViewById(R.id.invite_phone);
        View ok = invite.findViewById(R.id.ok);
        // Ten digits keep the button disabled and eleven enable it.
        phone.setText("1380000000");
        assertFalse(ok.isEnabled());
        phone.setText("13800000001");
        assertTrue(ok.isEnabled());
        // The friend's nick name is looked up for the typed number.
        AppDriver.waitUntil(() -> text(invite, R.id.invite_name).equals("小林"));
        ok.performClick();
        AppDriver.waitUntil(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));

        // Signed in as the friend, the request screen must show the pending invite.
        Screens.signIn(friend);
        Activity received = Robolectric.buildActivity(InviteRequestActivity.class).setup().get();
        AppDriver.waitUntil(() -> received.findViewById(R.id.invite_ly).getVisibility() == View.VISIBLE);
        received.findViewById(R.id.ok).performClick();
        AppDriver.waitUntil(() -> received.findViewById(R.id.next_ly).getVisibility() == View.VISIBLE);
        // The accepted invite names the inviter.
        assertEquals("阿飞", text(received, R.id.lv_up));

        // Back as the inviter, the invite list shows one row for the friend with a growth
        // increment of 20.
        Screens.signIn(account);
        Activity list = Robolectric.buildActivity(MyinviteListActivity.class).setup().get();
        ListView rows = Screens.list(list, R.id.invite_listview);
        AppDriver.waitUntil(() -> Screens.count(rows) == 1);
        assertEquals("小林", ((InviteFlow) Screens.row(rows, 0)).nickname);
        assertEquals(20, ((InviteFlow) Screens.row(rows, 0)).growthIncrement);
    }
}
