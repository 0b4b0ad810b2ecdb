/*
 * Drives one launch of the app under Robolectric and prints each screen it reaches as its class
 * name and the texts AppDriver.texts collects. It builds the launcher activity, then advances the
 * main looper's clock by 1600 ms so delayed work posted there runs, and follows to the screen that
 * was opened next. If that screen is the guide, it pages to the end and taps enter to move on.
 * Finally it sleeps a second of real time and drains the main looper before printing.
 */
package com.velnotro.env;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.velnotro.env.activity.GuideActivity;
import com.velnotro.env.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: runs the app in Robolectric from its launcher, SplashActivity, with
 * the backend stand-in up, and prints each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at 127.0.0.1:" + AppDriver.server().getPort());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        screen = AppDriver.follow(screen);
        print(screen);
        if (screen instanceof GuideActivity) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_viewpager);
            // getCount() - 1 is the last page index; with 3 pages it selects page 2, and the enter
            // button is tapped from there.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            screen.findViewById(R.id.guide_enter_btn).performClick();
            screen = AppDriver.follow(screen);
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getName() + ": " + AppDriver.texts(screen));
    }
}
