/*
 * Helpers the account tests call to set up and drive screens. account makes a record in the
 * server's store, and as turns that record into a logged-in user by calling the loginByToken
 * endpoint over HTTP. type, text and clickText act on views of a running activity. as writes the
 * parsed user into the static MyApplication.user and its token into the shared preferences, so a
 * test that calls it leaves that state behind for whatever the app reads next.
 */
package com.velnotro.env.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.AppDriver;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.bean.User;
import com.velnotro.env.config.HttpClientConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.Store;

/** Steps the account tests share: accounts of the backend stand-in, a logged-in user, typing and reading. */
final class Steps {

    private Steps() {
    }

    /**
     * Only mobile and password are set on the store's new account; its other fields keep whatever
     * newAccount gave them.
     */
    static Store.Account account(String mobile, String password) {
        Store.Account a = AppDriver.server().getStore().newAccount();
        a.mobile = mobile;
        a.password = password;
        return a;
    }

    /** Logs the account in as the app does (loginByToken): MyApplication.user and the saved token. */
    static User as(Store.Account a) throws IOException {
        // The store issues the token directly, and the token is then exchanged through the HTTP
        // endpoint, so the returned User is built from the server's JSON reply and not from the
        // account object.
        String token = AppDriver.server().getStore().issueToken(a);
        URL url = new URL(HttpClientConfig.SERVER_URL + "v1/account/loginByToken?tokenServer=" + token);
        try (InputStream in = url.openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The User is the reply's result field, parsed from its string form.
            MyApplication.user = JSON.parseObject(JSON.parseObject(reply).getString("result"), User.class);
        }
        // commit, not apply, writes synchronously, so a test that reads the tokenServer key right
        // afterwards sees the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("velnotro", Context.MODE_PRIVATE).edit()
                .putString("tokenServer", MyApplication.user.getTokenServer()).commit();
        return MyApplication.user;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the shown view (or the first of its children) whose text is the given one. */
    static boolean clickText(View view, String text) {
        // A match must be a TextView whose whole text equals the given one; the result of
        // performClick is returned, and that is false when the view has no click listener.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in index order, so the first match in that order
            // is clicked and the search stops there.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
