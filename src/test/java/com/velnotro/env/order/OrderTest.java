/*
 * Drives the order screens under Robolectric: listing orders by kind and opening their details,
 * applying for a refund and cancelling it, and two payment attempts that end unpaid. Each test
 * books a ticket through the repository service with bookTicket, then works with the backend's
 * order row as a JSONObject. Tests change that row directly and read it again after the screens
 * act. setUp makes a fresh account with a nick name and mobile and sets both the Alipay PayTask
 * and the WeChat factory to answer unpaid. withText and dialogSaying find views and dialogs by
 * their exact shown text.
 */
package com.velnotro.env.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.JdOrdersDetailsActivity;
import com.velnotro.env.activity.MpOrdersDetailsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.MyOrdersActivity;
import com.velnotro.env.activity.PayTypeActivity;
import com.velnotro.env.activity.ReFundActivity;
import com.velnotro.env.activity.ReFundDetailActivity;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import server.Store;

/** Orders, their details, refunds and payment (the billing stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Set fresh by setUp before each test.
     */
    private Store store;
    private Store.Account account;

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        account = store.newAccount();
        account.user.put("nickName", "walker");
        account.mobile = "13900001111";
        AppDriver.signIn(account);
        // Both payment SDKs answer unpaid in every test of this class, so the pay flows end in
        // cancel dialogs.
        PayTask.setTestPaid(false);
        WXAPIFactory.setTestPaid(false);
    }

    /** Books a ticket through the stand-in's booking call, as TicketDetailsActivity does. */
    private JSONObject bookTicket() throws Exception {
        // The reply comes through a callback, so a one-element array carries it out of the lambda.
        // Waiting for it to be non-null ensures the store lookup runs after the booking is done.
        // get(0) is this ticket because it is the new account's first order.
        final String[] reply = new String[1];
        RepositoryService.scenicService.scenicTicketOrder(MyApplication.getTokenServer(), "OUTT10021", "T10021", 1,
                r -> reply[0] = r);
        AppDriver.waitUntil(() -> reply[0] != null);
        return store.findAll("orders", "accountId", account.id()).get(0);
    }

    /**
     * Depth-first search in child index order for the first TextView whose whole text equals text;
     * returns null when nothing matches instead of failing.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the latest dialog shows the text somewhere in its window, then returns it. An
     * older dialog with that text does not count once a newer one is shown.
     */
    private static Dialog dialogSaying(String text) throws Exception {
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds the row's view from the adapter and clicks it, using the position as the id too.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void ordersListByKindAndOpenTheirDetails() throws Exception {
        // One ticket order and one hotel order exist before the orders screen opens. The screen
        // first shows the hotel order, and the ticket tab then shows the ticket order with its
        // pending state.
        bookTicket();
        final String[] reply = new String[1];
        RepositoryService.hotelService.orderHotel(MyApplication.getTokenServer(), "H101", "R1011", "P10111",
                "2026-12-20", "2026-12-22", 1, r -> reply[0] = r);
        AppDriver.waitUntil(() -> reply[0] != null);

        Activity orders = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.order_listview))
                .getRefreshableView();
        AppDriver.waitUntil(() -> AppDriver.texts(orders).contains("西湖湖畔酒店"));
        clickRow(list, 1);
        Activity hotel = AppDriver.follow(orders);
        assertTrue(hotel instanceof JdOrdersDetailsActivity);
        assertTrue(AppDriver.texts(hotel).contains("入住:2026-12-20"));

        orders.findViewById(R.id.ticket_tab).performClick();
        AppDriver.waitUntil(() -> AppDriver.texts(orders).contains("雷峰塔"));
        assertTrue(AppDriver.texts(orders).contains("待确认"));
        clickRow(list, 1);
        Activity ticket = AppDriver.follow(orders);
        assertTrue(ticket instanceof MpOrdersDetailsActivity);
        assertTrue(AppDriver.texts(ticket).contains("雷峰塔雷峰塔成人票"));
        assertTrue(AppDriver.texts(ticket).contains("线上支付:待支付"));
    }

    @Test
    public void refundWithReasonAndPhotoIsPendingThenCancelled() throws Exception {
        JSONObject order = bookTicket();
        // Written into the store's row before the refund screen opens, so the screen loads the
        // order in that state.
        order.put("status", 2); // paid, as the payment provider would confirm
        // opened with the order's id, as ReFundDetailActivity's "继续申请" opens it
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), ReFundActivity.class)
                .putExtra("orderId", order.getString("orderId"));
        Activity refund = AppDriver.start(apply);
        AppDriver.waitUntil(() -> AppDriver.texts(refund).contains("雷峰塔成人票"));

        // Submitting with no reason picked only shows a toast; no refund row is stored.
        refund.findViewById(R.id.refund_bt).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(store.findAll("refunds", "orderId", order.getString("orderId")).isEmpty());

        refund.findViewById(R.id.select_reson).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题").performClick();
        // a photo from the camera
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GridView grid = (GridView) refund.findViewById(R.id.noScrollgridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Intent camera = shadowOf(refund).getNextStartedActivityForResult().intent;
        String path = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().substring(7);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the photo exists only at the output path the test
        // wrote.
        shadowOf(refund).receiveResult(camera, Activity.RESULT_OK, null);
        ((TextView) refund.findViewById(R.id.refund_et)).setText("the tower was closed");
        refund.findViewById(R.id.refund_bt).performClick();
        // The refund screen finishes once the application is sent.
        AppDriver.waitUntil(refund::isFinishing);

        // opened as a refund message (TKXQ) opens it
        Intent message = new Intent(RuntimeEnvironment.getApplication(), ReFundDetailActivity.class)
                .putExtra("orderId", order.getString("orderId"));
        Activity detail = AppDriver.start(message);
        // The cancel button's text appearing marks the detail as loaded with the pending refund.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("撤销申请"));
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.contains("质量问题"));
        assertTrue(texts.contains("the tower was closed"));
        // The refund amount equals the order's full price.
        assertEquals("36.00", ((TextView) detail.findViewById(R.id.tk_money)).getText().toString()); // yuan, as the order's ¥36.00
        assertEquals(View.VISIBLE, detail.findViewById(R.id.my_gridview).getVisibility());
        // The order moved from 2 to 4 while the refund is pending.
        assertEquals(4, order.getIntValue("status"));

        detail.findViewById(R.id.refund_bt).performClick();
        AppDriver.waitUntil(detail::isFinishing);
        // Cancelling puts the order back to 2 and sets the refund row's status to 4.
        assertEquals(2, order.getIntValue("status"));
        assertEquals(4, store.find("refunds", "orderId", order.getString("orderId")).getIntValue("status"));
    }

    /**
     * For the booked ticket the screen shows 36.00 yuan, so the duePay passed here is 3600 fen.
     */
    private Activity payScreen(JSONObject order) {
        // as VipBuyAdapter opens it, with the order's id and due amount in fen
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class)
                .putExtra("orderIds", order.getString("orderId")).putExtra("duepay", order.getIntValue("duePay")));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        JSONObject order = bookTicket();
        Activity pay = payScreen(order);
        assertTrue(AppDriver.texts(pay).contains("36.00元"));
        // Chooses Alipay, then pays. The unpaid answer shows a cancel dialog. After 2.1 seconds of
        // main-looper time a second dialog asks whether payment succeeded, and answering no sets
        // payAckStatus to 4.
        pay.findViewById(R.id.buy_type_zfb_button).performClick();
        pay.findViewById(R.id.pay_ok).performClick();
        dialogSaying("支付取消");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        dialogSaying("是否支付成功？").findViewById(R.id.but_no).performClick();
        AppDriver.waitUntil(() -> "4".equals(order.getString("payAckStatus")));
        // The order carries the payId of the payments row made for it, and its status stays 1.
        assertEquals(store.find("payments", "orderIds", order.getString("orderId")).getString("payId"), order.getString("payId"));
        assertEquals(1, order.getIntValue("status"));
    }

    @Test
    public void wechatAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        JSONObject order = bookTicket();
        Activity pay = payScreen(order);
        // No payment type is tapped, so the default choice is used; the pay screen starts
        // WXPayEntryActivity and finishes.
        pay.findViewById(R.id.pay_ok).performClick();
        AppDriver.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = AppDriver.follow(pay);
        assertTrue(result instanceof WXPayEntryActivity);
        assertTrue(pay.isFinishing());
        // Dismissing the cancel dialog on the result screen leaves payAckStatus 2 and the order
        // still at status 1.
        dialogSaying("用户取消").findViewById(R.id.but_can).performClick();
        AppDriver.waitUntil(() -> "2".equals(order.getString("payAckStatus")));
        assertEquals(1, order.getIntValue("status"));
    }
}
