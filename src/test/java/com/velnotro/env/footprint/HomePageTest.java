/*
 * Builds an owner's content and checks that it appears in the four tabs of the personal home page,
 * both for the owner and for a visitor. Pictures go straight into the store's pictures table,
 * while the note, trip and lit place go through the API as the signed-in owner. The visitor then
 * opens the same screen with the owner's name and open_id as extras and must see the same texts.
 */
package com.velnotro.env.footprint;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.velnotro.env.AppDriver;
import com.velnotro.env.activity.sp6.PersonalHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Store;

/** A user's home page shows their photos by day, notes, trips and lit places. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Adds a picture row to the store directly, for scenic 1002, owned by the given account.
     */
    private static void picture(Store.Account owner, String time) {
        // as uploaded from a scenic spot's photos
        JSONObject pic = new JSONObject(true);
        // The id comes from the time's hash, so two calls with the same time share an id.
        pic.put("contributeid", "P" + time.hashCode());
        pic.put("scenicId", "1002");
        pic.put("accountId", owner.id());
        pic.put("imgUrl", AppDriver.server().getUrl() + "img/p.png");
        pic.put("time", time);
        AppDriver.server().getStore().table("pictures").add(pic);
    }

    /** Waits until each tab (album, notes, trips, lands) shows its text. */
    private static void showsInTabs(Activity home, String... texts) throws Exception {
        // Tab i must show texts[i], so the argument order follows the fragment order. Each wait
        // finishes before the next tab is checked.
        List<Fragment> tabs = ((FragmentActivity) home).getSupportFragmentManager().getFragments();
        for (int i = 0; i < texts.length; i++) {
            final Fragment tab = tabs.get(i);
            final String text = texts[i];
            AppDriver.waitUntil(() -> Backend.rows(tab.getView()).contains(text));
        }
    }

    @Test
    public void homePageOfTheUserAndOfAnotherUserOpenedFromAPhoto() throws Exception {
        Store.Account owner = Backend.signIn("owner");
        // The two pictures are on different days. The album tab is first awaited for the later
        // day, and the earlier day is asserted afterwards.
        picture(owner, "2026-05-01 09:00:00");
        picture(owner, "2026-05-02 16:30:00");
        Backend.call("notes/saveNotes", "notesJson", "{\"title\":\"湖边一日\",\"editState\":1}");
        Backend.call("trip/addMyTour", "routeid", "L101");
        // Lighting scenic 1002 puts that place's name in the fourth tab.
        Backend.call("task/light", "poino", "1002", "lng", "120.149", "lat", "30.231");

        Activity mine = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class));
        assertTrue(AppDriver.texts(mine).contains("owner"));
        showsInTabs(mine, "2026-05-02", "湖边一日", "杭州西湖一日游", "雷峰塔");
        // Checked without waiting, since the first tab has already loaded by then.
        assertTrue(Backend.rows(((FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0).getView())
                .contains("2026-05-01"));

        // The visitor is signed in now, so the extras alone must make the screen show the owner's
        // page.
        Backend.signIn("visitor");
        Activity theirs = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("username", "owner").putExtra("openId", owner.user.getString("open_id")).putExtra("from", "SJ"));
        assertTrue(AppDriver.texts(theirs).contains("owner"));
        showsInTabs(theirs, "2026-05-02", "湖边一日", "杭州西湖一日游", "雷峰塔");
    }
}
