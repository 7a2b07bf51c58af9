/*
 * Tests the SaveMe word-guessing game. It covers reaching the game from the single-player list,
 * hits and misses on letter buttons, the picture stage per miss, the word index saved in
 * "QuizPrefs", the move to the next word two seconds after a word ends, and starting over after
 * the last word. The helpers read the word slots as one string, find a letter button by its text,
 * and report which drawable resource the picture was created from.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveMeActivityTest {
    // 8 lists of 4 words; word 22 is بغداد (arab capitals), word 31 مدريد, word 32 طوكيو
    private static final int[] STAGES = {R.drawable.saveme, R.drawable.saveme1, R.drawable.saveme2,
            R.drawable.saveme3, R.drawable.saveme4, R.drawable.saveme5, R.drawable.saveme6};

    @Test
    public void saveMeRowStartsTheGameAtTheFirstWord() {
        TestSupport.playableMedia(60_000);
        Intent started;
        try (ActivityController<SinglePlayerSettings> controller =
                     Robolectric.buildActivity(SinglePlayerSettings.class).setup()) {
            TestSupport.idleFor(1000);
            RecyclerView rows = controller.get().findViewById(R.id.rv_category_games);
            // The SaveMe row sits at adapter position 1. Its view holder exists only because the
            // 1000 ms idle let the list lay out.
            View saveMeRow = rows.findViewHolderForAdapterPosition(1).itemView;
            assertEquals(controller.get().getString(R.string.stSaveMeTxt),
                    ((TextView) saveMeRow.findViewById(R.id.tv_quiz_title)).getText().toString());
            saveMeRow.performClick();
            TestSupport.idleFor(1000); // the interstitial shows and is dismissed
            started = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertEquals(SaveMeActivity.class.getName(), started.getComponent().getClassName());
        try (ActivityController<SaveMeActivity> controller =
                     Robolectric.buildActivity(SaveMeActivity.class, started).setup()) {
            SaveMeActivity game = controller.get();
            assertEquals("أسماء أولاد", text(game, R.id.categoryTitleSaveMe));
            // The counter shows the 1-based position out of 32 words.
            assertEquals("1/32", text(game, R.id.question_counter_saveMe));
            assertEquals("____", slots(game));
            assertEquals(28, ((ViewGroup) game.findViewById(R.id.lettersContainerSaveMe)).getChildCount());
            assertEquals(R.drawable.saveme, picture(game));
        }
    }

    @Test
    public void hitFillsEveryPlaceMissesAdvanceThePictureAndTheSixthMissLoses() {
        // The saved index is 0-based, so 21 resumes at word 22, shown as 22/32.
        prefs().edit().putInt("saveMeWordIndex", 21).commit();
        try (ActivityController<SaveMeActivity> controller = Robolectric.buildActivity(SaveMeActivity.class).setup()) {
            SaveMeActivity game = controller.get();
            // resumed at the saved word, titled by its list
            assertEquals("عواصم عربية", text(game, R.id.categoryTitleSaveMe));
            assertEquals("22/32", text(game, R.id.question_counter_saveMe));

            letter(game, "د").performClick();
            // One hit fills every place the letter occurs, here two of them, and leaves the
            // picture at the start stage.
            assertEquals("__د_د", slots(game));
            assertEquals(R.drawable.saveme, picture(game));
            assertFalse(letter(game, "د").isEnabled());

            // Each of these five misses moves the picture one stage. The sixth miss, with another
            // letter, ends the word.
            String[] misses = {"ك", "م", "ن", "ه", "و"};
            for (int i = 0; i < misses.length; i++) {
                letter(game, misses[i]).performClick();
                assertEquals(STAGES[i + 1], picture(game));
                assertFalse(letter(game, misses[i]).isEnabled());
            }
            assertEquals("__د_د", slots(game));

            letter(game, "ي").performClick();
            assertEquals(R.drawable.saveme6, picture(game));
            // On a loss the whole word is revealed and its letters are disabled. The saved index
            // becomes 22, so the next visit goes on to word 23.
            assertEquals("بغداد", slots(game));
            assertFalse(letter(game, "ب").isEnabled());
            assertEquals(22, prefs().getInt("saveMeWordIndex", 0));

            // Two seconds after the word ends, the game moves to the next word with empty slots
            // and the first picture.
            TestSupport.idleFor(2000);
            assertEquals("23/32", text(game, R.id.question_counter_saveMe));
            assertEquals("______", slots(game));
            assertEquals(R.drawable.saveme, picture(game));
        }
    }

    @Test
    public void winSavesAndAdvancesAndTheLastWordCongratulatesAndStartsOver() {
        // Index 30 resumes at word 31.
        prefs().edit().putInt("saveMeWordIndex", 30).commit();
        try (ActivityController<SaveMeActivity> controller = Robolectric.buildActivity(SaveMeActivity.class).setup()) {
            SaveMeActivity game = controller.get();
            for (String l : new String[]{"م", "ب", "د", "ر", "ي"}) {
                letter(game, l).performClick();
            }
            assertEquals("مدريد", slots(game));
            // One of the five letters was a miss, so the word is won while the picture stands at
            // the first miss stage.
            assertEquals(R.drawable.saveme1, picture(game));
            assertEquals(game.getString(R.string.correct_message), ShadowToast.getTextOfLatestToast());
            // A win also saves the index of the following word.
            assertEquals(31, prefs().getInt("saveMeWordIndex", 0));

            TestSupport.idleFor(2000);
            assertEquals("عواصم العالم", text(game, R.id.categoryTitleSaveMe));
            assertEquals("32/32", text(game, R.id.question_counter_saveMe));
            assertEquals("_____", slots(game));

            for (String l : new String[]{"ط", "و", "ك", "ي"}) {
                letter(game, l).performClick();
            }
            TestSupport.idleFor(2000);
            // After the last word the title shows the congratulations text, the letter buttons are
            // removed, and the saved index is reset to 0.
            assertEquals(game.getString(R.string.congrats_message), text(game, R.id.categoryTitleSaveMe));
            assertEquals(0, ((ViewGroup) game.findViewById(R.id.lettersContainerSaveMe)).getChildCount());
            assertEquals(0, prefs().getInt("saveMeWordIndex", -1));
        }
        // the next visit starts over at the first word
        try (ActivityController<SaveMeActivity> controller = Robolectric.buildActivity(SaveMeActivity.class).setup()) {
            assertEquals("1/32", text(controller.get(), R.id.question_counter_saveMe));
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("QuizPrefs", Context.MODE_PRIVATE);
    }

    private static String text(SaveMeActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String slots(SaveMeActivity game) {
        ViewGroup word = game.findViewById(R.id.wordContainerSaveMe);
        StringBuilder shown = new StringBuilder();
        // Unfilled places show an underscore, so the string has one character per letter of the
        // word.
        for (int i = 0; i < word.getChildCount(); i++) {
            shown.append(((TextView) word.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    private static TextView letter(SaveMeActivity game, String letter) {
        ViewGroup letters = game.findViewById(R.id.lettersContainerSaveMe);
        for (int i = 0; i < letters.getChildCount(); i++) {
            TextView button = (TextView) letters.getChildAt(i);
            if (button.getText().toString().equals(letter)) {
                return button;
            }
        }
        // A letter that was never laid out fails the test by name instead of returning null.
        throw new AssertionError("no letter " + letter);
    }

    private static int picture(SaveMeActivity game) {
        // Robolectric's drawable shadow reports the resource id the image was created from, so
        // stages are compared by resource.
        return shadowOf(((ImageView) game.findViewById(R.id.saveMeImage)).getDrawable()).getCreatedFromResId();
    }
}
