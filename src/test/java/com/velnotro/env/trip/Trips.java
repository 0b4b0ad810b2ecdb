package com.velnotro.env.trip;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp6.TravelDetailsActivity;
import com.velnotro.env.trip.helper.TripHepler;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;

import server.Store;

/** What the trip and notes tests share: a signed-in user, their trips, and looking at screens. */
public final class Trips {

    private Trips() {
    }

    /**
     * A new account, signed in as the app keeps it. The trip editor's shared picks are reset, and
     * so is the event bus, which still holds the screens of earlier tests.
     */
    public static Store.Account signIn() throws Exception {
        // With the static default cleared, EventBus.getDefault() builds a new bus, which drops
        // subscribers left by earlier tests' screens.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Store store = AppDriver.server().getStore();
        Store.Account account = store.newAccount();
        AppDriver.signIn(account);
        // These picks are static, so without a reset they would carry over from the last test.
        TripHepler.selectPoiList.clear();
        TripHepler.daynum = 0;
        return account;
    }

    public static Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(MyApplication.getInstance(), cls);
        // Extras come as name/value string pairs. An odd count throws.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppDriver.start(intent);
    }

    /** Copies a public route into the user's trips from its page; returns the new trip's id. */
    public static String copyRoute(Store.Account account, String routeid) throws Exception {
        final Store store = AppDriver.server().getStore();
        // The count before the click, so the wait ends only when a new tour exists.
        final int before = store.findAll("tours", "accountId", account.id()).size();
        final String id = account.id();
        Activity route = open(TravelDetailsActivity.class, "routeid", routeid, "fromactivity", "public");
        AppDriver.waitUntil(() -> ((TravelDetailsActivity) route).expandableListView.getExpandableListAdapter() != null);
        route.findViewById(R.id.addtravel_ly).performClick();
        AppDriver.waitUntil(() -> store.findAll("tours", "accountId", id).size() > before);
        // get(0) is the new trip only if the account had no tours before.
        return store.findAll("tours", "accountId", id).get(0).getString("tourid");
    }

    /** The trip's page, as the trip list opens it, then its "adjust trip" editor. */
    public static PlanTripActivity planner(String tourid) throws Exception {
        // "private" opens the own-trip page, whose addtravel_ly leads to the editor.
        Activity detail = open(TravelDetailsActivity.class, "tourid", tourid, "fromactivity", "private");
        AppDriver.waitUntil(() -> ((TravelDetailsActivity) detail).expandableListView.getExpandableListAdapter() != null);
        detail.findViewById(R.id.addtravel_ly).performClick();
        return (PlanTripActivity) AppDriver.follow(detail);
    }

    public static View withText(View root, String text) {
        // Depth first, the first shown match in child order wins. Hidden views with the same text
        // are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ticks the check box of the list row that shows the name. */
    public static void tick(Activity activity, String name) throws Exception {
        AppDriver.waitUntil(() -> withText(activity.getWindow().getDecorView(), name) != null);
        View row = withText(activity.getWindow().getDecorView(), name);
        // Climbs to the nearest ancestor holding a switch_cb. The name must sit inside such a row.
        while (row.findViewById(R.id.switch_cb) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.switch_cb).performClick();
    }

    /** The row a RecyclerView shows at a position, bound by its adapter. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is created and bound each call, not taken from the laid-out children, so
        // any position works. Clicks reach the adapter's listeners but not the list's own rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    public static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** The markers on the map stand-in of a screen's R.id.bmapView. */
    public static int markers(Activity activity) throws Exception {
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // Reads the private overlay list of the map. Only Marker entries count, so lines and other
        // overlays are left out.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        int n = 0;
        for (Object o : (List<?>) overlays.get(map)) {
            n += o instanceof Marker ? 1 : 0;
        }
        return n;
    }
}
