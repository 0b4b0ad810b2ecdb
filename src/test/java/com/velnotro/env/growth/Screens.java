package com.velnotro.env.growth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnotro.env.AppDriver;
import com.velnotro.env.MainActivity;
import com.velnotro.env.R;

import org.robolectric.Robolectric;

import server.Store;

/** What the points, VIP, invite and task tests share: a signed-in user and the lists they read. */
public final class Screens {

    private Screens() {
    }

    /** Signs the account in, as a login reply not yet signed in for the day would. */
    static void signIn(Store.Account account) {
        AppDriver.signIn(account).setCurrentSignInInterval(1);
    }

    /** The main screen with the personal centre tab shown. */
    static MainActivity personalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_personal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The rows of a list, without its header and footer views. */
    static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static Object row(ListView list, int i) {
        return list.getAdapter().getItem(i + list.getHeaderViewsCount());
    }

    /** Pulls the list up for its next page, as the user's gesture ends. */
    public static void pullUp(Activity activity, int id) throws Exception {
        PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(id);
        refreshListener(view).onPullUpToRefresh(view);
    }

    /** Pulls the list down to reload its first page, as the user's gesture ends. */
    static void pullDown(Activity activity, int id) throws Exception {
        PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(id);
        refreshListener(view).onPullDownToRefresh(view);
    }

    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> refreshListener(PullToRefreshListView view) throws Exception {
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(view);
    }
}
