/*
 * Tests the MainActivity home screen. launch() closes any earlier activity, makes clips long,
 * starts a new one and idles 1.5 s so the consent flow and any rate dialog have settled. A launch
 * counter in shared preferences decides when the rate dialog appears. tap() and shownMessage()
 * click a view and read the snackbar it raises. appFor() registers a fake handler so an intent
 * resolves. The tests cover the visible views and typefaces, the rate-dialog schedule, each link's
 * intent, the no-internet and no-app messages, the privacy form, the double-back exit and the
 * multi-window exit dialog.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PKG = "com.melmenex.challengefiveseconds";
    private ActivityController<MainActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.close();
        }
    }

    private MainActivity launch() {
        // Closing first lets repeated launch() calls within one test act as successive app
        // launches, with only one activity live at a time.
        closeHome();
        TestSupport.playableMedia(600_000);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles 1500 ms so the home views are visible and any rate dialog is already showing
        // before the test checks them.
        TestSupport.idleFor(1500);
        return controller.get();
    }

    /**
     * Reads the launch counter stored under "sRateApp" in the preferences file named "MainPrefs"
     * plus the package name; it is 0 when unset.
     */
    private static int rateCounter() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs" + PKG, Context.MODE_PRIVATE)
                .getInt("sRateApp", 0);
    }

    private static void setRateCounter(int value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs" + PKG, Context.MODE_PRIVATE)
                .edit().putInt("sRateApp", value).commit();
    }

    private static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed one reads as absent.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the view and returns the snackbar text it brought up (null if none), once it has gone. */
    private String tap(View view) {
        view.performClick();
        return shownMessage();
    }

    private String shownMessage() {
        // Looks up the snackbar after 300 ms, while it is on screen, then waits 3000 ms more so it
        // has gone before the next tap. The result is null when no snackbar appeared.
        TestSupport.idleFor(300);
        TextView text = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        TestSupport.idleFor(3000);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Registers a handler for this exact action and data, so the package manager resolves such an
     * intent to an activity outside the app.
     */
    private static void appFor(String action, Uri data) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action, data), info);
    }

    private static Uri market() {
        return Uri.parse("market://details?id=" + PKG);
    }

    @Test
    public void launchShowsTheHomeScreenAfterTheConsentFlow() {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.logoImage, R.id.startGame, R.id.singlePlayer, R.id.videoYoutube,
                R.id.footer_layout, R.id.textVersion, R.id.privacy_options_icon}) {
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE,
                    activity.findViewById(id).getVisibility());
        }
        MyApplication app = (MyApplication) activity.getApplication();
        Typeface title = ((Button) activity.findViewById(R.id.startGame)).getTypeface();
        assertNotSame(Typeface.DEFAULT, title);
        assertSame(app.getFlatTypeface(), title);
        assertSame(app.getJazeraTypeface(), ((Button) activity.findViewById(R.id.videoYoutube)).getTypeface());
    }

    @Test
    public void rateDialogShowsOnTheSeventhLaunchOnlyAndNeverClosesItForGood() {
        for (int launchNo = 1; launchNo <= 8; launchNo++) {
            // The counter rises by one per launch and stops at 7, which the Math.min captures. The
            // dialog appears only on the seventh launch. Never-rate leaves the counter at 7, so
            // the eighth launch shows nothing.
            assertEquals(Math.min(launchNo - 1, 7), rateCounter());
            launch();
            assertEquals(Math.min(launchNo, 7), rateCounter());
            Dialog dialog = rateDialog();
            assertEquals("launch " + launchNo, launchNo == 7, dialog != null);
            if (dialog != null) {
                dialog.findViewById(R.id.notrateever).performClick();
                assertNull(rateDialog());
            }
        }
    }

    @Test
    public void laterBringsTheDialogBackThreeLaunchesLaterAndRateNowOpensTheStore() {
        // Seeding 6 makes the next launch the seventh, which shows the dialog.
        setRateCounter(6);
        launch();
        rateDialog().findViewById(R.id.rateapp_later).performClick();
        assertNull(rateDialog());
        // Later sets the counter to 4. The next launches make it 5 and 6 with no dialog, and the
        // third makes it 7, so the dialog returns.
        assertEquals(4, rateCounter());
        launch();
        assertNull(rateDialog());
        launch();
        assertNull(rateDialog());
        MainActivity activity = launch();
        TestSupport.internet(true);
        appFor(Intent.ACTION_VIEW, market());
        rateDialog().findViewById(R.id.btn_ratenow).performClick();
        assertEquals(market(), shadowOf(activity).getNextStartedActivity().getData());
        assertNull(rateDialog());
    }

    @Test
    public void eachHomeLinkStartsItsIntent() {
        MainActivity activity = launch();
        TestSupport.internet(true);
        Uri privacy = Uri.parse("https://www.app-site.example/privacy-policy.html");
        Uri mail = Uri.fromParts("mailto", "support@app-site.example", null);
        Uri video = Uri.parse("vnd.youtube:554Ug_IDuOk");
        appFor(Intent.ACTION_VIEW, market());
        appFor(Intent.ACTION_VIEW, privacy);
        appFor(Intent.ACTION_SENDTO, mail);
        appFor(Intent.ACTION_VIEW, video);
        assertEquals(market(), startedBy(activity.findViewById(R.id.rateApp)).getData());
        assertEquals(privacy, startedBy(activity.findViewById(R.id.privacyApp)).getData());
        // Share and email are started as chooser intents, so the real intent is read from
        // EXTRA_INTENT.
        Intent share = startedBy(activity.findViewById(R.id.shareApp)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + PKG));
        Intent email = startedBy(activity.findViewById(R.id.sendMessage)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(mail, email.getData());
        assertEquals(video, startedBy(activity.findViewById(R.id.videoYoutube)).getData());
    }

    /** Clicks the view, expecting no message, and returns the intent it started. */
    private Intent startedBy(View view) {
        assertNull(tap(view));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void withoutInternetOrWithoutAnAppTheLinksShowTheirMessages() {
        setRateCounter(6);
        MainActivity activity = launch();
        // Keeps the rate-now button from the dialog shown on the seventh launch. That dialog stays
        // open through the failed attempts below.
        View rateNow = rateDialog().findViewById(R.id.btn_ratenow);
        String noInternet = activity.getString(R.string.conn_internet);
        String noApp = activity.getString(R.string.noBrowserHere);
        TestSupport.internet(false);
        for (int id : new int[]{R.id.rateApp, R.id.privacyApp, R.id.sendMessage}) {
            assertEquals(noInternet, tap(activity.findViewById(id)));
        }
        assertEquals(noInternet, tap(rateNow));
        // With no internet the video link raises no snackbar; it reports the same message as a
        // toast instead.
        assertNull(tap(activity.findViewById(R.id.videoYoutube)));
        assertEquals(noInternet, ShadowToast.getTextOfLatestToast());
        TestSupport.internet(true);
        // checkActivities(true) makes Robolectric throw when an activity is started with no
        // resolvable handler. No handlers are registered yet, so each link reports the no-app
        // message.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int id : new int[]{R.id.rateApp, R.id.privacyApp, R.id.sendMessage, R.id.videoYoutube}) {
            assertEquals(noApp, tap(activity.findViewById(id)));
        }
        assertEquals(noApp, tap(rateNow));
        // Nothing was started, and a failed rate-now attempt leaves the dialog open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(rateDialog());
        // Once handlers exist for the web forms of the video and store links, those links start
        // the web intents instead.
        appFor(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/554Ug_IDuOk"));
        appFor(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PKG));
        assertEquals("youtu.be", startedBy(activity.findViewById(R.id.videoYoutube)).getData().getHost());
        assertEquals("play.google.com", startedBy(rateNow).getData().getHost());
        // A rate-now that succeeds closes the dialog.
        assertNull(rateDialog());
    }

    @Test
    @Config(shadows = MainActivityTest.ShadowPrivacyForm.class)
    public void privacyOptionsOpenTheFormAndBackTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        activity.findViewById(R.id.privacy_options_icon).performClick();
        TestSupport.idleFor(100);
        assertSame(activity, ShadowPrivacyForm.shownOn);
        // The shadow closes the form with an error, and the activity shows that error's message as
        // a toast.
        assertEquals("form error", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first back press shows the exit prompt. shownMessage() then idles about 3.3 s, so
        // the second press comes too late to exit and counts as a new first press. The third press
        // comes 1.9 s after the second, inside two seconds, so the activity finishes.
        assertEquals("اضغط مرة أخرى للخروج", shownMessage());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        TestSupport.idleFor(1900);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiWindowModeShowsTheExitDialog() {
        MainActivity activity = launch();
        // Multi-window mode is set while the activity is paused, so the resume that follows sees
        // it and shows the exit dialog.
        controller.pause();
        shadowOf(activity).setInMultiWindowMode(true);
        controller.resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.title_multi_windo), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(100);
        assertTrue(activity.isFinishing());
    }

    /** The consent SDK's privacy options form: records the activity and closes with an error. */
    @Implements(UserMessagingPlatform.class)
    public static class ShadowPrivacyForm {
        /**
         * Set by the shadow and read by the test to confirm which activity opened the form.
         */
        static Activity shownOn;

        @Implementation
        public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener l) {
            shownOn = activity;
            // Calls the dismissal listener immediately with error code 1, so the activity's error
            // path runs at once and needs no looper idling.
            l.onConsentFormDismissed(new FormError(1, "form error"));
        }
    }
}
