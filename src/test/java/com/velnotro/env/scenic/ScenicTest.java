/*
 * Opens scenic spot pages and the screens reachable from them through AppDriver against the
 * in-process backend, and checks what each page part shows. A spot page is started with its id,
 * name and page code. After waitForReplies, the page's ModuleGroup fragment holds one child
 * fragment per part, and modules() reads them in order. Tests reach further screens by clicking
 * views inside those fragments and following the started activity with AppDriver.follow. Some
 * checks reach into the page's ppbList field and, by reflection, the map library's overlays list.
 */
package com.velnotro.env.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.DestinationDetailsActivity;
import com.velnotro.env.activity.FoodARantsActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.ScenicDetailsSp6Activity;
import com.velnotro.env.activity.ScenicListActivity;
import com.velnotro.env.activity.TicketDetailsActivity;
import com.velnotro.env.activity.sp6.ScenicIntroductionActivity;
import com.velnotro.env.map.ScenicMapActivity;
import com.velnotro.env.moduls.PART_GREAST_COMMENT_Fragment;
import com.velnotro.env.moduls.sp6.ContributionModule;
import com.velnotro.env.moduls.sp6.DeliciousModule;
import com.velnotro.env.moduls.sp6.HotPlayModule;
import com.velnotro.env.moduls.sp6.HotelModule;
import com.velnotro.env.moduls.sp6.NearByPoiModule;
import com.velnotro.env.moduls.sp6.ScenicHeadModule;
import com.velnotro.env.moduls.sp6.ScenicModule;
import com.velnotro.env.moduls.sp6.TaskModule;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Scenic spot pages built from their page-part modules. */
@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    @BeforeClass
    public static void backend() {
        // Starts the shared backend once for the class; every test reads the data it serves.
        AppDriver.server();
    }

    @Before
    public void setUp() {
        MyApplication.user = null;
        // Position is zeroed before each test so no earlier test's coordinates carry over into
        // nearby lookups.
        MyApplication.lng = 0;
        MyApplication.lat = 0;
    }

    /** A spot's page, as the spot lists open it. */
    private ScenicDetailsSp6Activity spot(String id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicDetailsSp6Activity.class);
        intent.putExtra("scenicId", id);
        intent.putExtra("scenicName", name);
        // The page code is combined with each part code to tag the modules, as the part-order test
        // checks with PAGE_SCENIC_DETAILPART_NEARBY_POI.
        intent.putExtra("pageCd", "PAGE_SCENIC_DETAIL");
        ScenicDetailsSp6Activity page = (ScenicDetailsSp6Activity) AppDriver.start(intent);
        // Waits for the page's requests to answer so that modules() sees filled fragments.
        AppDriver.waitForReplies();
        return page;
    }

    /** The modules the page's ModuleGroup holds, in order. */
    private static List<Fragment> modules(FragmentActivity page) {
        // The group fragment sits in id_fragment_group, and its child fragment manager holds the
        // modules in the order the tests index them.
        Fragment group = page.getSupportFragmentManager().findFragmentById(R.id.id_fragment_group);
        return group.getChildFragmentManager().getFragments();
    }

    @Test
    public void aDestinationsSpotListOpensSpotPagesFilledWithTheirOwnData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DestinationDetailsActivity.class);
        intent.putExtra("scenicId", "1001");
        intent.putExtra("scenicName", "西湖");
        Activity destination = AppDriver.start(intent);
        AppDriver.waitForReplies();
        // The destination page holds several fragments, and only the ScenicModule among their
        // children is clicked to open the full spot list.
        for (Fragment f : ((FragmentActivity) destination).getSupportFragmentManager().getFragments()) {
            for (Fragment module : f.getChildFragmentManager().getFragments()) {
                if (module instanceof ScenicModule) {
                    module.getView().findViewById(R.id.nearby_scenic_title).performClick();
                }
            }
        }
        Activity list = AppDriver.follow(destination);
        assertTrue(list instanceof ScenicListActivity);
        AppDriver.waitForReplies();
        ListView spots = ((PullToRefreshListView) list.findViewById(R.id.pListview)).getRefreshableView();
        // The adapter counts two rows beyond the spots, one of them before the first spot, so two
        // spots give a count of four and sit at positions 1 and 2.
        assertEquals(2, spots.getAdapter().getCount() - 2);

        spots.performItemClick(null, 1, 0);
        Activity first = AppDriver.follow(list);
        AppDriver.waitForReplies();
        List<String> texts = AppDriver.texts(first);
        // The message of a failed check lists every text found, which shows what the first spot's
        // page actually held.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("雷峰塔", "西湖南岸夕照山上的古塔", "西湖醋鱼", "西湖湖畔酒店", "杭州西湖一日游")));

        spots.performItemClick(null, 2, 0);
        Activity second = AppDriver.follow(list);
        AppDriver.waitForReplies();
        texts = AppDriver.texts(second);
        // The second page must show its own description and not the first spot's, so a page that
        // keeps the previous spot's data fails here.
        assertTrue(texts.contains("千年古刹，飞来峰石刻") && !texts.contains("西湖南岸夕照山上的古塔"));

        // its ticket (not bought through the partner) opens the spot's own pictures
        modules((FragmentActivity) second).get(0).getView().findViewById(R.id.ticketMsg_tv).performClick();
        Activity tickets = AppDriver.follow(second);
        AppDriver.waitForReplies();
        ((ListView) tickets.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // The first row of the ticket list opens that ticket's details.
        Activity ticket = AppDriver.follow(tickets);
        AppDriver.waitForReplies();
        ticket.findViewById(R.id.image_iv).performClick();
        Activity pictures = AppDriver.follow(ticket);
        assertTrue(pictures instanceof FoodARantsActivity);
        AppDriver.waitForReplies();
        // Three is the number of pictures the backend holds for this spot.
        assertEquals(3, ((PullToRefreshGridView) pictures.findViewById(R.id.img_gv)).getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void theCommentModuleShowsTheCommentsOfTheSpot() throws Exception {
        AccountInfo info = new AccountInfo();
        info.nickname = "walker";
        // The comment SDK held in MyApplication.cyanSdk is given an account with a nickname, so
        // the posted comment shows its author.
        MyApplication.cyanSdk.setAccountInfo(info, null);
        ScenicDetailsSp6Activity page = spot("1002", "雷峰塔");
        // Module 8 is the comment part, last in the order checked in the next test; pl_more opens
        // a dialog whose positive button leads on to the editor.
        modules(page).get(8).getView().findViewById(R.id.pl_more).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the editor dialog appear, so getLatestAlertDialog returns it
        // rather than the first dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog editor = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(editor).getView()).setText("塔影很美");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Opening the page again makes the comment module reload, now with the posted comment and
        // a count of one.
        page = spot("1002", "雷峰塔");
        assertTrue(AppDriver.texts(page).containsAll(Arrays.asList("共1条评论 >", "walker", "塔影很美")));
    }

    @Test
    public void eachPartCodeGetsItsModuleAndAsynchronousPartsLoadTheirOwnData() throws Exception {
        ScenicDetailsSp6Activity page = spot("1002", "雷峰塔");
        List<Class<?>> kinds = new ArrayList<Class<?>>();
        for (Fragment module : modules(page)) {
            kinds.add(module.getClass());
        }
        // Other tests pick modules by these indexes (0 head, 4 nearby, 8 comments), so they all
        // rest on this order.
        assertEquals(Arrays.<Class<?>>asList(ScenicHeadModule.class, ScenicModule.class, DeliciousModule.class,
                HotelModule.class, NearByPoiModule.class, TaskModule.class, HotPlayModule.class, ContributionModule.class,
                PART_GREAST_COMMENT_Fragment.class), kinds);
        // Each module's tag is the page code followed directly by its part code.
        assertEquals("PAGE_SCENIC_DETAILPART_NEARBY_POI", modules(page).get(4).getTag());
        // the nearby and task parts come without their result and load it themselves
        assertTrue(page.ppbList.get(4).isAsyncLoad() && page.ppbList.get(4).getResult() == null);
        assertFalse(page.ppbList.get(3).isAsyncLoad());
        // The nearby part loaded data of its own: for spot 1002 it names 西湖, and for spot 1003
        // another place, so the data follows the spot.
        assertEquals("西湖", text(modules(page).get(4), R.id.poiname_tv));
        assertTrue(AppDriver.texts(page).contains("任务"));
        assertEquals("灵隐山居客栈", text(modules(spot("1003", "灵隐寺")).get(4), R.id.poiname_tv));
    }

    private static String text(Fragment module, int id) {
        return ((TextView) module.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theTitleBarFadesInWhenThePageScrollsPastIt() throws Exception {
        ScenicDetailsSp6Activity page = spot("1002", "雷峰塔");
        TextView title = (TextView) page.findViewById(R.id.center_tv);
        // Before any scroll the title bar's background alpha is zero, fully transparent.
        assertEquals(0, page.findViewById(R.id.head_ly).getBackground().getAlpha());
        ScrollView scroll = (ScrollView) page.findViewById(R.id.listview_placemore);
        // Scrolling ten pixels past the bar's height sets the spot name as title and raises the
        // alpha to 250; scrolling back to the top clears the title.
        scroll.scrollTo(0, page.findViewById(R.id.head_ly).getHeight() + 10);
        assertEquals("雷峰塔", title.getText().toString());
        assertEquals(250, page.findViewById(R.id.head_ly).getBackground().getAlpha());
        scroll.scrollTo(0, 0);
        assertEquals("", title.getText().toString());
    }

    @Test
    public void wishCollectsTheSpotAndShareGoesToTheShareStandIn() throws Exception {
        // A new account, so its collections start empty.
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        AppDriver.signIn(account);
        ScenicDetailsSp6Activity page = spot("1003", "灵隐寺");
        // right_tv toggles the wish: the first click stores a collection record and swaps the
        // icon, and the second click removes the record.
        page.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        assertEquals(R.drawable.ty_sc_select_orange, shadowOf(page.findViewById(R.id.right_tv).getBackground()).getCreatedFromResId());
        // poino holds the id of the collected spot.
        assertEquals("1003", store.find("collections", "accountId", account.id()).getString("poino"));
        page.findViewById(R.id.right_tv).performClick();
        AppDriver.waitForReplies();
        assertTrue(store.findAll("collections", "accountId", account.id()).isEmpty());

        page.findViewById(R.id.right1_tv).performClick();
        AppDriver.waitForReplies();
        // The share toast arrives after the replies, so the wait is on its text ending with the
        // success message.
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("分享成功"));
    }

    @Test
    public void theIntroductionShowsTheSpotsDescription() throws Exception {
        ScenicDetailsSp6Activity page = spot("1002", "雷峰塔");
        // profiles_ly in the head module, index 0, opens the introduction screen.
        modules(page).get(0).getView().findViewById(R.id.profiles_ly).performClick();
        Activity intro = AppDriver.follow(page);
        assertTrue(intro instanceof ScenicIntroductionActivity);
        AppDriver.waitForReplies();
        // The introduction must list the spot's name, description, address, opening hours and
        // grade as the backend serves them.
        assertTrue(AppDriver.texts(intro).containsAll(Arrays.asList("雷峰塔", "西湖南岸夕照山上的古塔",
                "杭州市西湖区南山路15号", "08:00-17:30", "4A")));
    }

    @Test
    public void theMapPutsOneMarkerPerNearbyPlace() throws Exception {
        ScenicDetailsSp6Activity page = spot("1002", "雷峰塔");
        // A second wait lets the nearby module's own request finish before its link is clicked.
        AppDriver.waitForReplies();
        modules(page).get(4).getView().findViewById(R.id.nearby_ly).performClick();
        Activity map = AppDriver.follow(page);
        assertTrue(map instanceof ScenicMapActivity);
        // The map library keeps its overlays in a private field, read by reflection to count what
        // the screen added.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        // the other two spots, two restaurants and two hotels of the city
        assertEquals(6, ((List<?>) overlays.get(((MapView) map.findViewById(R.id.mapview)).getMap())).size());
        // The map's panel names the same place as the nearby module on the spot page.
        assertEquals("西湖", ((TextView) map.findViewById(R.id.poiname_tv)).getText().toString());
    }

    @Test
    public void navigationOpensTheMapAppOnlyWhenItIsInstalled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketDetailsActivity.class);
        // source 1 and sceneryId open the ticket details of spot 1002.
        intent.putExtra("source", 1);
        intent.putExtra("sceneryId", "1002");
        Activity ticket = AppDriver.start(intent);
        AppDriver.waitForReplies();
        ticket.findViewById(R.id.dh_img).performClick();
        // The navigation dialog's content view wraps the menu in one child; the menu's second
        // entry is the map app option clicked below.
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        menu = (ViewGroup) menu.getChildAt(0);
        menu.getChildAt(1).performClick();
        // With no package of that name installed, the click only shows a toast and starts no
        // activity.
        assertEquals("未安装高德地图，请先安装高德地图才能使用此功能！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // After a package with that name is installed in the shadow package manager, the same
        // entry starts an intent aimed at it.
        shadowOf(ticket.getPackageManager()).installPackage(map);
        menu.getChildAt(1).performClick();
        assertEquals("com.autonavi.minimap", shadowOf(ticket).getNextStartedActivity().getPackage());
    }
}
