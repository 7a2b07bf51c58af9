/*
 * Drives the Content quiz activity through whole games. game() writes into the shared preferences
 * that Content reads: the player count, the names, the number of questions and a five-second
 * timer. It also makes every media clip 400 ms long and starts the activity with a section extra.
 * turn() lets the question clip finish and then either presses stop or waits out the timer.
 * click() fails the test if the control is hidden or disabled. The tests check scoring, turn
 * order, the winners text, the saved question index per section, the timer label colours and the
 * back-press confirmation.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Test
    public void aWholeGamePlaysToTheWinnerThePointsDialogAndBackHome() {
        // Two questions with two players gives four turns, which is why questions[0] to
        // questions[3] are shown.
        try (ActivityController<Content> controller = game("hard_puzzles", 2, "A", "B")) {
            Content game = controller.get();
            String[] questions = game.getResources().getStringArray(R.array.array_hard_puzzles);
            click(game, R.id.firstplay);
            assertEquals(questions[0], text(game, R.id.questinText));
            assertFalse(game.findViewById(R.id.stopButton).isEnabled()); // until the question clip ends
            click(game, R.id.answerAlgas);
            assertEquals("السحاب", ShadowToast.getTextOfLatestToast());
            // A stops on the first turn and scores; the question text then names B as the next
            // player.
            turn(game, true);
            assertEquals(game.getString(R.string.scoretxt, "B"), text(game, R.id.questinText));
            click(game, R.id.answerButton);
            AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(questions[0], shadowOf(answer).getTitle().toString());
            assertTrue(shadowOf(answer).getMessage().toString().contains("السحاب"));
            answer.dismiss();
            // Keeps the current clip so that, after Next, the test can check it was released
            // rather than only replaced.
            MediaPlayer firstClip = game.mPlayer;
            click(game, R.id.nextQuestion);
            assertEquals(questions[1], text(game, R.id.questinText));
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstClip).getState()); // released
            // The remaining turns are B timeout, A stop and B stop. That leaves A with 2 and B
            // with 1, so A wins alone, as the points dialog later confirms.
            turn(game, false);
            click(game, R.id.nextQuestion);
            turn(game, true);
            click(game, R.id.nextQuestion);
            assertEquals(questions[3], text(game, R.id.questinText));
            turn(game, true);
            assertEquals("الفائز/ين هم:\n1- A", text(game, R.id.questinText));
            assertFalse(game.findViewById(R.id.stopButton).isShown());
            // Gives the end-of-game interstitial 1500 ms to show and close before the points
            // button is used.
            TestSupport.idleFor(1500); // the end interstitial shows and closes

            click(game, R.id.showpoints);
            Dialog points = ShadowDialog.getLatestDialog();
            assertEquals("A = 2\nB = 1", ((TextView) points.findViewById(R.id.point_Msg)).getText().toString());
            points.findViewById(R.id.rateAppNow).performClick();
            assertEquals("market://details?id=" + game.getPackageName(),
                    shadowOf(game).getNextStartedActivity().getDataString());
            points.findViewById(R.id.closePoints).performClick();
            assertFalse(points.isShowing());
            click(game, R.id.showpoints);
            // Play-again starts the home activity and finishes the game.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_playAgain).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
        }
    }

    @Test
    public void turnsPassOnAndWrapAroundAndTheEndNamesTheWinnersOrNone() {
        // S = stop (a point), T = timeout; each game ends by stop or by the timer, each with a winner or a tie
        assertEquals("B|A|B|" + nowinner(), play("SSTT", "A", "B"));
        assertEquals("B|C|الفائز/ين هم:\n1- A\n2- C", play("STS", "A", "B", "C"));
        assertEquals("B|الفائز/ين هم:\n1- A", play("ST", "A", "B"));
        assertEquals("B|" + nowinner(), play("SS", "A", "B"));
    }

    @Test
    public void theQuestionIndexIsSavedPerSectionWrapsAndTheNextVisitStartsAfterIt() {
        String[] questions = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.IslamicQuranQuestions);
        // Seeds saved indexes for two sections so the test can show that playing one section
        // leaves the other's index untouched.
        prefs().edit().putInt("questinNumberislam_quran", 4).putInt("questinNumbermonawat", 0).commit();
        try (ActivityController<Content> controller = game("islam_quran", 1, "A", "B")) {
            Content game = controller.get();
            click(game, R.id.firstplay);
            // Play starts at the question after the saved index, so a saved 4 shows index 5.
            assertEquals(questions[5], text(game, R.id.questinText));
            turn(game, false);
            click(game, R.id.nextQuestion);
            // After index 5 the next question wraps to index 0, and that index is what gets saved.
            assertEquals(questions[0], text(game, R.id.questinText));
            assertEquals(0, prefs().getInt("questinNumberislam_quran", -1));
            turn(game, true);
        }
        assertEquals(0, prefs().getInt("questinNumbermonawat", -1));
        assertEquals(questions[2], firstQuestion("islam_quran"));
        // A saved index of 5 means the next visit would step past the end, so it wraps to
        // questions[0].
        prefs().edit().putInt("questinNumberislam_quran", 5).commit();
        assertEquals(questions[0], firstQuestion("islam_quran"));
    }

    @Test
    public void theTimerLabelTurnsOrangeThenRedAndBlackAgainOnTheNextQuestion() {
        try (ActivityController<Content> controller = game("monawat", 2, "A", "B")) {
            Content game = controller.get();
            TextView label = game.findViewById(R.id.Timelabel);
            click(game, R.id.firstplay);
            // This section has no extra-answer button, unlike the section used in the whole-game
            // test.
            assertFalse(game.findViewById(R.id.answerAlgas).isShown()); // no extra answer in this section
            assertEquals(game.getString(R.string.content_thetime, 5), label.getText().toString());
            // 400 ms matches the clip length set in game(), so the question clip has ended and the
            // countdown has started.
            TestSupport.idleFor(400); // the question clip ends: the clock clip plays and the countdown runs
            assertTrue(game.clock.isPlaying());
            assertEquals(Color.BLACK, label.getCurrentTextColor());
            TestSupport.idleFor(1000);
            // One second into a five-second countdown the label already reads 3 and has turned
            // orange. Two seconds later it is red.
            assertEquals(game.getString(R.string.content_secondsLeft, 3), label.getText().toString());
            assertEquals(Color.parseColor("#f39c12"), label.getCurrentTextColor());
            TestSupport.idleFor(2000);
            assertEquals(Color.parseColor("#c0392b"), label.getCurrentTextColor());
            TestSupport.idleFor(2000);
            click(game, R.id.nextQuestion);
            assertEquals(Color.BLACK, label.getCurrentTextColor());

            // The first back press only opens a confirmation. The negative button keeps the game
            // running, and the positive button returns home and finishes.
            game.getOnBackPressedDispatcher().onBackPressed();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.idleFor(100);
            assertFalse(confirm.isShowing());
            assertFalse(game.isFinishing());
            game.getOnBackPressedDispatcher().onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idleFor(100);
            assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
        }
    }

    /** Plays a game of one turn per letter and gives the question text after each turn. */
    private static String play(String turns, String... names) {
        StringBuilder texts = new StringBuilder();
        // The question count is the number of turns divided by the number of players, so the
        // letters must be a multiple of the names. For example, STS with three names gives one
        // question.
        try (ActivityController<Content> controller = game("insan", turns.length() / names.length, names)) {
            Content game = controller.get();
            click(game, R.id.firstplay);
            for (int i = 0; i < turns.length(); i++) {
                turn(game, turns.charAt(i) == 'S');
                String text = text(game, R.id.questinText);
                // Texts that start with the fixed turn prefix are cut to their last character,
                // which is the next player's one-letter name here. The final winners text is kept
                // whole.
                texts.append(i == 0 ? "" : "|").append(text.startsWith("دور") ? text.substring(text.length() - 1) : text);
                click(game, R.id.nextQuestion);
            }
        }
        return texts.toString();
    }

    private static String firstQuestion(String section) {
        try (ActivityController<Content> controller = game(section, 1, "A", "B")) {
            click(controller.get(), R.id.firstplay);
            return text(controller.get(), R.id.questinText);
        }
    }

    private static ActivityController<Content> game(String section, int questions, String... names) {
        TestSupport.playableMedia(400);
        // The question count is per player: two questions with two players gives four turns. The
        // timer is always five seconds, which turn() relies on.
        SharedPreferences.Editor editor = prefs().edit().putInt("send_playerNumbers", names.length)
                .putInt("send_questionNumbers", questions).putInt("send_timeNumbers", 5);
        for (int i = 0; i < names.length; i++) {
            editor.putString("send_PlayerName" + (i + 1), names[i]);
        }
        editor.commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Content.class).putExtra("sendSections", section);
        return Robolectric.buildActivity(Content.class, intent).setup();
    }

    /** The question clip plays out, then the turn ends by stop or by the timer. */
    private static void turn(Content game, boolean stop) {
        // The 400 ms wait matches the clip length set in game(), so the stop button has been
        // enabled. The timeout branch waits the whole five-second timer.
        TestSupport.idleFor(400);
        if (stop) {
            click(game, R.id.stopButton);
        } else {
            TestSupport.idleFor(5000);
        }
    }

    private static void click(Content game, int id) {
        // Checking both visible and enabled makes a click on a hidden or disabled control fail the
        // test instead of doing nothing.
        assertTrue(game.findViewById(id).isShown() && game.findViewById(id).isEnabled());
        game.findViewById(id).performClick();
    }

    private static String text(Content game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String nowinner() {
        return RuntimeEnvironment.getApplication().getString(R.string.nowinner);
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences file name is "fivesec" plus the package name, the file Content reads its
        // settings and saved indexes from.
        return app.getSharedPreferences("fivesec" + app.getPackageName(), Context.MODE_PRIVATE);
    }
}
