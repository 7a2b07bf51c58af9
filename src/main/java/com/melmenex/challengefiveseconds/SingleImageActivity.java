/*
 * Runs one category of a picture-spelling game at one level, with stages taken from two parallel
 * string arrays in the intent: stageNames holds the answers and stageNamesEnglish the names that
 * select the pictures. onCreate reads the extras and the saved stage. showStage then loads the
 * pictures into the ViewPager and builds empty answer slots and shuffled letter tiles. Tapping a
 * tile moves its letter into the first empty slot, and tapping a filled slot sends it back.
 * Filling the last slot runs checkAnswer, which either empties every slot or saves and shows the
 * next stage.
 */
package com.melmenex.challengefiveseconds;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The picture word game: each stage shows the pictures of one word, and the player spells its
 * Arabic name by tapping letter tiles into the answer slots.
 */
public class SingleImageActivity extends BaseActivity {
    // Define a constant for the SharedPreferences file name
    private static final String PREFS_NAME = "QuizPrefs";
    // The stage key is followed by the category position and the level
    private static final String KEY_IMAGE_STAGE = "imageStage";
    /**
     * Each stage loads this many pictures, numbered from 1 in imageUrls.
     */
    private static final int IMAGES_PER_STAGE = 4;
    // On the hard level this many letters of the alphabet (the one of the save me game) are added to the tiles
    private static final int DECOY_LETTERS = 4;

    /**
     * Read at currentStage together with stageNamesEnglish, so both arrays need one entry per
     * stage, in the same order.
     */
    private String[] stageNames;
    private String[] stageNamesEnglish;
    private boolean isEasyLevel;
    private int currentStage;
    private String answer;
    private String stageKey;
    private SharedPreferences sharedPreferences;
    private ViewPager viewPager;
    private TextView questionCounter;
    private LinearLayout wordContainer;
    private LinearLayout lettersContainer;
    private Typeface typeface;
    private final Random random = new Random();

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_single_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isEasyLevel = intent.getBooleanExtra("isEasyLevel", true);
        int categoryPosition = intent.getIntExtra("CategoryPosition", 0);
        stageNames = intent.getStringArrayExtra("stageNames");
        stageNamesEnglish = intent.getStringArrayExtra("stageNamesEnglish");
        typeface = ((MyApplication) getApplication()).getJazeraBoldTypeface();

        TextView categoryTitle = findViewById(ViewIds.categoryTitle);
        categoryTitle.setTypeface(typeface);
        categoryTitle.setText(getResources().getStringArray(R.array.cat_options)[categoryPosition]);
        questionCounter = findViewById(ViewIds.question_counter);
        questionCounter.setTypeface(typeface);
        viewPager = findViewById(ViewIds.viewPagerSingleImage);
        wordContainer = findViewById(ViewIds.wordContainer);
        lettersContainer = findViewById(ViewIds.lettersContainer);

