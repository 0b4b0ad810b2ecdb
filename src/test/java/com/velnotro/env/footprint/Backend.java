/*
 * Puts data on the server through its HTTP API as a signed-in user, and reads or taps text in view
 * trees. signIn makes an account in the server's store, names it and signs the app in with it.
 * call then posts a form carrying the app's current token, so it acts as whoever signIn signed in
 * last. rows finds the first ListView under a root and inflates each adapter row, gathering
 * visible TextView texts depth first. click walks a tree in the same order to tap a view by its
 * exact text.
 */
package com.velnotro.env.footprint;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnotro.env.AppDriver;
import com.velnotro.env.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.Store;

/** What the users did elsewhere in the app, done through the backend stand-in's own calls; reading list screens. */
final class Backend {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private Backend() {
    }

    /** A new account, signed in on the app. */
    static Store.Account signIn(String nickName) {
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        // The nick name is put on the account before it is handed to AppDriver.signIn.
        account.user.put("nickName", nickName);
        AppDriver.signIn(account);
        return account;
    }

    /** Posts v1/call with the signed-in user's token and the given fields; the call must succeed. */
    static String call(String call, String... fields) throws Exception {
        StringBuilder form = new StringBuilder("tokenServer=" + MyApplication.getTokenServer());
        // Fields come as name, value pairs, and an odd count throws ArrayIndexOutOfBoundsException
        // at fields[i + 1]. Only values are URL-encoded, so names must already be form-safe. For
        // example, call("system/collect", "type", "1", "poino", "1001") posts
        // tokenServer=…&type=1&poino=1001.
        for (int i = 0; i < fields.length; i += 2) {
            form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The server URL is joined to "v1/" with no separator added.
        HttpURLConnection http = (HttpURLConnection) new URL(AppDriver.server().getUrl() + "v1/" + call).openConnection();
        // With output enabled, writing the body makes HttpURLConnection send a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws an IOException on an HTTP error status, so such a reply fails the
        // caller before the status check.
        try (InputStream in = http.getInputStream()) {
            in.transferTo(body);
        }
        String reply = body.toString("UTF-8");
        // Success means the JSON text holds "status":"200" as a string. The whole reply is the
        // assertion message, so a failure prints it.
        assertTrue(reply, reply.contains("\"status\":\"200\""));
        return reply;
    }

    /**
     * Pre-order walk: a TextView's own text comes before its children's. Visibility is checked
     * only on TextViews, so children of a hidden ViewGroup are still read. Subclasses such as
     * buttons and edit fields count as TextViews.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Depth first, returning the first ListView met in pre-order without searching inside it; null
     * when the tree has none.
     */
    private static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of every row of the first list under root, laid out or not. */
    static List<String> rows(View root) {
        ListView list = firstList(root);
        List<String> texts = new ArrayList<String>();
        // With no list or adapter the result is empty, so a wait on contains keeps polling. Each
        // row is inflated fresh with a null convertView, and any header or footer the adapter
        // wraps is included.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    /** Taps the view under root that shows exactly the text. */
    static boolean click(View root, String text) {
        // The match is exact and case-sensitive.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // performClick returns false when no click listener handled the tap, and the parent
            // loop then keeps searching later siblings.
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
