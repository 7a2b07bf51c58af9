/*
 * Plays the picture word game, both from the single-player menu and by launching it directly with
 * isEasyLevel, CategoryPosition, stageNames and stageNamesEnglish extras. Play goes through the
 * helpers. tap clicks the first visible tile showing a letter, which fills the next answer slot,
 * and spell repeats that for each letter. Once every slot is full, the game judges the word with a
 * toast and either advances or clears. The reached stage is saved per category and level and
 * outlives the activity, so later launches in the same test resume or start over.
 */
package com.melmenex.challengefiveseconds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleImageActivityTest {
    /**
     * Two three-letter stages, so each word fills three slots and the round counter reads out of
     * 2.
     */
    private static final String[] TWO = {"هرم", "نهر"};
    private static final String[] TWO_ENGLISH = {"Pyramid", "River"};

    @Before
    public void setUp() {
        // The pager's pages load through Picasso.get(), which takes its context from this provider
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melmenex.challengefiveseconds.com.squareup.picasso");
    }

    @Test
    public void hardLevelFromTheSinglePlayerMenuStartsTheGameAndTheFirstWordAdvances() {
        TestSupport.playableMedia(60_000);
        TestSupport.internet(true);
        SinglePlayerSettings settings = Robolectric.buildActivity(SinglePlayerSettings.class).setup().get();
        // Idles so the menu's rows are bound before the first one is clicked.
        TestSupport.idleFor(1000);
        ((RecyclerView) settings.findViewById(R.id.rv_category_games)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radioButtonHard).performClick();
        dialog.findViewById(R.id.btn_start).performClick();
        // The 100 ms runs the interstitial's posted callbacks, after which the game is started.
        TestSupport.idleFor(100);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SingleImageActivity.class.getName(), next.getComponent().getClassName());

        SingleImageActivity game = Robolectric.buildActivity(SingleImageActivity.class, next).setup().get();
        // With the dialog's category left as it is, the game opens on this title with four stages.
        assertEquals("الجغرافيا والسياحة", text(game, ViewIds.categoryTitle));
        assertEquals("1/4", text(game, ViewIds.question_counter));
        assertEquals(3, container(game, ViewIds.wordContainer).getChildCount());
        // Hard mode gives the three letters of the answer plus four decoy tiles.
        assertEquals(3 + 4, container(game, ViewIds.lettersContainer).getChildCount());
        spell(game, "هرم");
        assertEquals("2/4", text(game, ViewIds.question_counter));
        // A right word shows the correct toast and moves the counter on.
        assertEquals(getString(R.string.correct_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "ar")
    public void picturesAreFourUrlsOfTheEnglishNameWithLatinDigits() {
        SingleImageActivity game = start(true, 0, new String[]{"منطاد"}, new String[]{"Hot Air Balloon"});
        ViewPager pager = game.findViewById(ViewIds.viewPagerSingleImage);
        // The list is read by reflection through the adapter field named imageUrls, so renaming
        // that field breaks this test.
        List<String> urls = ReflectionHelpers.getField(pager.getAdapter(), "imageUrls");
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            // The English name is lower-cased with its spaces turned to underscores, so "Hot Air
            // Balloon" gives hot_air_balloon, with pictures 1 to 4.
            expected.add("https://app-site.example/images/hot_air_balloon/" + i + ".jpg");
        }
        assertEquals(expected, urls);
    }

    @Test
    public void easyTilesAreTheAnswerLettersWithoutSpacesAndHardAddsFourAlphabetLetters() {
        SingleImageActivity easy = start(true, 0, new String[]{"كرة قدم"}, new String[]{"Football"});
        // "كرة قدم" is seven characters including its space, which gives six slots.
        assertEquals(6, container(easy, ViewIds.wordContainer).getChildCount());
        // Sorting both sides ignores tile order; equal arrays mean easy mode adds no tiles beyond
        // the answer's letters.
        assertArrayEquals("كرةقدم".chars().sorted().toArray(), tileLetters(easy).stream().mapToInt(Integer::intValue).sorted().toArray());

        SingleImageActivity hard = start(false, 0, new String[]{"صحراء"}, new String[]{"Desert"});
        assertEquals(5, container(hard, ViewIds.wordContainer).getChildCount());
        List<Integer> tiles = tileLetters(hard);
        // Five answer letters plus four decoys.
        assertEquals(9, tiles.size());
        for (int letter : "صحراء".toCharArray()) {
            // Removing one tile per answer letter also checks that a letter appearing twice gets
            // two tiles.
            assertTrue(tiles.remove(Integer.valueOf(letter)));
        }
        for (int decoy : tiles) {
            // Each of the four leftover tiles must come from this alphabet string.
            assertTrue("ابتثجحخدذرزسشصضطظعغفقكلمنهوي".indexOf(decoy) >= 0);
        }
    }

    @Test
    public void slotsReturnLettersAWrongWordEmptiesThemAndTheRightOneSavesTheNextStage() {
        SingleImageActivity game = start(true, 0, TWO, TWO_ENGLISH);
        LinearLayout slots = container(game, ViewIds.wordContainer);
        // The first tap fills the first slot.
        tap(game, "ه");
        assertEquals("ه", ((TextView) slots.getChildAt(0)).getText().toString());
        // Tapping a filled slot empties it and shows its tile again, which leaves three tiles
        // visible.
        slots.getChildAt(0).performClick();
        assertEquals("", ((TextView) slots.getChildAt(0)).getText().toString());
        assertEquals(3, visibleTiles(game));

        // All three letters in the wrong order; the word is judged once the slots are full.
        spell(game, "مره");
        assertEquals(getString(R.string.try_again_message), ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(game, ViewIds.question_counter));
        // A wrong word returns every tile and keeps the stage.
        assertEquals(3, visibleTiles(game));
        for (int i = 0; i < slots.getChildCount(); i++) {
            assertEquals("", ((TextView) slots.getChildAt(i)).getText().toString());
        }

        spell(game, "هرم");
        assertEquals(getString(R.string.correct_message), ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", text(game, ViewIds.question_counter));
        // The next word also has three letters in easy mode, so three fresh tiles show.
        assertEquals(3, visibleTiles(game));
    }

    @Test
    public void stageResumesPerCategoryAndLevelAndTheLastStageCongratulatesAndCloses() {
        // Completes stage 1 of category 0 on easy, which saves stage 2.
        spell(start(true, 0, TWO, TWO_ENGLISH), "هرم");

        // Hard on the same category and easy on category 1 both start at 1, so the save is keyed
        // by category and level together.
        assertEquals("1/2", text(start(false, 0, TWO, TWO_ENGLISH), ViewIds.question_counter));
        assertEquals("1/2", text(start(true, 1, TWO, TWO_ENGLISH), ViewIds.question_counter));
        SingleImageActivity resumed = start(true, 0, TWO, TWO_ENGLISH);
        assertEquals("2/2", text(resumed, ViewIds.question_counter));

        spell(resumed, "نهر");
        // Solving the last stage shows the congratulations toast and finishes the activity.
        assertEquals(getString(R.string.congrats_message), ShadowToast.getTextOfLatestToast());
        assertTrue(resumed.isFinishing());
        // A finished category starts over
        assertEquals("1/2", text(start(true, 0, TWO, TWO_ENGLISH), ViewIds.question_counter));
    }

    private static SingleImageActivity start(boolean easy, int category, String[] names, String[] english) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleImageActivity.class)
                .putExtra("isEasyLevel", easy).putExtra("CategoryPosition", category)
                .putExtra("stageNames", names).putExtra("stageNamesEnglish", english);
        return Robolectric.buildActivity(SingleImageActivity.class, intent).setup().get();
    }

    /** Taps, for each letter of the word, the first visible tile that shows it. */
    private static void spell(SingleImageActivity game, String word) {
        for (char letter : word.toCharArray()) {
            tap(game, String.valueOf(letter));
        }
    }

    /**
     * Fails the test with an AssertionError when no visible tile shows the letter, for instance
     * when that tile is already used.
     */
    private static void tap(SingleImageActivity game, String letter) {
        LinearLayout tiles = container(game, ViewIds.lettersContainer);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (tile.getVisibility() == View.VISIBLE && ((TextView) tile).getText().toString().equals(letter)) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + letter);
    }

    private static List<Integer> tileLetters(SingleImageActivity game) {
        LinearLayout tiles = container(game, ViewIds.lettersContainer);
        List<Integer> letters = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Reads the first character of each tile, hidden tiles included, as an int so the
            // lists can be sorted and searched by value.
            letters.add((int) ((TextView) tiles.getChildAt(i)).getText().charAt(0));
        }
        return letters;
    }

    private static int visibleTiles(SingleImageActivity game) {
        LinearLayout tiles = container(game, ViewIds.lettersContainer);
        int visible = 0;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Used tiles stay in the layout but are hidden, so visibility rather than child count
            // tells how many are left.
            visible += tiles.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    private static LinearLayout container(SingleImageActivity game, int id) {
        return game.findViewById(id);
    }

    private static String text(SingleImageActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
