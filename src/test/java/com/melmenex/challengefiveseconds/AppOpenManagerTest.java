/*
 * Checks the app-open ad flow by counting the log lines that the ad manager and the ads helper
 * write, not by inspecting ad objects. Setting up the androidx startup provider makes the
 * application start the ad SDK. The test then waits for the first ad to load, opens the home
 * screen, and sends it to the background and back twice. The counts show one ad on the first
 * foreground, none on a return within five seconds, a second ad after waiting, and one reload
 * after each ad closes.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Own sandbox (distinct config): ProcessLifecycleOwner is initialised once per sandbox. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.gms.ads")
public class AppOpenManagerTest {

    /**
     * Counts entries under the tag whose message matches exactly. ShadowLog keeps every entry for
     * the whole test, so the assertions compare running totals rather than changes since the last
     * check.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    private static long shown() {
        return logged("AppOpenManager", "App Open Ad showed.");
    }

    /**
     * Pauses and stops the only activity, stays in the background for 1000 ms, then restarts it,
     * so the process lifecycle sees the app leave and return.
     */
    private static void backgroundAndReturn(ActivityController<MainActivity> home) {
        home.pause().stop();
        TestSupport.idleFor(1000);
        home.restart().resume();
        TestSupport.idleFor(100);
    }

    @Test
    public void appOpenAdShowsOnForegroundAtMostOnceInFiveSecondsAndReloadsAfterClosing() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.melmenex.challengefiveseconds.androidx-startup");
        // MyApplication starts the ad SDK on its own thread, which posts the ready report to the main looper.
        for (int i = 0; i < 250 && logged("AppOpenManager", "App Open Ad loaded successfully.") == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestSupport.playableMedia(600_000);
        try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup()) {
            TestSupport.idleFor(100);
            assertEquals(1, shown());
            // Two loads means the startup load plus the reload that follows when the first shown
            // ad closes.
            assertEquals(2, logged("AppOpenManager", "App Open Ad loaded successfully."));

            backgroundAndReturn(home);
            assertEquals(1, logged("AppOpenManager", "App moved to background."));
            // This return comes only about 1.1 s after the first ad showed, inside the five-second
            // gap, so no second ad appears.
            assertEquals(1, shown());

            // Waiting 5000 ms first puts the next return past the five-second gap, so a second ad
            // is allowed.
            TestSupport.idleFor(5000);
            backgroundAndReturn(home);
            assertEquals(2, shown());
            assertEquals(2, logged("AppOpenManager", "App Open Ad dismissed."));
            assertEquals(3, logged("AppOpenManager", "App Open Ad loaded successfully."));
            // However many ads load, the SDK initialisation is logged exactly once.
            assertEquals(1, logged("AdsHelper", "MobileAds initialize done"));
        }
    }
}
