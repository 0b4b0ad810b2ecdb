/*
 * Drives the report screens through Robolectric against the in-process backend from AppDriver,
 * then checks both what the screens show and the records the backend Store holds. Each test signs
 * in through Device, fills a form and presses submit. It then waits for the form to finish before
 * querying the Store's suggestions collection by account id. The helpers open the error form for
 * spot 2001, tick pictures in the album, and follow the top-right button to the submissions
 * screen; each relies on AppDriver.follow picking up the activity that the previous click started.
 * MyApplication's user and position are static, so setUp resets them before every test.
 */
package com.velnotro.env.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.ErrorSubmitActivity;
import com.velnotro.env.activity.sp6.FindScenicOrRestActivity;
import com.velnotro.env.activity.sp7.MySubmitActivity;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.PhotoActivity;
import com.velnotro.env.upload.TestPicActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Reports of errors and of new places, "my submissions", and the photo picker's limit. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Backend store that submitted reports are read from; fetched again in setUp from the shared
     * server.
     */
    private Store store;

    @BeforeClass
    public static void backend() {
        // Starts the shared backend once for the class; the returned server is not kept, setUp
        // asks AppDriver for it again.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        // MyApplication keeps the user and position in static fields that outlive a test, so they
        // are reset here; these coordinates are also the ones the new-place test later expects
        // from the map pick.
        MyApplication.user = null;
        MyApplication.lat = 39.9163;
        MyApplication.lng = 116.3972;
    }

    /** The error report form, as the spot page's "report an error" opens it. */
    private static ActivityController<ErrorSubmitActivity> errorForm() {
        // scenicId is the only extra supplied; the first test checks that it comes back as the
        // stored report's refid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorSubmitActivity.class).putExtra("scenicId", "2001");
        // setup() drives create, start and resume, so the form's views are laid out and can take
        // clicks.
        return Robolectric.buildActivity(ErrorSubmitActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        // Casts whatever view the id names to TextView; an id of another kind of view fails with
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Ticks count pictures in the album that the form's add cell opens, and confirms them. */
    private static Activity pickFromAlbum(Activity form, int count) {
        GridView grid = form.findViewById(R.id.noScrollgridview);
        // The add cell is the grid's last item, so the click goes to count minus one; with no
        // pictures chosen yet that is position 0.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The add cell opens a chooser dialog, and the album option is found by its label inside
        // the dialog's decor view.
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择");
        Activity album = AppDriver.follow(form);
        assertTrue(album instanceof TestPicActivity);
        GridView pictures = album.findViewById(R.id.gridview);
        for (int i = 0; i < count; i++) {
            // getView builds a fresh cell for each picture and clicks it, which ticks it; ticks
            // past the form's limit produce the toast checked in the last test.
            pictures.getAdapter().getView(i, null, pictures).performClick();
        }
        // Runs posted main-looper work so every tick is applied before the selection is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the selection; callers then pause and resume the form before Bimp.drr reflects
        // the chosen pictures.
        album.findViewById(R.id.right_tv).performClick();
        return album;
    }

    /** "My submissions" as the form's top-right button opens it. */
    private static Activity mySubmissions(Activity form) throws Exception {
        // right_tv is the album's confirm button and also the form's top-right button, each looked
        // up in its own activity.
        form.findViewById(R.id.right_tv).performClick();
        Activity mine = AppDriver.follow(form);
        assertTrue(mine instanceof MySubmitActivity);
        // total_num is filled only after the server replies, so the wait is on its text becoming
        // non-empty.
        AppDriver.waitUntil(() -> text(mine, R.id.total_num).length() > 0);
        return mine;
    }

    @Test
    public void anErrorReportOnASpotShowsInMyReports() throws Exception {
        Store.Account fay = Device.signIn("fay");
        ErrorSubmitActivity form = errorForm().get();
        ((EditText) form.findViewById(R.id.suggest_et)).setText("The east gate is closed");
        form.findViewById(R.id.suggest_bt).performClick();
        // Submission is asynchronous and the form finishes once the reply arrives, so the Store is
        // only queried after that.
        AppDriver.waitUntil(form::isFinishing);
        assertEquals("提交成功，感谢您的帮助！", ShadowToast.getTextOfLatestToast());
        // Looks up the one suggestions record of this freshly signed-in account.
        JSONObject report = store.find("suggestions", "accountId", fay.id());
        assertEquals("2001", report.getString("refid"));

        // A second form is built only to reach its top-right button, since the submitted one is
        // already finishing.
        Activity mine = mySubmissions(errorForm().get());
        AppDriver.waitUntil(() -> AppDriver.texts(mine).contains("The east gate is closed"));
        // One report on one spot gives a count of 1 in both the total and the city totals.
        assertEquals("1 次", text(mine, R.id.total_num));
        assertEquals("1 个", text(mine, R.id.city_num));
    }

    @Test
    public void aNewPlaceWithTwoPhotosAndAPositionShowsInMyFinds() throws Exception {
        // Three pictures are put in the device album and only two are ticked, so the stored media
        // count shows exactly what was chosen.
        Device.pictures(3);
        Store.Account gus = Device.signIn("gus");
        // Shifting the device off the setUp position makes the saved coordinates show whether they
        // came from the map or from the device.
        MyApplication.lat = 39.9150; // the device stands a little south of the museum
        // MainActivity's new place entry opens it; its cityCode extra is left out, the place is picked on the map
        ActivityController<FindScenicOrRestActivity> controller = Robolectric.buildActivity(FindScenicOrRestActivity.class).setup();
        FindScenicOrRestActivity form = controller.get();
        pickFromAlbum(form, 2);
        // Pausing and resuming the form reloads the chosen pictures into the static Bimp.drr list,
        // which then holds the two ticks.
        controller.pause().resume();
        assertEquals(2, Bimp.drr.size());

        form.findViewById(R.id.select_address).performClick();
        // The address button starts the map for a result; its intent is both started here and used
        // below to hand the result back.
        Intent position = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity map = AppDriver.start(position);
        // The map's POI list fills only after its search reply, so confirming before that would
        // return no place.
        AppDriver.waitUntil(() -> ((ListView) map.findViewById(R.id.lv_poi)).getCount() > 0);
        map.findViewById(R.id.right_tv).performClick();
        // Robolectric does not route results between activities, so the map's result code and
        // intent are delivered to the form by hand.
        shadowOf(form).receiveResult(position, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("故宫博物院", text(form, R.id.select_address));

        // After rest_bt is clicked, the stored record carries type 4, as checked below; input_et
        // takes the place's name.
        form.findViewById(R.id.rest_bt).performClick();
        ((EditText) form.findViewById(R.id.input_et)).setText("Lotus pond");
        ((EditText) form.findViewById(R.id.suggest_et)).setText("A quiet pond behind the hall");
        form.findViewById(R.id.suggest_bt).performClick();
        AppDriver.waitUntil(form::isFinishing);
        JSONObject find = store.find("suggestions", "accountId", gus.id());
        // Two media entries match the two ticked pictures, not the three in the album.
        assertEquals(4, find.getIntValue("type"));
        assertEquals(2, find.getJSONArray("medias").size());
        // the position picked on the map, not the device's
        assertEquals(39.9163, find.getDoubleValue("lat"), 1e-6);
        assertEquals(116.3972, find.getDoubleValue("lng"), 1e-6);

        // The new-place form has the same top-right button to the submissions screen, so a fresh
        // one is built to reach it.
        Activity mine = mySubmissions(Robolectric.buildActivity(FindScenicOrRestActivity.class).setup().get());
        AppDriver.waitUntil(() -> AppDriver.texts(mine).contains("Lotus pond"));
        // The entry shows the name of the place picked on the map as well as the typed name.
        assertTrue(AppDriver.texts(mine).contains("故宫博物院"));
        assertEquals("1 次", text(mine, R.id.total_num));
    }

    @Test
    public void aReportWithoutTextIsRefused() throws Exception {
        Store.Account hal = Device.signIn("hal");
        ErrorSubmitActivity form = errorForm().get();
        // With the text left empty, the click is refused at once with a toast, with no wait, and
        // nothing reaches the store.
        form.findViewById(R.id.suggest_bt).performClick();
        assertEquals("请填写有效的纠错内容", ShadowToast.getTextOfLatestToast());
        assertTrue(store.findAll("suggestions", "accountId", hal.id()).isEmpty());
    }

    @Test
    public void theAlbumTakesNoMorePicturesThanTheFormsLimit() throws Exception {
        // Six pictures let the album be asked for one more than the five the form allows.
        Device.pictures(6);
        Device.signIn("ida");
        ActivityController<ErrorSubmitActivity> controller = errorForm();
        // The sixth tick is refused with a toast while the first five stay ticked.
        pickFromAlbum(controller.get(), 6);
        assertEquals("最多选择5张图片", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(5, Bimp.drr.size());
        // five pictures fill the form: no cell is left to add more, until one is taken out
        GridView grid = controller.get().findViewById(R.id.noScrollgridview);
        // Five items are five pictures and no add cell, because the grid is full.
        assertEquals(5, grid.getAdapter().getCount());
        // Clicking the first picture opens the viewer, whose delete button removes it from
        // Bimp.drr.
        grid.performItemClick(null, 0, 0);
        Activity viewer = AppDriver.follow(controller.get());
        assertTrue(viewer instanceof PhotoActivity);
        viewer.findViewById(R.id.photo_del).performClick();
        controller.pause().resume();
        assertEquals(4, Bimp.drr.size());
        // With four pictures the grid again shows five items: the four pictures plus the add cell.
        assertEquals(5, grid.getAdapter().getCount());
    }
}
