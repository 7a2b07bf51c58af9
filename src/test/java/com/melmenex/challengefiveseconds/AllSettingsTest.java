/*
 * Exercises the two-step AllSettings screen under Robolectric. Step one chooses player, question
 * and time counts and a section. Step two takes one name per shown player before Content starts.
 * Each test first makes media playable and calls TestSupport.idleFor after actions whose results
 * are read later. The helpers read a TextView's text, find a player's name field by resource name
 * and open the preferences file the names are saved in.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllSettingsTest {
    @Test
    public void saveAndPlayOpensContentWithTheChosenSettingsAfterTheInterstitial() {
        TestSupport.playableMedia(400);
        Intent started;
        try (ActivityController<AllSettings> controller = Robolectric.buildActivity(AllSettings.class).setup()) {
            AllSettings settings = controller.get();
            TestSupport.idleFor(100);
            ((Spinner) settings.findViewById(R.id.spinner)).setSelection(1); // 3 players
            ((Spinner) settings.findViewById(R.id.sectionsSp)).setSelection(3); // hard puzzles
            // Ten questions and ten seconds a turn; later asserts read these back as count 30 and
            // a time label of 10.
            settings.findViewById(R.id.question_numbers_10).performClick();
            settings.findViewById(R.id.secounds_numbers_10).performClick();
            TestSupport.idleFor(100);
            // nextButton moves to the names step, which changes the page title.
            settings.findViewById(R.id.nextButton).performClick();
            assertEquals(settings.getString(R.string.enter_player_names), text(settings, R.id.pageTitle));
            // Ten name fields exist but only as many as there are players are shown, here the
            // first three.
            for (int i = 1; i <= 10; i++) {
                assertEquals(i <= 3, name(settings, i).isShown());
                if (i <= 3) {
                    name(settings, i).getEditText().setText("P" + i);
                }
            }
            settings.findViewById(R.id.saveANDplayButton).performClick();
            assertNull(shadowOf(settings).getNextStartedActivity()); // the interstitial shows first
            TestSupport.idleFor(100);
            // Only after idling does the Content intent appear, and AllSettings finishes itself.
            started = shadowOf(settings).getNextStartedActivity();
            assertTrue(settings.isFinishing());
        }
        assertEquals(Content.class.getName(), started.getComponent().getClassName());
        // Selection 3 of sectionsSp is sent on as this section key.
        assertEquals("hard_puzzles", started.getStringExtra("sendSections"));
        try (ActivityController<Content> controller = Robolectric.buildActivity(Content.class, started).setup()) {
            Content game = controller.get();
            // The first turn belongs to the first name entered.
            assertEquals(game.getString(R.string.scoretxt, "P1"), text(game, R.id.questinText));
            assertEquals(30, game.count); // 3 players x 10 questions
            game.findViewById(R.id.firstplay).performClick();
            // Tapping firstplay starts a turn whose time label shows the 10 seconds chosen on step
            // one.
            assertEquals(game.getString(R.string.content_thetime, 10), text(game, R.id.Timelabel));
        }
    }

    @Test
    public void everyShownNameIsRequiredAndTheLastFieldsKeyboardActionSaves() {
        TestSupport.playableMedia(400);
        try (ActivityController<AllSettings> controller = Robolectric.buildActivity(AllSettings.class).setup()) {
            AllSettings settings = controller.get();
            TestSupport.idleFor(100);
            settings.findViewById(R.id.nextButton).performClick();
            // With the default settings two fields are shown, so second is the last one and its
            // editor action tries to save.
            TextView first = name(settings, 1).getEditText(), second = name(settings, 2).getEditText();
            first.setText("P1");
            // A name of only spaces counts as missing.
            second.setText("   ");
            // NEXT on a field that is not the last just moves focus.
            first.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            assertTrue(second.hasFocus());
            second.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            // A failed save starts an animation on the page title right away; the errors and toast
            // are read after idling.
            assertNotNull(settings.findViewById(R.id.pageTitle).getAnimation()); // the shake
            TestSupport.idleFor(100);
            assertNull(name(settings, 1).getError());
            assertEquals(settings.getString(R.string.error_enter_player_name), name(settings, 2).getError());
            assertEquals(settings.getString(R.string.toast_complete_names), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(settings).getNextStartedActivity());
            // Valid names are stored even when the save fails because another name is missing.
            assertEquals("P1", prefs().getString("send_PlayerName1", null));
            assertFalse(prefs().contains("send_PlayerName2"));

            second.setText("P2");
            // DONE on the last field also saves, and with every name filled Content starts.
            second.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestSupport.idleFor(100);
            assertNull(name(settings, 2).getError());
            assertEquals(Content.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            assertEquals("P2", prefs().getString("send_PlayerName2", null));
        }
    }

    @Test
    public void backWalksFromTheNamesStepToStepOneThenHome() {
        TestSupport.playableMedia(400);
        try (ActivityController<AllSettings> controller = Robolectric.buildActivity(AllSettings.class).setup()) {
            AllSettings settings = controller.get();
            settings.findViewById(R.id.nextButton).performClick();
            // Back from the names step returns to step one instead of leaving.
            settings.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(settings.getString(R.string.title_settings), text(settings, R.id.pageTitle));
            assertTrue(settings.findViewById(R.id.playerNumbers).isShown());
            assertFalse(settings.findViewById(R.id.saveANDplayButton).isShown());
            assertFalse(name(settings, 1).isShown());
            assertFalse(settings.isFinishing());

            settings.getOnBackPressedDispatcher().onBackPressed();
            // A second back leaves by starting MainActivity and finishing.
            Intent home = shadowOf(settings).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(settings.isFinishing());
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextInputLayout name(AllSettings settings, int player) {
        // The id is resolved at run time from the number, so player must be between 1 and 10 to
        // match a field.
        return settings.findViewById(settings.getResources().getIdentifier("player_name_" + player, "id",
                settings.getPackageName()));
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Must be the same file AllSettings saves player names into, or the name assertions would
        // read a file it never wrote.
        return app.getSharedPreferences("fivesec" + app.getPackageName(), Context.MODE_PRIVATE);
    }
}
