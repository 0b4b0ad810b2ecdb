/*
 * Drives two task flows end to end under Robolectric against the backend from AppDriver.server(),
 * checking both the screens and the Store's rows and account fields. Each test first places the
 * user with standAt. openFirstTask then opens a city's task list, waits for its single row and
 * follows the tap to the task screen. standAt writes the position into system properties and into
 * static MyApplication fields, so tearDown clears both after every test. field reads private
 * members by reflection to reach objects the screens don't expose.
 */
package com.velnotro.env.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.task.TaskDlActivity;
import com.velnotro.env.task.TaskGzActivity;
import com.velnotro.env.task.TaskListActivity;
import com.velnotro.env.task.clusterutil.clustering.ClusterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import server.Store;

/** The task list, lighting a place, a conquer task's points clustered on the map and completed. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Set by setUp before every test; a new account each time, so lookups by account.id() see only
     * the current test's rows.
     */
    private Store store;
    private Store.Account account;

    /**
     * Calls AppDriver.server() once before any test of the class and ignores the result; setUp
     * calls it again to get the store.
     */
    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        account = store.newAccount();
        Screens.signIn(account);
    }

    @After
    public void tearDown() {
        // Clears both places standAt writes, leaving MyApplication.lat and lng at zero for the
        // next test.
        System.clearProperty("velnotro.lat");
        System.clearProperty("velnotro.lng");
        MyApplication.lat = 0;
        MyApplication.lng = 0;
    }

    /** The user stands at the point, as the location device reports it. */
    private static void standAt(double lat, double lng) {
        // The point goes both into system properties, as strings from String.valueOf, and into
        // MyApplication's static fields, so both places hold the same position.
        System.setProperty("velnotro.lat", String.valueOf(lat));
        System.setProperty("velnotro.lng", String.valueOf(lng));
        MyApplication.lat = lat;
        MyApplication.lng = lng;
    }

    /** Opens the task list of a city as the scenic page's task module does, and taps its first task. */
    private static Activity openFirstTask(String cityCode) throws Exception {
        // The city code travels as the cityCode extra. The wait below passes only once the list
        // shows exactly one row.
        Intent intent = new Intent(MyApplication.getInstance(), TaskListActivity.class);
        intent.putExtra("cityCode", cityCode);
        Activity tasks = AppDriver.start(intent);
        ListView rows = Screens.list(tasks, R.id.task_listview);
        AppDriver.waitUntil(() -> Screens.count(rows) == 1);
        // Positions count header views too, so getHeaderViewsCount() is the first task row; no
        // view is passed and the id is 0.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        return AppDriver.follow(tasks);
    }

    /**
     * getDeclaredField searches only cls itself, not its superclasses, so cls must be the class
     * that declares name, as BaiduMap.class does for markerClickListener below.
     */
    private static Object field(Object owner, Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void lightingAPlaceOfALightTaskMarksItLitForToday() throws Exception {
        // The light button is tapped only after the tip shows the arrival text for this position.
        standAt(25.077, 110.424);
        Activity light = openFirstTask("450300");
        assertTrue(light instanceof TaskDlActivity);
        TextView tip = (TextView) light.findViewById(R.id.info_pop);
        AppDriver.waitUntil(() -> tip.getText().toString().equals("You are there"));
        light.findViewById(R.id.light).performClick();
        AppDriver.waitUntil(() -> "点亮成功".equals(ShadowToast.getTextOfLatestToast()));
        // get(0) takes the account's first lights row, which records the lit place's poino.
        assertEquals("3001", store.findAll("lights", "accountId", account.id()).get(0).getString("poino"));
        AppDriver.waitUntil(() -> light.findViewById(R.id.light).getVisibility() == View.GONE);
        assertEquals(5, account.integral);
    }

    @Test
    public void aConquerTaskClustersItsPointsAndCompletingOneAddsItsPoints() throws Exception {
        // Standing at the latitude of one of the task's points, which the marker search below
        // matches exactly.
        standAt(30.246, 120.148);
        Activity conquer = openFirstTask("330100");
        assertTrue(conquer instanceof TaskGzActivity);
        // The activity's private cluster manager lets the test count cluster markers and single
        // markers directly.
        ClusterManager<?> clusters = (ClusterManager<?>) field(conquer, TaskGzActivity.class, "mClusterManager");
        AppDriver.waitUntil(() -> ((TextView) conquer.findViewById(R.id.info_tv)).getText().toString().equals("到达各个地点即可完成任务"));
        BaiduMap map = ((MapView) conquer.findViewById(R.id.bmapView)).getMap();
        // At zoom 8 the task's points form one cluster marker and no single markers; at zoom 18
        // they split into two single markers. Idling the main looper after each status change lets
        // reclustering finish before counting.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clusters.getClusterMarkerCollection().getMarkers().size());
        assertEquals(0, clusters.getMarkerCollection().getMarkers().size());
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18).build()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clusters.getMarkerCollection().getMarkers().size());

        // Picks the marker whose latitude equals 30.246, the value passed to standAt; the test
        // uses exact double equality with the same literal.
        Marker here = null;
        for (Marker m : clusters.getMarkerCollection().getMarkers()) {
            if (m.getPosition().latitude == 30.246) {
                here = m;
            }
        }
        ((BaiduMap.OnMarkerClickListener) field(map, BaiduMap.class, "markerClickListener")).onMarkerClick(here);
        ArrayList<View> album = new ArrayList<>();
        // The marker click opens a dialog; its album choice is found by text and clicked, which
        // starts the picker read next.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "相册选择", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        Intent pick = shadowOf(conquer).getNextStartedActivity();
        // A 20×20 JPEG in a temp file is returned as the picker's result, as a file URI in the
        // data.
        File photo = File.createTempFile("conquer", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(conquer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.waitUntil(() -> "攻占成功".equals(ShadowToast.getTextOfLatestToast()));
        // Completing this one point leaves integral at 20, and taskDone records the point id for
        // the account.
        assertEquals(20, account.integral);
        assertEquals("K101_0", store.findAll("taskDone", "accountId", account.id()).get(0).getString("pointId"));
    }
}
