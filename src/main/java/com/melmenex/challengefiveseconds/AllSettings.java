package com.melmenex.challengefiveseconds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.Executor;

 /**
  * Settings screen in two steps: first the player count, section, question count and timer, then
  * one name field per player. Saving writes everything to preferences and opens Content, with an
  * interstitial ad first when one is ready.
  */
 public class AllSettings extends BaseActivity {
    
       private static final String LOG_TAG = "AllSettings";
        // Prefix for the SharedPreferences file name.
        private static final String PREFS_PREFIX = "fivesec";
        // SharedPreferences keys for the saved settings.
        private static final String KEY_PLAYER_COUNT = "send_playerNumbers";
        private static final String KEY_QUESTION_COUNT = "send_questionNumbers";
        private static final String KEY_TIME_SECONDS = "send_timeNumbers";
        private static final String KEY_SELECTED_SECTION = "send_sections";
        // Allowed player range for selection UI.
        private static final int MIN_PLAYERS = 2;
        private static final int MAX_PLAYERS = 10;

    LinearLayout playerNumbersLayout,timeNumbersLayout,questionNumbersLayout,sectionsLayout;
    Typeface boldTypeface, inputTypeface, titleTypeface;
    TextView pageTitle;
    Button nextButton, saveANDplayButton;

    private MediaPlayer backgroundMusic;

    int send_playerNumbers = MIN_PLAYERS;
    int send_questionNumbers = 7;
    int send_timeNumbers = 5;
    /**
     * Same value as send_playerNumbers; both are set together from the spinner and from
     * preferences.
     */
    int selectedPlayerCount = MIN_PLAYERS;
    String sendSections = "monawat";  // Default section key



    RadioGroup questionRadioGroup, secondsRadioGroup;
    RadioButton[] allTimeRadioButtons;
    RadioButton rBQuestion5, rBQuestion7, rBQuestion10, rBQuestion15;
    RadioButton rBTime5, rBTime7, rBTime10, rBTime15, rBTime20, rBTime30;

    Animation myAnim;
    TextInputLayout player_name_1, player_name_2, player_name_3, player_name_4,
                    player_name_5, player_name_6, player_name_7, player_name_8,
                    player_name_9, player_name_10;
    TextInputLayout playerNameLayouts[];

    TextInputEditText player_name_1_Text, player_name_2_Text, player_name_3_Text, player_name_4_Text,
                        player_name_5_Text, player_name_6_Text, player_name_7_Text, player_name_8_Text,
                        player_name_9_Text, player_name_10_Text;
    TextInputEditText playerNameTexts[];
    SharedPreferences prefs;
    // Player names last loaded from preferences
    String savedPlayerName1, savedPlayerName2, savedPlayerName3, savedPlayerName4, savedPlayerName5;
    String savedPlayerName6, savedPlayerName7, savedPlayerName8, savedPlayerName9, savedPlayerName10;

    // --- AdMob Ads ---
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    // --- Ad Loading Fallback and Exponential Backoff ---
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of consecutive banner load failures, used to set the retry delay.
     */
    private int adLoadAttempts = 0;

    private void bindViews() {
        titleTypeface = ((MyApplication) getApplication()).getFlatTypeface();
        inputTypeface = ((MyApplication) getApplication()).getJazeraTypeface();
        boldTypeface = ((MyApplication) getApplication()).getJazeraBoldTypeface();

       pageTitle = findViewById(ViewIds.pageTitle);
        TextView playernameTitle = findViewById(ViewIds.playernameTitle), sectionsTitle = findViewById(ViewIds.sectionsTitle),
                questionnumberTitle = findViewById(ViewIds.questionnumberTitle), timesecTitle = findViewById(ViewIds.timesecTitle);
        pageTitle.setTypeface(titleTypeface);
        playernameTitle.setTypeface(boldTypeface);
        sectionsTitle.setTypeface(boldTypeface);
        questionnumberTitle.setTypeface(boldTypeface);
        timesecTitle.setTypeface(boldTypeface);

        playerNumbersLayout = findViewById(ViewIds.playerNumbers);
        sectionsLayout = findViewById(ViewIds.sections);
        questionNumbersLayout = findViewById(ViewIds.questionNumbers);
        timeNumbersLayout = findViewById(ViewIds.timeNumbers);

        // Bind the radio buttons
        // Questions
        questionRadioGroup = findViewById(ViewIds.question_radio_group);
        rBQuestion5 = findViewById(ViewIds.question_numbers_5);
        rBQuestion7 = findViewById(ViewIds.question_numbers_7);
        rBQuestion10 = findViewById(ViewIds.question_numbers_10);
        rBQuestion15 = findViewById(ViewIds.question_numbers_15);
        // Time
        secondsRadioGroup = findViewById(ViewIds.secounds_radio_group);
        rBTime5 = findViewById(ViewIds.secounds_numbers_5);
        rBTime7 = findViewById(ViewIds.secounds_numbers_7);
        rBTime10 = findViewById(ViewIds.secounds_numbers_10);
        rBTime15 = findViewById(ViewIds.secounds_numbers_15);
        rBTime20 = findViewById(ViewIds.secounds_numbers_20);
        rBTime30 = findViewById(ViewIds.secounds_numbers_30);

        // Group the timer buttons in one array
        allTimeRadioButtons = new RadioButton[]{rBTime5, rBTime7, rBTime10, rBTime15, rBTime20, rBTime30};

        player_name_1  = findViewById(ViewIds.player_name_1);
        player_name_2  = findViewById(ViewIds.player_name_2);
        player_name_3  = findViewById(ViewIds.player_name_3);
        player_name_4  = findViewById(ViewIds.player_name_4);
        player_name_5  = findViewById(ViewIds.player_name_5);
        player_name_6  = findViewById(ViewIds.player_name_6);
        player_name_7  = findViewById(ViewIds.player_name_7);
        player_name_8  = findViewById(ViewIds.player_name_8);
        player_name_9  = findViewById(ViewIds.player_name_9);
        player_name_10 = findViewById(ViewIds.player_name_10);
        player_name_1_Text = findViewById(ViewIds.player_name_1_Text);
        player_name_2_Text = findViewById(ViewIds.player_name_2_Text);
        player_name_3_Text = findViewById(ViewIds.player_name_3_Text);
        player_name_4_Text = findViewById(ViewIds.player_name_4_Text);
        player_name_5_Text = findViewById(ViewIds.player_name_5_Text);
        player_name_6_Text = findViewById(ViewIds.player_name_6_Text);
        player_name_7_Text = findViewById(ViewIds.player_name_7_Text);
        player_name_8_Text = findViewById(ViewIds.player_name_8_Text);
        player_name_9_Text = findViewById(ViewIds.player_name_9_Text);
        player_name_10_Text = findViewById(ViewIds.player_name_10_Text);
        playerNameTexts = new TextInputEditText[]{
                player_name_1_Text, player_name_2_Text, player_name_3_Text, player_name_4_Text, player_name_5_Text,
                player_name_6_Text, player_name_7_Text, player_name_8_Text, player_name_9_Text, player_name_10_Text
        };
        playerNameLayouts = new TextInputLayout[]{
                player_name_1, player_name_2, player_name_3, player_name_4, player_name_5,
                player_name_6, player_name_7, player_name_8, player_name_9, player_name_10
        };
        // Apply typeface to all player name layouts
        player_name_1.setTypeface(inputTypeface); player_name_2.setTypeface(inputTypeface); player_name_3.setTypeface(inputTypeface);
        player_name_4.setTypeface(inputTypeface); player_name_5.setTypeface(inputTypeface); player_name_6.setTypeface(inputTypeface);
        player_name_7.setTypeface(inputTypeface); player_name_8.setTypeface(inputTypeface); player_name_9.setTypeface(inputTypeface);
        player_name_10.setTypeface(inputTypeface);

        nextButton = findViewById(ViewIds.nextButton);
        saveANDplayButton = findViewById(ViewIds.saveANDplayButton);
        nextButton.setTypeface(boldTypeface);
        saveANDplayButton.setTypeface(boldTypeface);

        mAdView = findViewById(ViewIds.adViewSettings);

        // Initialize and Start Background Music
        if (backgroundMusic == null) {
            backgroundMusic = MediaPlayer.create(this, ResourceIds.background_music2);
            if (backgroundMusic != null) {
                backgroundMusic.setLooping(true);
            }
        }
        // Check again after potential creation
        if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }
    }

    /** Opens another activity and closes this one. */
    private void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /** Moves through the player-name inputs and starts the game on the last IME action. */
    private boolean onPlayerNameEditorAction(int currentIndex, int totalPlayers, TextView view, int actionId,
                                             KeyEvent event) {
        // Returning false for other actions leaves them to the default editor handling.
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        // Only the last visible field starts the game. Earlier fields pass focus on, and
        // totalPlayers keeps focus out of the hidden fields.
        if (currentIndex < totalPlayers - 1) {
            playerNameTexts[currentIndex + 1].requestFocus();
        } else {
            saveAndPlay();
        }
        return true;
    }

    /** Stores the selected question count in the field used when saving preferences. */
    private void onQuestionCountChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves the previous count unchanged.
        if (checkedId == ViewIds.question_numbers_5) {
            send_questionNumbers = 5;
        } else if (checkedId == ViewIds.question_numbers_7) {
            send_questionNumbers = 7;
        } else if (checkedId == ViewIds.question_numbers_10) {
            send_questionNumbers = 10;
        } else if (checkedId == ViewIds.question_numbers_15) {
            send_questionNumbers = 15;
        }
        Log.d(LOG_TAG, "Selected question count: " + send_questionNumbers);
    }

    /** Keeps the timer radio buttons single-select and stores the chosen number of seconds. */
    private void onTimeOptionSelected(View view) {
        // Uncheck all other radio buttons
        for (RadioButton rb : allTimeRadioButtons) {
            // The timer buttons are handled through click listeners, so the clicked one is kept
            // and all others are cleared by hand to keep a single selection.
            if (rb != view) {
                rb.setChecked(false);
            }
        }

        // Get the number of seconds based on the selected radio button
        if (view == rBTime5) {
            send_timeNumbers = 5;
        } else if (view == rBTime7) {
            send_timeNumbers = 7;
        } else if (view == rBTime10) { // Handle 10
            send_timeNumbers = 10;
        } else if (view == rBTime15) { // Handle 15
            send_timeNumbers = 15;
        } else if (view == rBTime20) { // Handle 20
            send_timeNumbers = 20;
        } else if (view == rBTime30) { // Handle 30
            send_timeNumbers = 30;
        }

        Log.d(LOG_TAG, "Selected time in seconds: " + send_timeNumbers);
  
    }

    /** Advances from setup choices to the player-name entry step. */
    private void onNextClicked(View view) {
        showPlayerNameEntry();
    }

    /** Saves the settings and starts the main content screen. */
    private void onSaveClicked(View view) {
        saveAndPlay();
    }

    /** Loads a banner ad into the settings screen. */
    private void loadBannerAd() {
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /** Prepares an interstitial ad before navigating to the content screen. */
    private void loadInterstitialAd() {
        // The load completes later. Until onAdLoaded runs, mInterstitialAd stays null and
        // showInterstitialThen proceeds without an ad.
        InterstitialAd.load(this, getString(StringRes.interstitialMiddle), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                Log.e(LOG_TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
            }
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                 mInterstitialAd = interstitialAd;
                 Log.d(LOG_TAG, "Interstitial ad loaded.");
            }
        });
    }

     /** Restores saved player names into the settings form. */
    private void loadPlayerNames() {
        // A null default tells "never saved" apart from a saved value. Fields with no saved name
        // keep whatever text they hold.
        savedPlayerName1 = prefs.getString("send_PlayerName1", null); // Use null for easier check
        if (savedPlayerName1 != null) player_name_1_Text.setText(savedPlayerName1);

        savedPlayerName2 = prefs.getString("send_PlayerName2", null);
        if (savedPlayerName2 != null) player_name_2_Text.setText(savedPlayerName2);

        savedPlayerName3 = prefs.getString("send_PlayerName3", null);
        if (savedPlayerName3 != null) player_name_3_Text.setText(savedPlayerName3);

        savedPlayerName4 = prefs.getString("send_PlayerName4", null);
        if (savedPlayerName4 != null) player_name_4_Text.setText(savedPlayerName4);

        savedPlayerName5 = prefs.getString("send_PlayerName5", null);
        if (savedPlayerName5 != null) player_name_5_Text.setText(savedPlayerName5);

        savedPlayerName6 = prefs.getString("send_PlayerName6", null);
        if (savedPlayerName6 != null) player_name_6_Text.setText(savedPlayerName6);

        savedPlayerName7 = prefs.getString("send_PlayerName7", null);
        if (savedPlayerName7 != null) player_name_7_Text.setText(savedPlayerName7);

        savedPlayerName8 = prefs.getString("send_PlayerName8", null);
        if (savedPlayerName8 != null) player_name_8_Text.setText(savedPlayerName8);

        savedPlayerName9 = prefs.getString("send_PlayerName9", null);
        if (savedPlayerName9 != null) player_name_9_Text.setText(savedPlayerName9);

        savedPlayerName10 = prefs.getString("send_PlayerName10", null);
        if (savedPlayerName10 != null) player_name_10_Text.setText(savedPlayerName10);
    }

    /** Reads remembered game settings before rendering the first screen. */
     private void loadPreferences() {
         // The file name is the prefix joined to the package name, e.g. "fivesec" +
         // "com.melmenex.challengefiveseconds" gives
         // "fiveseccom.melmenex.challengefiveseconds". Every read and write in this screen goes
         // through this one file.
         prefs = getSharedPreferences(PREFS_PREFIX + getPackageName(), Context.MODE_PRIVATE);
         // These fallbacks match the field initializers, so a first launch and a fresh instance
         // start from the same 2 players, 7 questions, 5 seconds and "monawat".
         send_playerNumbers = prefs.getInt(KEY_PLAYER_COUNT, MIN_PLAYERS);
         send_questionNumbers = prefs.getInt(KEY_QUESTION_COUNT, 7);
         send_timeNumbers = prefs.getInt(KEY_TIME_SECONDS, 5);
         sendSections = prefs.getString(KEY_SELECTED_SECTION, "monawat");
         selectedPlayerCount = send_playerNumbers;
         // Calls check() on the question group before setupControls adds its listener. The fields
         // are already set, so nothing depends on that listener firing here.
         restoreRadioSelections();
     }

    /** Applies the "next player" keyboard behavior to the visible input fields. */
    private void bindPlayerNameEditorActions(int visiblePlayerCount) {
        for (int playerIndex = 0; playerIndex < visiblePlayerCount; playerIndex++) {
            final int currentIndex = playerIndex;
            // currentIndex is a fresh final copy for each pass, so each field's lambda keeps its
            // own index.
            playerNameTexts[playerIndex].setOnEditorActionListener((v, actionId, event) ->
                    onPlayerNameEditorAction(currentIndex, visiblePlayerCount, v, actionId, event));
        }
    }

    /** Sets up spinners, radio buttons, and navigation buttons on the settings form. */
    private void setupControls() {
         // --- Spinner Setup ---
         Spinner spinner = findViewById(ViewIds.spinner);
         // Nine entries, "2" through "10", one per allowed count from MIN_PLAYERS to MAX_PLAYERS.
         // Position p stands for p + 2 players.
         String[] spinnerItems = new String[MAX_PLAYERS - MIN_PLAYERS + 1]; // 2 to 10 players
         for (int i = 0; i < spinnerItems.length; i++) {
             spinnerItems[i] = String.valueOf(i + MIN_PLAYERS);
         }
         ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinner.setAdapter(adapter);
         // Converts a count to a position, e.g. 4 saved players gives position 2.
         int currentIndex = send_playerNumbers - MIN_PLAYERS; // Index is value - 2
         spinner.setSelection(currentIndex);
         spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Keeps send_playerNumbers and selectedPlayerCount equal, as
                 // loadPreferences does. The editor listeners are then rebound so the new last
                 // field starts the game.
                 selectedPlayerCount = position + MIN_PLAYERS; // Position 0 = 2 players etc.
                 send_playerNumbers = selectedPlayerCount;
                 // Update input field listeners based on selection
                 bindPlayerNameEditorActions(send_playerNumbers);
                 Log.d(LOG_TAG, "Selected player count: " + send_playerNumbers);
             }
             @Override
             public void onNothingSelected(AdapterView<?> parent) { /* No action needed */ }
         });

         // --- Section Spinner Setup ---
         Spinner sectionsSpinner = findViewById(ViewIds.sectionsSp);
         String[] sectionNames = getResources().getStringArray(ArrayRes.array_sections); // Display names
         // Spinner positions index straight into this array. The string array resource must list
         // its names in the same order and must not have more entries than there are keys.
         final String[] sectionKeys = {"monawat", "insan", "medium_puzzles", "hard_puzzles", "islam_info", "islam_quran"}; // Keys

         ArrayAdapter<String> sectionsAdapter = new ArrayAdapter<>(this,
                 android.R.layout.simple_spinner_item, sectionNames);
         sectionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         sectionsSpinner.setAdapter(sectionsAdapter);

         // Set initial selection based on loaded preference
         for (int i = 0; i < sectionKeys.length; i++) {
             if (sectionKeys[i].equals(sendSections)) {
                 sectionsSpinner.setSelection(i);
                 break;
             }
         }

         sectionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 sendSections = sectionKeys[position]; // Update key based on position
                 Log.d(LOG_TAG, "Selected section: " + sendSections);
             }
             @Override
             public void onNothingSelected(AdapterView<?> parent) { /* No action needed */ }
         });

         questionRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onQuestionCountChanged(group, checkedId));

         // --- Time Radio Buttons Setup ---
         for (RadioButton button : allTimeRadioButtons) {
             // Click listeners are used instead of the seconds group's change listener;
             // onTimeOptionSelected does the exclusive selection itself.
             button.setOnClickListener(view -> onTimeOptionSelected(view));
         }

         // --- Button Listeners ---
         nextButton.setOnClickListener(view -> onNextClicked(view));
         saveANDplayButton.setOnClickListener(view -> onSaveClicked(view));
    }

    /** Shows an interstitial ad when available before running the provided action. */
    private void showInterstitialThen(final Runnable onAdClosed) {
        // The ad object serves one showing. onAdShowedFullScreenContent clears it, so later calls
        // go straight to the action unless another ad has loaded by then.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                 @Override
                 public void onAdDismissedFullScreenContent() {
                     Log.d(LOG_TAG, "Interstitial ad dismissed.");
                     // The action runs both on dismissal and on failure to show, so navigation
                     // never waits on the ad.
                     onAdClosed.run(); // Proceed after ad is dismissed
                 }
                 // After a failed show, a new interstitial load starts for the next call.
                 @Override public void onAdFailedToShowFullScreenContent(AdError e) { Log.e(LOG_TAG, "Interstitial ad failed to show: " + e.getMessage()); onAdClosed.run(); loadInterstitialAd(); }
                 @Override public void onAdShowedFullScreenContent() { Log.d(LOG_TAG, "Interstitial ad showed."); mInterstitialAd = null; }
            });
            mInterstitialAd.show(AllSettings.this);
        } else {
            Log.d(LOG_TAG, "Interstitial ad not ready, proceeding with action.");
            onAdClosed.run(); // If ad not ready, proceed immediately
        }
    }

     /** Reveals the player-name entry panel and animates the visible fields. */
    private void showPlayerNameEntry() {
         pageTitle.setVisibility(View.VISIBLE);
         pageTitle.setText(getString(StringRes.enter_player_names));

         // Update visibility of other layouts
         playerNumbersLayout.setVisibility(View.GONE);
         sectionsLayout.setVisibility(View.GONE); // Hide sections layout
         questionNumbersLayout.setVisibility(View.GONE);
         timeNumbersLayout.setVisibility(View.GONE);
         nextButton.setVisibility(View.GONE);
         // The visibility of saveANDplayButton is what the back handler reads to tell which step
         // is showing.
         saveANDplayButton.setVisibility(View.VISIBLE);
         mAdView.setVisibility(View.VISIBLE);

         // Kept in a field so onPause can cancel it and onResume can restart it.
         myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
         DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);
         myAnim.setInterpolator(interpolator); // Apply interpolator to animation
         // Each time this panel opens, saved names overwrite the text in the matching fields.
         loadPlayerNames(); // Load potentially saved names

         // Show relevant fields and animate based on selected player count
         for (int i = 0; i < playerNameLayouts.length; i++) {
             // Shows the first send_playerNumbers fields, e.g. 4 players shows indices 0 to 3 and
             // hides 4 to 9.
             boolean shouldShow = i < send_playerNumbers;
             if (playerNameLayouts[i] != null) { // Check if layout exists
                  playerNameLayouts[i].setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                  if (shouldShow) {
                      playerNameLayouts[i].startAnimation(myAnim);
                  }
             }
         }
         bindPlayerNameEditorActions(send_playerNumbers); // Bind listeners for visible fields
    }

    /** Applies the stored question count and timer choice to the radio buttons. */
    private void restoreRadioSelections() {
        // Any value other than 5, 10 or 15 selects 7, the default count.
        if (send_questionNumbers == 5) {
            questionRadioGroup.check(ViewIds.question_numbers_5);
        } else if (send_questionNumbers == 10) {
            questionRadioGroup.check(ViewIds.question_numbers_10);
        } else if (send_questionNumbers == 15) {
            questionRadioGroup.check(ViewIds.question_numbers_15);
        } else {
            questionRadioGroup.check(ViewIds.question_numbers_7);
        }

        // Reset then select
        for (RadioButton rb : allTimeRadioButtons) {
            rb.setChecked(false);
        }

        if (send_timeNumbers == 5) {
            rBTime5.setChecked(true);
        } else if (send_timeNumbers == 7) {
            rBTime7.setChecked(true);
        } else if (send_timeNumbers == 10) {
            rBTime10.setChecked(true);
        } else if (send_timeNumbers == 15) {
            rBTime15.setChecked(true);
        } else if (send_timeNumbers == 20) {
            rBTime20.setChecked(true);
        } else if (send_timeNumbers == 30) {
            rBTime30.setChecked(true);
        } else {
            // Any unlisted value falls back to 5 seconds, the default timer.
            rBTime5.setChecked(true);
        }
    }


     /** Layout used for this screen. */
    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_all_settings;
    }

     /**
     * Saves selected player names and all settings, then navigates to the Content activity.
     */
    public void saveAndPlay() {
        // The core settings are written even when a name is missing. Only moving on to Content
        // waits for every visible name.
        SharedPreferences.Editor editor = prefs.edit();
        boolean allNamesValid = true;

        // Save core game settings first
        editor.putInt(KEY_PLAYER_COUNT, send_playerNumbers);
        editor.putInt(KEY_QUESTION_COUNT, send_questionNumbers);
        editor.putInt(KEY_TIME_SECONDS, send_timeNumbers);
        editor.putString(KEY_SELECTED_SECTION, sendSections);

        // Save player names, checking validity
        for (int i = 0; i < send_playerNumbers; i++) {
            // Trimmed, so a name of only spaces counts as empty and is not saved.
            String playerName = playerNameTexts[i].getText().toString().trim();
            if (playerName.isEmpty()) {
                // Set error on the specific TextInputLayout
                playerNameLayouts[i].setError(getString(StringRes.error_enter_player_name));
                allNamesValid = false;
            } else {
                playerNameLayouts[i].setError(null); // Clear error
                // Save name under its numbered key
                editor.putString("send_PlayerName" + (i + 1), playerName);
            }
        }

        // Write changes to SharedPreferences
        editor.apply();

        if (allNamesValid) {
             // Proceed only if all names are valid
            Intent intent = new Intent(AllSettings.this, Content.class);
            // Only the section key goes in the intent. The other settings reach Content only
            // through the preferences written above.
            intent.putExtra("sendSections", sendSections);

            showInterstitialThen(() -> launchAndFinish(intent));
        } else {
            // Show error animation
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            pageTitle.startAnimation(shakeAnimation);
            Toast.makeText(this, getString(StringRes.toast_complete_names), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters. bindViews must run first because loadPreferences checks radio buttons it
        // binds. loadPreferences must run before setupControls because the spinners take their
        // first selection from the loaded values.
        bindViews();
        loadPreferences();
        setupControls();

        // --- Configure Banner Ad Listener ---
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A successful load resets the counter, so the next failure starts again at 2000
                // ms.
                adLoadAttempts = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adLoadAttempts++;
                // Backoff doubles per consecutive failure: 1 gives 2000 ms, 2 gives 4000, 3 gives
                // 8000, 4 gives 16000, and 5 gives 32000, which is capped to 30000. The cast
                // applies to the pow result before multiplying by 1000.
                long delay = (long) Math.pow(2, adLoadAttempts) * 1000;
                final long MAX_DELAY = 30000;
                if (delay > MAX_DELAY) {
                    delay = MAX_DELAY;
                }
                // Retries go through the main-thread handler, so onDestroy can drop any retry
                // still pending.
                handler.postDelayed(() -> reloadAd(), delay);
            }

            private void reloadAd() {
                mAdView.loadAd(new AdRequest.Builder().build());
            }
        });
        loadBannerAd(); // Load banner ad
        loadInterstitialAd(); // Load the first interstitial ad

         // --- Configure Back Press Handler ---
         OnBackPressedCallback callback = new OnBackPressedCallback(true) { // `true` to enable
             @Override
             public void handleOnBackPressed() {
                 Log.d(LOG_TAG, "OnBackPressedCallback handleOnBackPressed called. saveANDplayButton visibility: " + saveANDplayButton.getVisibility());
                 // Check if we are currently showing the player name entry screen
                 // by checking the visibility of the "Save & Play" button.
                 if (saveANDplayButton.getVisibility() == View.VISIBLE) {
                      // We are on the player name entry screen, navigate back to the initial settings screen
                      pageTitle.setText(getString(StringRes.title_settings)); // Restore original title text
                      // Restores the first step. The typed names stay in their hidden fields for
                      // the next time Next is pressed.
                      playerNumbersLayout.setVisibility(View.VISIBLE); // Show initial layouts
                      sectionsLayout.setVisibility(View.VISIBLE); // Show sections layout
                      questionNumbersLayout.setVisibility(View.VISIBLE);
                      timeNumbersLayout.setVisibility(View.VISIBLE);
                      nextButton.setVisibility(View.VISIBLE);
                      saveANDplayButton.setVisibility(View.GONE); // Hide the Save & Play button
                      mAdView.setVisibility(View.GONE); // Hide the banner ad

                      // Hide all player name layouts
                      for (TextInputLayout layout : playerNameLayouts) {
                           layout.setVisibility(View.GONE);
                      }
                      Log.d(LOG_TAG, "Navigated back to initial settings screen.");
                 } else {
                      // We are on the initial settings screen, perform the default back press
                      Log.d(LOG_TAG, "Performing default onBackPressed (returning to MainActivity).");
                      // Go back to MainActivity
                      Intent intent = new Intent(AllSettings.this, MainActivity.class);
                      // With these flags an existing MainActivity in the task is brought forward
                      // and the activities above it are cleared, instead of stacking a new copy.
                      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                      startActivity(intent);
                      finish(); // Call finish() after starting the parent
                 }
             }
         };
         getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        Executor backgroundExecutor = ((MyApplication) getApplication()).getBackgroundExecutor();

        if (backgroundMusic != null) {
            // The field is cleared before the background release, so onPause or onResume never
            // touches a player that is being released.
            final MediaPlayer playerToRelease = backgroundMusic;
            backgroundMusic = null;

            // release runs on the application executor. An exception there is logged and not
            // rethrown.
            backgroundExecutor.execute(() -> {
                 try {
                     playerToRelease.release();
                     Log.d(LOG_TAG, "MediaPlayer released successfully on a background thread.");
                 } catch (Exception e) {
                     Log.e(LOG_TAG, "Error releasing MediaPlayer: " + e.getMessage());
                 }
            });
        }

        if (mAdView != null) {
            mAdView.destroy();
        }

        // Clears pending banner retries so none runs loadAd on the AdView destroyed above.
        handler.removeCallbacksAndMessages(null);

        Log.d(LOG_TAG, "AllSettings onDestroy.");
        // super runs last, after this screen's own resources are released.
        super.onDestroy();
    }

     /** Pauses the music, the banner ad and the animation while the screen is in the background. */
    @Override
    protected void onPause() {
         // Pauses only while playing. onResume restarts it from the same position.
         if (backgroundMusic != null && backgroundMusic.isPlaying()) {
             backgroundMusic.pause();
         }

         if (mAdView != null) {
             mAdView.pause();
         }
         // Stops the field bounce while the screen is hidden.
         if (myAnim != null) {
             myAnim.cancel();
         }
        Log.d(LOG_TAG, "AllSettings onPause.");
         // super runs after the music, ad and animation are paused.
         super.onPause(); // Call super last
    }

     /** Resumes the music, the banner ad and the animation when returning to the screen. */
    @Override
    protected void onResume() {
         // Call super first
         super.onResume();
         if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
             backgroundMusic.start();
         }
         if (mAdView != null) {
             mAdView.resume();
         }
         if (myAnim != null) {
              // Restarts the last bounce animation if the name panel was opened.
              myAnim.start();
         }
          Log.d(LOG_TAG, "AllSettings onResume.");
    }

}
