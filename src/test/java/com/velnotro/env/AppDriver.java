package com.velnotro.env;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.User;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;
import server.Store;

/** Runs the app as its launcher starts it, against the backend stand-in started in-process. */
public final class AppDriver {

    private static BackendServer server;

    private AppDriver() {
    }

    /** Starts the backend stand-in once and points the app's SERVER_URL setting at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("velnotro.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
        return server;
    }

    /** Signs the account in as a login reply does: a fresh token, and the user in MyApplication.user. */
    public static User signIn(Store.Account account) {
        server().getStore().issueToken(account);
        MyApplication.user = JSON.parseObject(account.user.toJSONString(), User.class);
        return MyApplication.user;
    }

    /** Runs the main looper until the condition holds (replies arrive on Volley's threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the screen that the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until every request on the app's Volley queue has been answered. */
    public static void waitForReplies() throws Exception {
        waitUntil(() -> {
            final int[] pending = {0};
            // a filter that cancels nothing, to count the requests still in flight
            MyApplication.mQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    pending[0]++;
                    return false;
                }
            });
            return pending[0] == 0;
        });
    }
}
