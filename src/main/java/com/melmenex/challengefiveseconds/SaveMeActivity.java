/*
 * Runs a letter-guessing game over every word of eight string arrays, joined into one list with a
 * parallel list of category titles. onCreate builds both lists, reads the saved index and calls
 * showWord, which draws slots and letter buttons for that word. Each button press goes to
 * onLetterClicked, which calls endWord once the word is solved or lost. endWord saves the next
 * index and posts showWord again after a pause. misses, lettersLeft and word are shared by these
 * methods, and are only valid after showWord has set them for the current word.
 */
package com.melmenex.challengefiveseconds;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The "save me" hangman game. The words of the eight lists are played in order as one sequence;
 * the index of the current word is saved, so leaving and coming back resumes at that word; after the
 * last word it goes back to the first, so the next visit starts over. Six wrong letters lose the word:
 * it is shown and the next one follows.
 */
public class SaveMeActivity extends BaseActivity {
    /**
     * SingleImageActivity uses the same file name, so both games keep their progress keys in one
     * preferences file.
     */
    private static final String PREFS_NAME = "QuizPrefs";
    private static final String KEY_WORD_INDEX = "saveMeWordIndex";
    /**
     * Package-private because SingleImageActivity draws its decoy tiles from these characters too;
     * showWord turns each character into one button, in this order.
     */
    static final String ALPHABET = "ابتثجحخدذرزسشصضطظعغفقكلمنهوي";
    private static final String EMPTY_SLOT = "_";
    /**
     * Milliseconds endWord waits before calling showWord; during it every letter button is
     * disabled.
     */
    private static final long NEXT_WORD_DELAY = 1500;

    // The picture of each number of misses, from none to the sixth (the word is lost)
    private final int[] stageImages = {DrawableRes.saveme, DrawableRes.saveme1, DrawableRes.saveme2,
            DrawableRes.saveme3, DrawableRes.saveme4, DrawableRes.saveme5, DrawableRes.saveme6};
    // In the order of the titles of ArrayRes.categories_array
    private final int[] wordLists = {ArrayRes.boy_names, ArrayRes.girl_names, ArrayRes.plant_names,
            ArrayRes.birds_and_animals, ArrayRes.arab_countries, ArrayRes.arab_capitals,
            ArrayRes.international_countries, ArrayRes.international_capitals};

    /**
     * Filled together in onCreate, so one index gives a word and the title of its list; e.g. if
     * boy_names held 30 words, indexes 0 to 29 would carry its title and index 30 would be the
     * first girl name.
     */
    private final List<String> words = new ArrayList<>();
    private final List<String> wordTitles = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SharedPreferences sharedPreferences;
    private int wordIndex;
    private int misses;
    private int lettersLeft;
    private String word;

    private TextView categoryTitle, questionCounter;
    private ImageView saveMeImage;
    private LinearLayout wordContainer;
    private GridLayout lettersContainer;
    private Typeface tf;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_save_me;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tf = ((MyApplication) getApplication()).getFlatTypeface();
        categoryTitle = findViewById(ViewIds.categoryTitleSaveMe);
        questionCounter = findViewById(ViewIds.question_counter_saveMe);
        saveMeImage = findViewById(ViewIds.saveMeImage);
        wordContainer = findViewById(ViewIds.wordContainerSaveMe);
        lettersContainer = findViewById(ViewIds.lettersContainerSaveMe);
        categoryTitle.setTypeface(tf);
        questionCounter.setTypeface(tf);