        // Progress is kept per category and level, so each pair resumes at its own stage
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // e.g. category 2 on the hard level reads and writes the key imageStage2hard.
        stageKey = KEY_IMAGE_STAGE + categoryPosition + (isEasyLevel ? "easy" : "hard");
        currentStage = sharedPreferences.getInt(stageKey, 0);
        showStage();
    }

    private void showStage() {
        questionCounter.setText((currentStage + 1) + "/" + stageNames.length);
        viewPager.setAdapter(new ImageSliderAdapter(this, imageUrls(stageNamesEnglish[currentStage])));

        // Spaces are dropped so the slots hold only letters; e.g. an answer of two words with 3
        // and 4 letters gives 7 slots.
        answer = stageNames[currentStage].replace(" ", "");
        List<Character> letters = new ArrayList<>();
        for (char letter : answer.toCharArray()) {
            letters.add(letter);
        }
        if (!isEasyLevel) {
            for (int i = 0; i < DECOY_LETTERS; i++) {
                // Decoys are drawn with replacement, so they can repeat each other or letters of
                // the answer; the hard level shows answer.length() + 4 tiles.
                letters.add(SaveMeActivity.ALPHABET.charAt(random.nextInt(SaveMeActivity.ALPHABET.length())));
            }
        }
        // Shuffling after the decoys are added mixes them in with the answer letters.
        Collections.shuffle(letters, random);

        wordContainer.removeAllViews();
        for (int i = 0; i < answer.length(); i++) {
            // New slots have no tag, which firstEmptySlot treats as empty.
            TextView slot = newTile("", R.color.white);
            slot.setOnClickListener(v -> returnLetter((TextView) v));
            wordContainer.addView(slot);
        }
        lettersContainer.removeAllViews();
        for (char letter : letters) {
            TextView tile = newTile(String.valueOf(letter), R.color.colorAccent);
            tile.setOnClickListener(v -> onTileClicked((TextView) v));
            lettersContainer.addView(tile);
        }
    }

    /**
     * The pattern takes the English name in lower case with spaces as underscores, then the
     * picture number from 1. Digits are formatted in Locale.ROOT so an Arabic locale cannot turn
     * them into Arabic-Indic digits in the address.
     */
    private List<String> imageUrls(String englishName) {
        // e.g. an English name "New York" gives the folder new_york and four addresses numbered 1
        // to 4.
        String folder = englishName.toLowerCase(Locale.ROOT).replace(' ', '_');
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= IMAGES_PER_STAGE; i++) {
            urls.add(String.format(Locale.ROOT, getString(R.string.image_url_pattern), folder, i));
        }
        return urls;
    }

    private TextView newTile(String text, int colorResId) {
        TextView tile = new TextView(this);
        // Width 0 and weight 1 give every tile in the row the same share of its width, whatever
        // its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(4, 4, 4, 4);
        tile.setLayoutParams(params);
        tile.setGravity(Gravity.CENTER);
        tile.setPadding(0, 16, 0, 16);
        tile.setTextSize(22);
        tile.setTypeface(typeface);
        tile.setTextColor(getResources().getColor(R.color.black));
        tile.setBackgroundColor(getResources().getColor(colorResId));
        tile.setText(text);
        return tile;
    }

    // A slot holds the tile its letter came from as its tag; an empty slot has no tag.
    private void onTileClicked(TextView tile) {
        // Expected to find a slot: filling the last one runs checkAnswer at once, which either
        // empties the slots again or replaces them with a new stage.
        TextView slot = firstEmptySlot();
        slot.setText(tile.getText());
        slot.setTag(tile);
        // INVISIBLE rather than GONE keeps the tile's space, so the remaining tiles do not shift;
        // returnLetter makes it visible again.
        tile.setVisibility(View.INVISIBLE);
        if (firstEmptySlot() == null) {
            checkAnswer();
        }
    }

    private TextView firstEmptySlot() {
        for (int i = 0; i < wordContainer.getChildCount(); i++) {
            TextView slot = (TextView) wordContainer.getChildAt(i);
            // Slots are searched in child order, so a slot emptied in the middle is filled before
            // any later empty one.
            if (slot.getTag() == null) {
                return slot;
            }
        }
        return null;
    }

    private void returnLetter(TextView slot) {
        View tile = (View) slot.getTag();
        // Tapping an empty slot does nothing.
        if (tile != null) {
            tile.setVisibility(View.VISIBLE);
            slot.setText("");
            slot.setTag(null);
        }
    }

    private void checkAnswer() {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < wordContainer.getChildCount(); i++) {
            word.append(((TextView) wordContainer.getChildAt(i)).getText());
        }
        // The slots are read in child order, so the right letters in the wrong order still fail.
        if (!word.toString().equals(answer)) {
            Toast.makeText(this, getString(R.string.try_again_message), Toast.LENGTH_SHORT).show();
            for (int i = 0; i < wordContainer.getChildCount(); i++) {
                // Every filled slot gives its tile back; the tiles keep their shuffled positions.
                returnLetter((TextView) wordContainer.getChildAt(i));
            }
            return;
        }
        Toast.makeText(this, getString(R.string.correct_message), Toast.LENGTH_SHORT).show();
        currentStage++;
        // After the last stage the saved stage goes back to the first, so the next game starts over
        boolean finished = currentStage == stageNames.length;
        sharedPreferences.edit().putInt(stageKey, finished ? 0 : currentStage).apply();
        // finish ends the game after the last stage without calling showStage, so stageNames is
        // never read at its length.
        if (finished) {
            Toast.makeText(this, getString(R.string.congrats_message), Toast.LENGTH_LONG).show();
            finish();
        } else {
            showStage();
        }
    }
}
