/*
 * Covers the settings screen of a logged-in account and the loading screen. setUp makes the
 * account for 13900000031 and logs in before each test, so the logout test can read a token and
 * the screen shows its exit button. Results are read back from files in the cache dir, toasts,
 * started activities and the server's Store.
 */
package com.velnotro.env.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.velnotro.env.AppDriver;
import com.velnotro.env.R;
import com.velnotro.env.activity.CommonProblemActivity;
import com.velnotro.env.activity.GuideActivity;
import com.velnotro.env.activity.LoadingActivity;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.P_AboutActivity;
import com.velnotro.env.activity.P_SetUpActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Store;

/** Settings (cache, share, about, logout) and the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Store.Account account;

    @BeforeClass
    public static void backend() {
        AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        account = Steps.account("13900000031", "secret1");
        Steps.as(account);
    }

    private static Activity settings() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), P_SetUpActivity.class));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/big.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 × 1024 bytes is 3 MB, so the size label starts with "3." whatever the
            // rounding.
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity a = settings();
        assertTrue(Steps.text(a, R.id.cachesize_tv).startsWith("3."));
        a.findViewById(R.id.ly_clear).performClick();
        // Clearing is checked without waiting: the label reads 0.00MB and the file is gone right
        // after the click.
        assertEquals("0.00MB", Steps.text(a, R.id.cachesize_tv));
        assertFalse(cached.exists());
    }

    @Test
    public void shareSendsTheServersShareUrl() throws Exception {
        Activity a = settings();
        a.findViewById(R.id.share_tv).performClick();
        AppDriver.waitUntil(() -> "WEIXIN 分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The target URL passed to ShareAction must equal the shareUrl setting held in the
        // server's Store.
        assertEquals(AppDriver.server().getStore().setting("shareUrl"), ShareAction.lastTargetUrl());
    }

    @Test
    public void aboutOpensTheGuideAndTheCommonProblems() {
        Activity settings = settings();
        settings.findViewById(R.id.about_tv).performClick();
        Activity about = AppDriver.follow(settings);
        assertTrue(about instanceof P_AboutActivity);
        about.findViewById(R.id.tv_introduction).performClick();
        Activity guide = AppDriver.follow(about);
        assertTrue(guide instanceof GuideActivity);
        // The guide is started with module set to about.
        assertEquals("about", guide.getIntent().getStringExtra("module"));
        about.findViewById(R.id.tv_quest).performClick();
        assertTrue(AppDriver.follow(about) instanceof CommonProblemActivity);
    }

    @Test
    public void logoutClearsTheUserAndTheSavedToken() throws Exception {
        String token = MyApplication.user.getTokenServer();
        Activity a = settings();
        assertEquals(View.VISIBLE, a.findViewById(R.id.exit_btn).getVisibility());
        a.findViewById(R.id.exit_btn).performClick();
        AppDriver.waitUntil(() -> MyApplication.user == null);
        assertEquals("", a.getSharedPreferences("velnotro", Context.MODE_PRIVATE).getString("tokenServer", null));
        // After logout the server no longer finds an account for the old token.
        assertNull(AppDriver.server().getStore().accountByToken(token));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loadingShowsItsAnimationThenTheErrorAndRetryLoadsAgain() throws Exception {
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        View first = a.findViewById(R.id.loading_img);
        assertTrue(((AnimationDrawable) first.getBackground()).isRunning());
        // When loading fails, the loading view is replaced by a new one, so waiting on the view's
        // identity detects the switch to the error state.
        AppDriver.waitUntil(() -> a.findViewById(R.id.loading_img) != first);
        assertTrue(AppDriver.texts(a).contains("加载失败"));
        assertTrue(Steps.clickText(a.getWindow().getDecorView(), "重试"));
        // After retry, the current loading view's animation runs again.
        assertTrue(((AnimationDrawable) a.findViewById(R.id.loading_img).getBackground()).isRunning());
    }
}
