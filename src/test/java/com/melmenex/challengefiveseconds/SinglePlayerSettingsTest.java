/*
 * Checks the single-player menu, a RecyclerView of eight rows: row 0 is the picture game and rows
 * 2 to 7 are quizzes for categories 1 to 6. Clicking a row opens a start dialog whose spinner
 * picks a time limit for a quiz or a category for the picture game; its level choice shows only
 * for pictures. Start first shows the interstitial, whose callbacks are posted, so each launch is
 * read only after idling. The network state set through TestSupport.internet decides whether the
 * picture row opens, and the quiz counters come from QuizPrefs.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * RecyclerView.getChildAt sees only laid-out rows, so on a short screen the lower rows would be
 * null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all eight rows laid out
public class SinglePlayerSettingsTest {

    @Test
    public void homeButtonOpensTheMenuWhoseRowsLaunchTheGames() {
        TestSupport.playableMedia(60_000);
        Intent opened;
        try (ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Lets the home screen's posted startup work run before its button is clicked.
            TestSupport.idleFor(1500);
            home.get().findViewById(R.id.singlePlayer).performClick();
            opened = shadowOf(home.get()).getNextStartedActivity();
        }
        // The menu opens offline so that the picture row's refusal can be checked before going
        // online.
        TestSupport.internet(false);
        try (ActivityController<SinglePlayerSettings> controller =
                     Robolectric.buildActivity(SinglePlayerSettings.class, opened).setup()) {
            SinglePlayerSettings menu = controller.get();
            TestSupport.idleFor(1000);
            RecyclerView rows = menu.findViewById(R.id.rv_category_games);
            assertEquals(8, rows.getChildCount());
            assertEquals(menu.getString(R.string.st4ImagesTxt), text(rows.getChildAt(0), R.id.tv_quiz_title));
            assertEquals(R.drawable.img41, shadowOf(((ImageView) rows.getChildAt(0)
                    .findViewById(R.id.iv_quiz_icon)).getDrawable()).getCreatedFromResId());
            assertEquals("", text(rows.getChildAt(0), R.id.tv_quiz_progress));
            // The counter shows the question total and then the saved index; nothing is saved for
            // category 1, which gives 5/0.
            assertEquals("5/0", text(rows.getChildAt(2), R.id.tv_quiz_progress));

            // a quiz row: time dialog without the level choice; Start -> interstitial -> quiz
            rows.getChildAt(2).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Quiz rows hide the level choice.
            assertEquals(View.GONE, dialog.findViewById(R.id.radioGroupLevel).getVisibility());
            ((Spinner) dialog.findViewById(R.id.spinner_time)).setSelection(3); // 30 ثانية
            TestSupport.idleFor(100);
            dialog.findViewById(R.id.btn_start).performClick();
            assertNull(shadowOf(menu).getNextStartedActivity()); // the interstitial comes first
            // The idle runs the interstitial's posted shown and dismissed callbacks, and the
            // dismissal starts the quiz.
            TestSupport.idleFor(100);
            Intent quiz = shadowOf(menu).getNextStartedActivity();
            assertEquals(SingleGeneralActivity.class.getName(), quiz.getComponent().getClassName());
            assertEquals(30, quiz.getIntExtra("TIME_LIMIT", 0));
            // Row 2 is category 1.
            assertEquals(1, quiz.getIntExtra("CATEGORY", 0));
            assertFalse(dialog.isShowing());

            // "4 images" offline: the first row shakes, a snackbar explains, nothing opens
            rows.getChildAt(0).performClick();
            // The refusal shakes the row by setting an animation on it.
            assertNotNull(rows.getChildAt(0).getAnimation());
            TestSupport.idleFor(100);
            assertEquals(menu.getString(R.string.conn_cat_internet), ((TextView) menu.findViewById(
                    com.google.android.material.R.id.snackbar_text)).getText().toString());
            // No new dialog opened; the latest one is still the quiz dialog.
            assertEquals(dialog, ShadowDialog.getLatestDialog());

            // online: the level dialog; hard + third category -> interstitial -> picture game
            TestSupport.internet(true);
            rows.getChildAt(0).performClick();
            dialog = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.radioGroupLevel).getVisibility());
            dialog.findViewById(R.id.radioButtonHard).performClick();
            ((Spinner) dialog.findViewById(R.id.spinner_time)).setSelection(3); // تاريخ وحضارات
            TestSupport.idleFor(100);
            dialog.findViewById(R.id.btn_start).performClick();
            assertNull(shadowOf(menu).getNextStartedActivity());
            TestSupport.idleFor(100);
            Intent images = shadowOf(menu).getNextStartedActivity();
            assertEquals(SingleImageActivity.class.getName(), images.getComponent().getClassName());
            assertFalse(images.getBooleanExtra("isEasyLevel", true));
            assertEquals(3, images.getIntExtra("CategoryPosition", 0));
            Resources res = menu.getResources();
            // The stage words and their English names travel in the intent, taken from the string
            // arrays of the chosen category.
            assertArrayEquals(res.getStringArray(R.array.history), images.getStringArrayExtra("stageNames"));
            assertArrayEquals(res.getStringArray(R.array.eng_history), images.getStringArrayExtra("stageNamesEnglish"));

            // back -> home
            menu.getOnBackPressedDispatcher().onBackPressed();
            // The intent is read at once, without idling, so going back shows no ad first.
            Intent back = shadowOf(menu).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void rowsShowSavedCountersDispatchByTitleAndTimeLabelsGiveSeconds() {
        TestSupport.playableMedia(60_000);
        RuntimeEnvironment.getApplication().getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE).edit()
                .putInt("questionIndex3", 2).putInt("questionIndex6", 4).commit();
        try (ActivityController<SinglePlayerSettings> controller =
                     Robolectric.buildActivity(SinglePlayerSettings.class).setup()) {
            SinglePlayerSettings menu = controller.get();
            TestSupport.idleFor(1000);
            RecyclerView rows = menu.findViewById(R.id.rv_category_games);
            int[] titles = {R.string.stEgyPuzzlesTxt, R.string.stAiPuzzlesTxt, R.string.stIslamicInfoTxt,
                    R.string.stIslamicQuranTxt, R.string.stIslamicStoryTxt, R.string.stIslamicFriendsTxt};
            String[] counters = {"5/0", "5/0", "5/2", "5/0", "5/0", "5/4"};
            int[] seconds = {5, 10, 20, 30, 60, 120, 300, 600, 1800, 3600}; // "10 ثواني" is unknown: default 10
            for (int i = 0; i < 10; i++) {
                // Ten spinner positions run over six rows. i cycles through rows 2 to 7 and wraps,
                // so i = 7 reopens row 3 with spinner position 7 and expects CATEGORY 2 and
                // TIME_LIMIT 600.
                int row = 2 + i % 6;
                // Titles and counters are checked on the first pass only.
                if (i < 6) {
                    assertEquals(menu.getString(titles[i]), text(rows.getChildAt(row), R.id.tv_quiz_title));
                    assertEquals(counters[i], text(rows.getChildAt(row), R.id.tv_quiz_progress));
                }
                rows.getChildAt(row).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                ((Spinner) dialog.findViewById(R.id.spinner_time)).setSelection(i);
                TestSupport.idleFor(100);
                dialog.findViewById(R.id.btn_start).performClick();
                TestSupport.idleFor(100);
                // getNextStartedActivity removes the intent it returns, so each pass sees only its
                // own launch.
                Intent quiz = shadowOf(menu).getNextStartedActivity();
                assertEquals(1 + i % 6, quiz.getIntExtra("CATEGORY", 0));
                assertEquals(seconds[i], quiz.getIntExtra("TIME_LIMIT", 0));
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
