/*
 * Drives the spot photo screens under Robolectric against the backend store: paging through a
 * spot's photos and opening them, liking and commenting on one, uploading a device picture, and
 * the spot's image list. setUp empties the pictures table, clears the signed-in user and puts the
 * user at a fixed position. Each test then builds its own users and photos through Device.
 * spotPhotos opens the photo screen and waits until it shows photos or its empty view. pick runs
 * the album choice and returns the preview screen that the result opens.
 */
package com.velnotro.env.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.ApprovalActivity;
import com.velnotro.env.activity.ConChartsActivity;
import com.velnotro.env.activity.ImageCheckActivity;
import com.velnotro.env.activity.ImageListActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScencImgActivity;
import com.velnotro.env.activity.ScienImgPreviewActivity;
import com.velnotro.env.activity.SjDetailsActivity;
import com.velnotro.env.custom.LazyViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.Store;

/** A spot's photos, their detail with likes and comments, uploads and the contribution chart. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    private Store store;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        store = AppDriver.server().getStore();
        store.table("pictures").clear();
        // With no user, a test is signed out until it calls Device.signIn.
        MyApplication.user = null;
        MyApplication.lat = 39.9163;
        MyApplication.lng = 116.3972;
    }

    /** The spot's photo screen, opened as the spot page's photo count opens it. */
    private Activity spotPhotos(String scenicId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScencImgActivity.class)
                .putExtra("scenicno", scenicId).putExtra("name", "spot");
        Activity photos = AppDriver.start(intent);
        AppDriver.waitUntil(() -> loaded(photos));
        return photos;
    }

    /**
     * True once the adapter holds a photo or the empty view is shown, so the wait also ends for a
     * spot with no photos.
     */
    private static boolean loaded(Activity photos) {
        return recycler(photos).getAdapter().getItemCount() > 0 || photos.findViewById(R.id.no_value).isShown();
    }

    /**
     * Reaches the RecyclerView as the second child of the pull view's first child; this depends on
     * that child layout.
     */
    private static RecyclerView recycler(Activity photos) {
        View pull = photos.findViewById(R.id.pullrecy_img);
        return (RecyclerView) ((ViewGroup) ((ViewGroup) pull).getChildAt(0)).getChildAt(1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void spotPhotosComeInPagesUnderTopContributorsAndOpenFullSize() throws Exception {
        // ann owns 15 of the 21 photos and bob the other 6. cy signs in last and is the viewer,
        // with no photos.
        Store.Account ann = Device.signIn("ann");
        Store.Account bob = Device.signIn("bob");
        Device.signIn("cy");
        for (int i = 0; i < 21; i++) {
            Device.photoOf(i < 15 ? ann : bob, "1001");
        }
        Activity photos = spotPhotos("1001");
        RecyclerView list = recycler(photos);
        // The first page holds 20 of the 21 photos, and the top-contributor grid shows 2 owners.
        assertEquals(20, list.getAdapter().getItemCount());
        AppDriver.waitUntil(() -> ((GridView) photos.findViewById(R.id.image_gv)).getAdapter().getCount() == 2);

        // Scrolling far past the end loads the next page, which brings the 21st photo.
        list.scrollBy(0, 100000);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 21);

        // Idling after the scroll binds position 16's view holder so it can be clicked. The pager
        // then opens at the same index over all 21 photos.
        list.scrollToPosition(16);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(16).itemView.performClick();
        Activity detail = AppDriver.follow(photos);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        assertEquals(21, pager.getAdapter().getCount());
        assertEquals(16, pager.getCurrentItem());
        // its detail: the owner's name, and a look by someone else counted
        AppDriver.waitUntil(() -> text(detail, R.id.userName_tv).equals("bob"));
        assertTrue(text(detail, R.id.time_seencnt_tv).endsWith(" 1人看过"));
    }

    @Test
    public void aPhotoIsLikedUnlikedAndCommented() throws Exception {
        // ann owns the photo; carl, signed in last, likes it and comments on it.
        Store.Account ann = Device.signIn("ann");
        String id = Device.photoOf(ann, "1001");
        Device.signIn("carl");
        // as the spot page's contribution module opens a photo
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SjDetailsActivity.class)
                .putExtra("openId", ann.user.getString("open_id")).putExtra("id", id);
        // Built with an ActivityController so the test can pause and resume the screen later.
        ActivityController<SjDetailsActivity> controller = Robolectric.buildActivity(SjDetailsActivity.class, intent).setup();
        SjDetailsActivity detail = controller.get();
        AppDriver.waitUntil(() -> text(detail, R.id.zan_tv).equals("已有0人点赞"));
        assertEquals("赞一个", text(detail, R.id.iszan_tv));

        // Each tap on zan toggles the like, from 0 to 1 with the label switched, and back again
        // further down.
        detail.findViewById(R.id.zan).performClick();
        AppDriver.waitUntil(() -> text(detail, R.id.zan_tv).equals("已有1人点赞"));
        assertEquals("取消点赞", text(detail, R.id.iszan_tv));
        // Tapping the like count opens the list of likers, which shows carl.
        detail.findViewById(R.id.zan_tv).performClick();
        Activity praises = AppDriver.follow(detail);
        assertTrue(praises instanceof ApprovalActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(praises).contains("carl"));

        detail.findViewById(R.id.zan).performClick();
        AppDriver.waitUntil(() -> text(detail, R.id.zan_tv).equals("已有0人点赞"));
        assertEquals("赞一个", text(detail, R.id.iszan_tv));

        // The comment button has no listener until the screen has loaded, so the test waits for
        // one before clicking.
        AppDriver.waitUntil(() -> detail.findViewById(R.id.pl).hasOnClickListeners());
        detail.findViewById(R.id.pl).performClick();
        // The editor dialog's view is an EditText; the positive button sends its text.
        AlertDialog editor = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(editor).getView()).setText("lovely light");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming the screen makes it show the new comment with carl as author.
        controller.pause().resume();
        AppDriver.waitUntil(() -> text(detail, R.id.plinfo).equals("lovely light"));
        assertEquals("carl", text(detail, R.id.user_name));
    }

    /** Picks the device picture at uri for the spot's photo screen, as the album does; returns the preview. */
    private static Activity pick(Activity photos, Uri uri) {
        // Taps the photo button and then the album choice, checks that an ACTION_PICK intent was
        // started for a result, and answers it with uri.
        photos.findViewById(R.id.photo_img).performClick();
        Device.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择");
        Intent album = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(photos).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
        return AppDriver.follow(photos);
    }

    @Test
    public void anUploadedPhotoShowsAmongTheSpotsPhotosAndItsUploaderInTheChart() throws Exception {
        // One device picture exists before the screen opens, so the album answer has a file behind
        // it.
        List<Uri> pictures = Device.pictures(1);
        Device.signIn("dora");
        Activity photos = spotPhotos("2001");
        // The chart link is hidden while the spot has no photos, and is shown after the upload.
        assertFalse(photos.findViewById(R.id.app_ly).isShown());

        Activity preview = pick(photos, pictures.get(0));
        assertTrue(preview instanceof ScienImgPreviewActivity);
        // The preview shows an address before the description is typed and the upload is sent.
        AppDriver.waitUntil(() -> text(preview, R.id.address).equals("北京市东城区景山前街4号"));
        ((EditText) preview.findViewById(R.id.pl_et)).setText("morning mist");
        preview.findViewById(R.id.right_tv).performClick();
        AppDriver.waitUntil(preview::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The stored row for the spot holds the typed description.
        assertEquals("morning mist", store.find("pictures", "scenicId", "2001").getString("description"));

        // Back on the photo screen, the list shows the one upload. The chart then counts one
        // picture for dora.
        AppDriver.waitUntil(() -> recycler(photos).getAdapter().getItemCount() == 1 && recycler(photos).isShown());
        AppDriver.waitUntil(() -> photos.findViewById(R.id.app_ly).isShown());
        photos.findViewById(R.id.app_ly).performClick();
        Activity chart = AppDriver.follow(photos);
        assertTrue(chart instanceof ConChartsActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(chart).contains("1张"));
        assertTrue(AppDriver.texts(chart).contains("dora"));
    }

    @Test
    public void withoutAPhotoNothingIsUploaded() throws Exception {
        // With no device files, a URI ending in 7 matches no provider row. Sending uploads
        // nothing, and the preview is still open after two seconds of main-looper time.
        Device.pictures(0);
        Device.signIn("eve");
        Activity photos = spotPhotos("2001");
        Activity preview = pick(photos, Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7"));
        ((EditText) preview.findViewById(R.id.pl_et)).setText("nothing");
        preview.findViewById(R.id.right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(store.table("pictures").isEmpty());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void theSpotsImageListOpensTheTappedImageInTheViewer() throws Exception {
        // as the ticket page opens it: the pictures of the spot and of its two sub-spots
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageListActivity.class)
                .putExtra("scenicId", "1001").putExtra("name", "西湖").putExtra("source", 1);
        Activity list = AppDriver.start(intent);
        GridView grid = ((PullToRefreshGridView) list.findViewById(R.id.img_gv)).getRefreshableView();
        // The grid is ready once it holds 9 images. The click passes no view, only position and id
        // 4, and the viewer opens at index 4 over all 9.
        AppDriver.waitUntil(() -> grid.getAdapter().getCount() == 9);

        grid.performItemClick(null, 4, 4);
        Activity viewer = AppDriver.follow(list);
        assertTrue(viewer instanceof ImageCheckActivity);
        LazyViewPager pager = viewer.findViewById(R.id.image_check_viewpager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
    }
}