        String[] titles = getResources().getStringArray(ArrayRes.categories_array);
        // Relies on wordLists and categories_array lining up by position: list i gets titles[i].
        for (int i = 0; i < wordLists.length; i++) {
            for (String listWord : getResources().getStringArray(wordLists[i])) {
                words.add(listWord);
                wordTitles.add(titles[i]);
            }
        }

        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        wordIndex = sharedPreferences.getInt(KEY_WORD_INDEX, 0);
        showWord();
    }

    /**
     * Shows the word at wordIndex as empty slots with the whole alphabet as fresh letter buttons,
     * or the congratulation once every word has been played.
     */
    private void showWord() {
        wordContainer.removeAllViews();
        lettersContainer.removeAllViews();
        // Reached right after the last word, because endWord raises wordIndex to words.size()
        // while saving 0, or when a saved index is at or past the end of the list.
        if (wordIndex >= words.size()) {
            categoryTitle.setText(StringRes.congrats_message);
            return;
        }
        word = words.get(wordIndex);
        misses = 0;
        lettersLeft = word.length();
        saveMeImage.setImageResource(stageImages[0]);
        categoryTitle.setText(wordTitles.get(wordIndex));
        questionCounter.setText((wordIndex + 1) + "/" + words.size());

        // Slot i stands for character i of word; onLetterClicked relies on this when it uses
        // getChildAt(i).
        for (int i = 0; i < word.length(); i++) {
            TextView slot = new TextView(this);
            slot.setText(EMPTY_SLOT);
            slot.setTypeface(tf);
            slot.setTextSize(28);
            slot.setPadding(8, 0, 8, 0);
            wordContainer.addView(slot);
        }
        for (int i = 0; i < ALPHABET.length(); i++) {
            char letter = ALPHABET.charAt(i);
            Button button = new Button(this);
            button.setText(String.valueOf(letter));
            button.setTypeface(tf);
            // Both minimums are cleared so a Button's default minimum width cannot stop the
            // zero-width weighted cells from shrinking to their share.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setOnClickListener(v -> onLetterClicked(button, letter));
            // Seven equal columns share the width
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // Width 0 with column weight 1 lets the grid split the row evenly instead of sizing
            // each button by its text.
            params.width = 0;
            lettersContainer.addView(button, params);
        }
    }

    /**
     * A letter of the word fills every slot it stands in; any other letter advances the picture.
     * The button is disabled either way, so each letter counts once per word.
     */
    private void onLetterClicked(Button button, char letter) {
        button.setEnabled(false);
        boolean found = false;
        // Scans the whole word rather than stopping at the first match; e.g. if the tapped letter
        // is the second and fourth character, both slots fill and lettersLeft drops by 2.
        for (int i = 0; i < word.length(); i++) {
            if (word.charAt(i) == letter) {
                ((TextView) wordContainer.getChildAt(i)).setText(String.valueOf(letter));
                lettersLeft--;
                found = true;
            }
        }
        if (found) {
            if (lettersLeft == 0) {
                Toast.makeText(this, StringRes.correct_message, Toast.LENGTH_SHORT).show();
                endWord();
            }
        } else {
            misses++;
            // misses is at least 1 here and cannot pass 6, because reaching 6 calls endWord, which
            // disables every button.
            saveMeImage.setImageResource(stageImages[misses]);
            // With seven pictures this means misses == 6: the sixth wrong letter, which shows
            // stageImages[6].
            if (misses == stageImages.length - 1) {
                // Lost: show the whole word before the next one
                for (int i = 0; i < word.length(); i++) {
                    ((TextView) wordContainer.getChildAt(i)).setText(String.valueOf(word.charAt(i)));
                }
                endWord();
            }
        }
    }

    /**
     * Locks the letters, saves the index of the next word (the first after the last one) and shows that
     * word, or the congratulation after the last one, after a short pause.
     */
    private void endWord() {
        // Disabling all buttons stops taps during the pause, while word still holds the finished
        // word.
        for (int i = 0; i < lettersContainer.getChildCount(); i++) {
            lettersContainer.getChildAt(i).setEnabled(false);
        }
        wordIndex++;
        // The saved value wraps to 0 while the in-memory wordIndex stays at words.size(); e.g.
        // with 200 words, finishing index 199 saves 0 but sets wordIndex to 200, so the posted
        // showWord shows the congratulation.
        sharedPreferences.edit().putInt(KEY_WORD_INDEX, wordIndex == words.size() ? 0 : wordIndex).apply();
        handler.postDelayed(this::showWord, NEXT_WORD_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending showWord so it does not run against the views of a destroyed activity;
        // the next index was already saved in endWord.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
