/*
 * Collects one item of each of five types through the server API, then checks that each tab of the
 * collections screen lists just its own item. A note is saved first under another account, so the
 * collector collects a note by the id the save returned. Then the first item is deleted through
 * its row's side button and the confirmation dialog, and the test checks the empty view and the
 * store.
 */
package com.velnotro.env.footprint;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** What was collected elsewhere shows in its tab of the collections and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void eachCollectionShowsInItsTabAndASwipeDeletesIt() throws Exception {
        Backend.signIn("writer");
        // The note id is read from result.notesId in the save reply. The writer owns the note, and
        // the collector signed in next collects it.
        String note = JSON.parseObject(Backend.call("notes/saveNotes", "notesJson", "{\"title\":\"三天西湖\",\"editState\":1}"))
                .getJSONObject("result").getString("notesId");
        Store.Account me = Backend.signIn("collector");
        // Type codes go 1, 6, 9, 2, 3, and names[i] is expected in fragment i, so the tab order
        // must follow these calls.
        Backend.call("system/collect", "type", "1", "poino", "1001");
        Backend.call("system/collect", "type", "6", "poino", "L101");
        Backend.call("system/collect", "type", "9", "poino", note);
        Backend.call("system/collect", "type", "2", "poino", "F101");
        Backend.call("system/collect", "type", "3", "poino", "C101");

        MyCollectionActivity screen = (MyCollectionActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        String[] names = { "西湖", "杭州西湖一日游", "三天西湖", "西湖醋鱼", "楼外楼" };
        for (int i = 0; i < names.length; i++) {
            // Final copies let the polling lambda capture the tab and name.
            final Fragment tab = tabs.get(i);
            final String name = names[i];
            AppDriver.waitUntil(() -> Backend.rows(tab.getView()).contains(name));
            // Exactly one row per tab shows that no item leaks into another tab.
            assertEquals(name, 1, ((ListView) tab.getView().findViewById(R.id.swipelistview)).getAdapter().getCount());
        }

        ListView spots = (ListView) tabs.get(0).getView().findViewById(R.id.swipelistview);
        // The row is inflated fresh from the adapter, and its right-side view is tapped to ask for
        // deletion.
        spots.getAdapter().getView(0, null, spots).findViewById(R.id.item_right_txt).performClick();
        // Confirms in the newest dialog by the button's exact text.
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        AppDriver.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitUntil(() -> tabs.get(0).getView().findViewById(R.id.no_value).getVisibility() == View.VISIBLE);
        // Five were collected and one deleted, so four rows stay for this account.
        assertEquals(4, AppDriver.server().getStore().findAll("collections", "accountId", me.id()).size());
    }
}
