/*
 * Drives the quiz screen through whole rounds. It launches the screen with CATEGORY and TIME_LIMIT
 * extras and then advances the main looper's clock, because the intro, answer feedback, question
 * timer and the ad before leaving all run as delayed work. The idle steps follow the delays the
 * assertions expect: 3000 ms of intro before each question's answers are enabled, the full time
 * limit for a timeout, and 1200 ms of feedback before the next question or the result. Progress is
 * read back from the QuizPrefs file under per-category keys (questionIndexN, scoreN), which
 * survive relaunches inside one test, so a later launch can resume.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SingleGeneralActivityTest {
    @Test
    public void quizScoresRightWrongAndTimeoutThenShowsTheResultAndGoesHome() {
        // A minute covers the roughly 31 s this test idles (3000 + 1200 + 3000 + 1200 + 13000 +
        // 1200 + 3000 + 4200 + 1200 + 100 ms), so the looping music never reaches a loop here.
        TestSupport.playableMedia(60_000);
        // questions_egy_puzzles: right answers 2, 1, 3, 0, 1
        try (ActivityController<SingleGeneralActivity> controller = launch(1, 10)) {
            SingleGeneralActivity quiz = controller.get();
            assertTrue(text(quiz, R.id.countdownText).startsWith("استعد"));
            assertEquals("1/5", text(quiz, R.id.question_counter_round));
            assertEquals("إيه الحاجة اللي ليها سنان وما بتعضش؟", text(quiz, R.id.question_text));
            assertAnswersEnabled(quiz, false); // intro
            TestSupport.idleFor(3000);
            assertAnswersEnabled(quiz, true); // question timer runs
            // The timer reads one second under the limit as soon as the intro ends: a limit of 10
            // gives 00:09 here, and 20 gives 00:19 in the next test.
            assertEquals("00:09", text(quiz, R.id.countdownText));

            // Answer indices in the list above are 0-based and the buttons are 1-based, so right
            // answer 2 of the first question is answer_button_3.
            quiz.findViewById(R.id.answer_button_3).performClick(); // right
            assertEquals(Color.GREEN, color(quiz, R.id.answer_button_3));
            assertAnswersEnabled(quiz, false);
            // The score is saved at the click itself, before the 1200 ms feedback ends.
            assertEquals(1, prefs().getInt("score1", 0));
            TestSupport.idleFor(1200);
            assertEquals("2/5", text(quiz, R.id.question_counter_round));
            // questionIndex1 counts finished questions, so it is 1 while the counter shows 2/5.
            assertEquals(1, prefs().getInt("questionIndex1", 0));

            // Every question replays the 3000 ms intro before its answers are enabled.
            TestSupport.idleFor(3000);
            quiz.findViewById(R.id.answer_button_1).performClick(); // wrong: the right one is shown too
            assertEquals(Color.RED, color(quiz, R.id.answer_button_1));
            assertEquals(Color.GREEN, color(quiz, R.id.answer_button_2));
            TestSupport.idleFor(1200);
            assertEquals("3/5", text(quiz, R.id.question_counter_round));

            // With no click, the intro plus the full 10 s limit ends the question, and the buttons
            // lock just as they do after an answer.
            TestSupport.idleFor(3000 + 10000); // timeout
            assertAnswersEnabled(quiz, false);
            TestSupport.idleFor(1200);
            assertEquals("4/5", text(quiz, R.id.question_counter_round));
            // A timeout still moves the index on (three questions done) but adds nothing to the
            // score, which stays at the first answer's 1.
            assertEquals(3, prefs().getInt("questionIndex1", 0));
            assertEquals(1, prefs().getInt("score1", 0));

            TestSupport.idleFor(3000);
            quiz.findViewById(R.id.answer_button_1).performClick(); // right
            // The feedback delay and the next intro are idled in one step.
            TestSupport.idleFor(1200 + 3000);
            quiz.findViewById(R.id.answer_button_2).performClick(); // right
            TestSupport.idleFor(1200);
            // Three right (questions 1, 4 and 5) and two wrong, with the timeout counted as wrong.
            assertEquals("الإجابات الصحيحة: 3\n الإجابات الخاطئة: 2", text(quiz, R.id.result_text_view));
            // Showing the result removes the saved index and score, so a relaunch of this category
            // would start at 1/5.
            assertTrue(prefs().getAll().isEmpty()); // progress cleared

            quiz.findViewById(R.id.back_to_main_button).performClick();
            assertNull(shadowOf(quiz).getNextStartedActivity()); // the interstitial comes first
            // Idling runs the interstitial's posted shown and dismissed callbacks; only after them
            // is the home screen started and the quiz finished.
            TestSupport.idleFor(100);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
            assertTrue(quiz.isFinishing());
        }
    }

    @Test
    public void savedProgressIsResumedClearedByTheResultAndAPausedIntroStillTimesOut() {
        TestSupport.playableMedia(60_000);
        // questions_islamic_info: right answers 2, 0, 3, 1, 1
        prefs().edit().putInt("questionIndex3", 3).putInt("score3", 2).commit();
        try (ActivityController<SingleGeneralActivity> controller = launch(3, 20)) {
            // The saved index 3 reopens the quiz at the fourth question.
            assertEquals("4/5", text(controller.get(), R.id.question_counter_round));
            TestSupport.idleFor(3000);
            assertEquals("00:19", text(controller.get(), R.id.countdownText));
            // Right answer 1 of the fourth question is the second button, so the score becomes 3.
            controller.get().findViewById(R.id.answer_button_2).performClick(); // right
            TestSupport.idleFor(1200);
        }
        // The relaunch reads the index saved after the previous block's answer and opens at the
        // last question.
        try (ActivityController<SingleGeneralActivity> controller = launch(3, 20)) {
            SingleGeneralActivity quiz = controller.get();
            assertEquals("5/5", text(quiz, R.id.question_counter_round));
            TestSupport.idleFor(3000);
            // The last right answer is also 1, so button 1 is wrong. The result counts 3 right
            // (the saved 2 plus question 4) and 5 - 3 = 2 wrong.
            quiz.findViewById(R.id.answer_button_1).performClick(); // wrong
            TestSupport.idleFor(1200);
            assertEquals("الإجابات الصحيحة: 3\n الإجابات الخاطئة: 2", text(quiz, R.id.result_text_view));
            // The text is captured at the result, so a timer restarted by the resume below would
            // show up as changed text once the limit and the feedback have passed.
            String timer = text(quiz, R.id.countdownText);
            controller.pause().resume(); // the answered question's timer stays cancelled
            TestSupport.idleFor(20000 + 1200);
            assertEquals(timer, text(quiz, R.id.countdownText));
        }
        // Read after the block, the file is empty because the result cleared category 3's
        // progress.
        assertTrue(prefs().getAll().isEmpty());
        try (ActivityController<SingleGeneralActivity> controller = launch(3, 20)) {
            assertEquals("1/5", text(controller.get(), R.id.question_counter_round));
            controller.pause(); // the intro ends while paused: the question timer runs from the return on
            TestSupport.idleFor(3000);
            controller.resume();
            TestSupport.idleFor(20000); // timeout
            TestSupport.idleFor(1200);
            // A timed-out first question moves on to 2/5 just as an answered one does.
            assertEquals("2/5", text(controller.get(), R.id.question_counter_round));
        }
    }

    @Test
    public void backgroundChooserMusicButtonAndBackConfirmation() {
        TestSupport.playableMedia(60_000);
        try (ActivityController<SingleGeneralActivity> controller = launch(2, 10)) {
            SingleGeneralActivity quiz = controller.get();
            // The background icon opens a chooser dialog holding a pager of backgrounds and a row
            // of dot indicators.
            quiz.findViewById(R.id.ic_round_background).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewPager pager = dialog.findViewById(R.id.viewPager);
            LinearLayout dots = dialog.findViewById(R.id.indicatorLayout);
            assertEquals(12, pager.getAdapter().getCount());
            // The dot of the current page uses selected_dot, and the pager starts on page 0.
            assertEquals(R.drawable.selected_dot, resId(((ImageView) dots.getChildAt(0)).getDrawable()));
            // Turning the page moves the selected dot with it.
            pager.setCurrentItem(3);
            assertEquals(R.drawable.selected_dot, resId(((ImageView) dots.getChildAt(3)).getDrawable()));
            // Selecting closes the dialog, sets the chosen background on the root layout and turns
            // the counter text white.
            dialog.findViewById(R.id.buttonSelectBackground).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(R.drawable.background1, resId(quiz.findViewById(R.id.ly_activity_round).getBackground()));
            assertEquals(Color.WHITE, ((TextView) quiz.findViewById(R.id.question_counter_round)).getCurrentTextColor());

            ImageView sound = quiz.findViewById(R.id.sound_image_round);
            // The field is read by reflection by its name, so renaming backgroundMusic in the
            // activity breaks this test.
            MediaPlayer music = ReflectionHelpers.getField(quiz, "backgroundMusic");
            // The music plays from launch because playableMedia lets the clip prepare.
            assertTrue(music.isPlaying());
            // Each tap toggles playback and swaps the icon between mute and soundon.
            sound.performClick();
            assertFalse(music.isPlaying());
            assertEquals(R.drawable.mute, resId(sound.getDrawable()));
            sound.performClick();
            assertTrue(music.isPlaying());
            assertEquals(R.drawable.soundon, resId(sound.getDrawable()));

            quiz.getOnBackPressedDispatcher().onBackPressed();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            // The negative button only closes the dialog, and the quiz keeps running.
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.idleFor(100);
            assertFalse(confirm.isShowing());
            assertFalse(quiz.isFinishing());
            quiz.getOnBackPressedDispatcher().onBackPressed();
            // The positive button leaves for the home screen once the idle below has run.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idleFor(100);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
            assertTrue(quiz.isFinishing());
        }
    }


    /**
     * Each call builds a new activity; any progress it starts from comes from QuizPrefs, as the
     * resume checks show.
     */
    private static ActivityController<SingleGeneralActivity> launch(int category, int seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleGeneralActivity.class)
                .putExtra("CATEGORY", category).putExtra("TIME_LIMIT", seconds);
        return Robolectric.buildActivity(SingleGeneralActivity.class, intent).setup();
    }

    /**
     * This is the file the quiz saves its progress to, as the assertions on it show. Robolectric
     * gives each test a fresh application, so the file starts empty in every test.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE);
    }

    private static void assertAnswersEnabled(SingleGeneralActivity quiz, boolean enabled) {
        assertEquals(enabled, quiz.findViewById(R.id.answer_button_1).isEnabled()); // the four go together
    }

    private static String text(SingleGeneralActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * The cast throws ClassCastException unless the background is a plain ColorDrawable, so call
     * this only after an answer has coloured the button.
     */
    private static int color(SingleGeneralActivity quiz, int id) {
        return ((ColorDrawable) quiz.findViewById(id).getBackground()).getColor();
    }

    /**
     * Compares drawables by the resource id that Robolectric recorded when it loaded them.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
