package com.velnotro.env.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.sp7.MyFootListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

import java.lang.reflect.Field;
import java.util.List;

/** Footprints of the lit places: counts, map markers, lit list, footprint list and rank. */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    @Before
    public void setUp() {
        // Every test gets a new account, so all counts start from zero.
        Backend.signIn("lighter");
    }

    /** Lights a place standing at it, as the task screen does. */
    private static void light(String poino, double lng, double lat) throws Exception {
        Backend.call("task/light", "poino", poino, "lng", String.valueOf(lng), "lat", String.valueOf(lat));
    }

    private static Activity start(Class<? extends Activity> screen) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen a tab screen shows in its current tab (Robolectric's tab host keeps only its intent). */
    private static Activity currentTab(TabActivity tabs) {
        ShadowTabHost host = Shadow.extract(tabs.getTabHost());
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(host.getCurrentTabSpec());
        return AppDriver.start(tab.getContentAsIntent());
    }

    @Test
    public void twoLitPlacesShowInTheFootprintsAndTheRank() throws Exception {
        light("1002", 120.149, 30.231);
        light("2001", 116.397, 39.918);

        Activity footprint = start(MyFootprintActivity.class);
        // Waiting for any "2" lets the load finish before the exact fields are read.
        AppDriver.waitUntil(() -> AppDriver.texts(footprint).contains("2"));
        assertEquals("2", ((TextView) footprint.findViewById(R.id.scenic_num)).getText().toString());
        // The places 1002 and 2001 fall in different cities, so two places give two cities.
        assertEquals("2", ((TextView) footprint.findViewById(R.id.city_num)).getText().toString());
        // one marker each on the map stand-in
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        // Reads a private field by name, so renaming it breaks this test.
        overlays.setAccessible(true);
        assertEquals(2, ((List<?>) overlays.get(((MyFootprintActivity) footprint).mBaiduMap)).size());

        footprint.findViewById(R.id.right_tv).performClick();
        // The activity the right-hand button started: the tab screen that opens on the rank.
        TabActivity tabs = (TabActivity) AppDriver.follow(footprint);
        Activity rank = currentTab(tabs);
        AppDriver.waitUntil(() -> AppDriver.texts(rank).contains("lighter"));
        // on the podium or in the list, with its two lights
        assertTrue(AppDriver.texts(rank).contains("2荣誉值") || AppDriver.texts(rank).contains("累计获得2荣誉值"));
        tabs.findViewById(R.id.radio_b).performClick();
        Activity lit = currentTab(tabs);
        AppDriver.waitUntil(() -> AppDriver.texts(lit).contains("故宫博物院"));
        assertTrue(AppDriver.texts(lit).contains("雷峰塔"));

        Activity list = start(MyFootListActivity.class);
        // one group a year, holding the footprints made at the same time as its last one
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("雷峰塔"));

        // a third city, in the province of the first: three cities, two provinces
        JSONObject ningbo = (JSONObject) AppDriver.server().getStore().find("scenics", "id", "1002").clone();
        ningbo.put("id", "1901");
        ningbo.put("cityCode", "330200");
        AppDriver.server().getStore().table("scenics").add(ningbo);
        // Lit from the same coordinates as 1002.
        light("1901", 120.149, 30.231);
        Activity again = start(MyFootprintActivity.class);
        // A new screen loads on its own, so the test waits for the city count instead of reading
        // it at once.
        AppDriver.waitUntil(() -> "3".equals(((TextView) again.findViewById(R.id.city_num)).getText().toString()));
        assertEquals("2", ((TextView) again.findViewById(R.id.province_num)).getText().toString());
    }
}
