/*
 * Builds the single-player category menu and launches the chosen game. On create it starts a
 * banner and an interstitial ad load and starts looping music. It counts the questions in six XML
 * resources, pairs each count with that category's saved index, and lists eight rows in a
 * RecyclerView. A tapped row is routed by its title: the image category opens a level-and-category
 * dialog (only when online), the save-me row launches directly, and each quiz category opens a
 * time dialog whose choices land in selectedPosition or selectedTimeInSeconds. Every launch passes
 * through showInterstitialThen, which runs it after a loaded ad closes or fails, or at once if
 * none is loaded.
 */
package com.melmenex.challengefiveseconds;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParserException;

public class SinglePlayerSettings extends BaseActivity {
    /**
     * Row titles loaded from string resources in onCreate; handleCategoryClick compares each
     * tapped title against these to choose what to open.
     */
    String stAiPuzzles;
    String st4Images;
    String stSaveMe;
    String stEgyPuzzles;
    String stIslamicInfo;
    String stIslamicQuran;
    String stIslamicStory;
    String stIslamicFriends;
    Resources res;
    private RecyclerView rvCategoryGames;
    /**
     * Equals the fallback of timeLabelToSeconds, so an unrecognised label and a spinner that never
     * reports a choice both give 10 seconds.
     */
    private int selectedTimeInSeconds = 10; // Default time 10 seconds
    /**
     * Spinner index from the level dialog, read by loadStageArrays; only that spinner's listener
     * sets it, so the last choice carries over into the next dialog.
     */
    private int selectedPosition = 0; // Default category (الجغرافيا والسياحة)
    /**
     * Stage names for the chosen category in the local language and in English; launchImageGame
     * sends both, and onLevelStartClicked first requires equal lengths.
     */
    String[] stageNames;
    String[] stageNamesEnglish;
    // NetworkChecker object
    NetworkChecker connectionChecker;
    // Flag for internet connection status
    Boolean isInternetPresent = false;
    /**
     * Font from the application object, handed to QuizAdapter for drawing the rows.
     */
    Typeface typeface;
    // Handler to manage delay for retries
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Adview
    AdView mAdView;
    /**
     * Null until InterstitialAd.load succeeds, and set back to null when an ad starts showing or a
     * load fails, so showInterstitialThen can go straight to the launch.
     */
    InterstitialAd mInterstitialAd;
    // Counter to track the number of retries
    private int adLoadAttempts = 0;
    /**
     * The one popup open at a time; showLevelDialog and showTimeDialog each dismiss the previous
     * one before replacing it, and onDestroy dismisses whatever is left.
     */
    private Dialog myDialog;
    /**
     * onDestroy moves this to a local and clears the field, so later onPause or onResume calls
     * skip the null player.
     */
    private MediaPlayer backgroundMusic; // For background music
    // Define a constant for the SharedPreferences file name
    private static final String PREFS_NAME = "QuizPrefs";
    // Define a constant for the key used to store question index
    private static final String KEY_QUESTION_INDEX = "questionIndex";
    private SharedPreferences sharedPreferences;

    // Define a tag for logging
    private static final String LOG_TAG = "SinglePlayerSettings";

    private QuizAdapter quizAdapter;
    private List<CategoryItem> quizList;

    /**
     * Each category id has two roles: the suffix of its SharedPreferences key (1 gives
     * questionIndex1) and the CATEGORY extra sent to SingleGeneralActivity.
     */
    private static final int intEgyCat=1;
    private static final int intAiCat=2;
    private static final int intIslamicInfoCat=3;
    private static final int intIslamicQuranCat=4;
    private static final int intIslamicStoryCat=5;
    private static final int intIslamicFriendsCat=6;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_player_settings; // Connect to your settings layout
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        res = getResources();
        stAiPuzzles = res.getString(R.string.stAiPuzzlesTxt);
        st4Images = res.getString(R.string.st4ImagesTxt);
        stSaveMe = res.getString(R.string.stSaveMeTxt);
        stEgyPuzzles = res.getString(R.string.stEgyPuzzlesTxt);
        stIslamicInfo = res.getString(R.string.stIslamicInfoTxt);
        stIslamicQuran = res.getString(R.string.stIslamicQuranTxt);
        stIslamicStory = res.getString(R.string.stIslamicStoryTxt);
        stIslamicFriends = res.getString(R.string.stIslamicFriendsTxt);
        // Starts with the geography arrays, the same pair loadStageArrays picks for
        // selectedPosition 0.
        stageNames = res.getStringArray(R.array.geography); // The default stage name
        stageNamesEnglish = res.getStringArray(R.array.eng_geography);
        mAdView = findViewById(R.id.adViewSettingSinglePlayer);
        typeface = ((MyApplication) this.getApplication()).getFlatTypeface();

        // Connection detector class
        connectionChecker = ((MyApplication) getApplication()).getNetworkChecker();
        // Checked once here; handleCategoryClick checks again on each tap before opening the image
        // dialog.
        isInternetPresent = connectionChecker.hasInternetConnection();

        rvCategoryGames = findViewById(R.id.rv_category_games);
        // Set up the AdListener
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Ad failed to load. Increment the attempt counter
                adLoadAttempts++;

                // Calculate delay using exponential backoff (e.g., 2^attempts seconds, up to a max)
                long delayMillis = (long) (Math.pow(2, adLoadAttempts) * 1000); // delay in milliseconds
                // Delay doubles per failure: attempt 1 waits 2000 ms, 2 waits 4000, 4 waits 16000,
                // and 5 would be 32000 so it is capped to 30000; onAdLoaded resets the count.
                if (delayMillis > 30000) { // Cap maximum delay to 30 seconds
                    delayMillis = 30000;
                }

                // Schedule the next ad load attempt after the calculated delay
                // This uses a Handler to run a task on the main thread after a delay
                handler.postDelayed(this::loadAdAgain, delayMillis);
            }

            @Override
            public void onAdLoaded() {
                // Reset the attempt counter on successful load
                adLoadAttempts = 0;
            }

            // Defined inside the listener so the postDelayed method reference can call it; each
            // retry builds a new request for the same banner view.
            private void loadAdAgain() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });
        // Both ad loads are asynchronous; if the user taps before the interstitial arrives,
        // showInterstitialThen launches without an ad.
        loadBannerAd();
        loadInterstitialAd();

        // Initialize and start background music if not already playing
        if (backgroundMusic == null) {
            // MediaPlayer.create returns null when the sound cannot be prepared, which is why
            // every later use checks backgroundMusic for null.
            backgroundMusic = MediaPlayer.create(this, R.raw.background_music2);
            if (backgroundMusic != null) {
                backgroundMusic.setLooping(true); // Set to loop indefinitely
            }
        }

        if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }

        // Parse XML question files for quiz categories
        List<SingleGeneralActivity.Question> questionsXMLEgyPuzzles;
        List<SingleGeneralActivity.Question> questionsXMLAiPuzzles;
        List<SingleGeneralActivity.Question> questionsIslamicInfo;
        List<SingleGeneralActivity.Question> questionsIslamicQuran;
        List<SingleGeneralActivity.Question> questionsIslamicStory;
        List<SingleGeneralActivity.Question> questionsIslamicFriends;

        // All six files must parse; one failure ends the activity before any row is built, so a
        // partial menu never appears.
        try {
            // Load questions from XML resources
            questionsXMLEgyPuzzles = parseQuestions(R.xml.questions_egy_puzzles);
            questionsXMLAiPuzzles = parseQuestions(R.xml.questions_ai_puzzles);
            questionsIslamicInfo = parseQuestions(R.xml.questions_islamic_info);
            questionsIslamicQuran = parseQuestions(R.xml.questions_islamic_quran);
            questionsIslamicStory = parseQuestions(R.xml.questions_islamic_story);
            questionsIslamicFriends = parseQuestions(R.xml.questions_islamic_friends);
        } catch (XmlPullParserException | IOException e) {
            // Handle error during XML parsing
            Toast.makeText(this, "حدثت مشكلة أثناء تحميل الصور", Toast.LENGTH_SHORT).show();
            // Returning here skips building the adapter and registering the back callback for an
            // activity that is already finishing.
            finish();
            return;
        }

        // Calculate total number of questions for each category
        int AiTotalQuestions = questionsXMLAiPuzzles.size();
        int EgyTotalQuestions = questionsXMLEgyPuzzles.size();
        int IslamicInfoTotalQuestions = questionsIslamicInfo.size();
        int IslamicQuranTotalQuestions = questionsIslamicQuran.size();
        int IslamicStoryTotalQuestions = questionsIslamicStory.size();
        int IslamicFriendTotalQuestions = questionsIslamicFriends.size();

        // Get the SharedPreferences instance
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Retrieve the last saved question index for each category
        int EgyQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intEgyCat, 0);
        // A category with no saved index reads 0, so on a fresh install its row shows total/0.
        int AiQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intAiCat, 0);
        int islamicInfoQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intIslamicInfoCat, 0);
        int islamicQuranQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intIslamicQuranCat, 0);
        int islamicStoryQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intIslamicStoryCat, 0);
        int islamicFriendQuestionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + intIslamicFriendsCat, 0);

        // Populate quizList with CategoryItem instances for each category
        quizList = new ArrayList<>();
        // The image and save-me rows have no question files, so their progress text is null.
        quizList.add(new CategoryItem(R.drawable.img41, st4Images, null));
        quizList.add(new CategoryItem(R.drawable.savemebg, stSaveMe, null));
        // Progress text is the total, then the saved index: 40 questions with saved index 12 gives
        // 40/12.
        quizList.add(new CategoryItem(R.drawable.b1, stEgyPuzzles, EgyTotalQuestions + "/" + (EgyQuestionIndex)));
        quizList.add(new CategoryItem(R.drawable.b2, stAiPuzzles, AiTotalQuestions + "/" + (AiQuestionIndex)));
        quizList.add(new CategoryItem(R.drawable.b3, stIslamicInfo, IslamicInfoTotalQuestions + "/" + (islamicInfoQuestionIndex)));
        quizList.add(new CategoryItem(R.drawable.b4, stIslamicQuran, IslamicQuranTotalQuestions + "/" + (islamicQuranQuestionIndex)));
        quizList.add(new CategoryItem(R.drawable.b5, stIslamicStory, IslamicStoryTotalQuestions + "/" + (islamicStoryQuestionIndex)));
        quizList.add(new CategoryItem(R.drawable.b6, stIslamicFriends, IslamicFriendTotalQuestions + "/" + (islamicFriendQuestionIndex)));

        // Set our custom adapter with a click listener
        quizAdapter = new QuizAdapter(quizList, this::handleCategoryClick, typeface);

        // Rows follow quizList order, so the image-category row comes first.
        rvCategoryGames.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryGames.setAdapter(quizAdapter);

        // Handle back press using the OnBackPressedDispatcher
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes
                // activities above it, instead of stacking a new one; finish then closes this
                // screen.
                Intent intent = new Intent(SinglePlayerSettings.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        };
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Matches the tapped title case-insensitively against each title in a fixed order; the first
     * matching branch wins, and a title matching none does nothing.
     */
    private void handleCategoryClick(CategoryItem item) {
        if (item.getTitle().equalsIgnoreCase(st4Images)) {
            // Re-checks connectivity on every tap, because the value read in onCreate may be out
            // of date; the level dialog opens only when online.
            isInternetPresent = connectionChecker.hasInternetConnection();
            if (isInternetPresent) {
                showLevelDialog();
            } else {
                // Shake the first row
                Animation shake = AnimationUtils.loadAnimation(SinglePlayerSettings.this, R.anim.shake);
                // getChildAt counts the views currently attached to the list, so this shakes the
                // first row that is laid out on screen.
                View firstRow = rvCategoryGames.getChildAt(0);
                firstRow.startAnimation(shake);
                // إظهار Snackbar عند عدم وجود إنترنت
                Snackbar snackbar = Snackbar.make(
                        findViewById(android.R.id.content), // يختار العنصر الرئيسي للـ Activity
                        getString(R.string.conn_cat_internet),
                        Snackbar.LENGTH_LONG
                );
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.cl_learnvideo));
                snackbar.show();
            }
        } else if (item.getTitle().equalsIgnoreCase(stSaveMe)) {
            // Save-me needs no dialog; its launch only waits for an interstitial if one is loaded.
            showInterstitialThen(this::launchSaveMe);
        } else if (item.getTitle().equalsIgnoreCase(stEgyPuzzles)) {
            // Each quiz row opens the time dialog with its own category id, which later becomes
            // the CATEGORY extra.
            showTimeDialog(intEgyCat);
        } else if (item.getTitle().equalsIgnoreCase(stAiPuzzles)) {
            showTimeDialog(intAiCat);
        } else if (item.getTitle().equalsIgnoreCase(stIslamicInfo)) {
            showTimeDialog(intIslamicInfoCat);
        } else if (item.getTitle().equalsIgnoreCase(stIslamicQuran)) {
            showTimeDialog(intIslamicQuranCat);
        } else if (item.getTitle().equalsIgnoreCase(stIslamicStory)) {
            showTimeDialog(intIslamicStoryCat);
        } else if (item.getTitle().equalsIgnoreCase(stIslamicFriends)) {
            showTimeDialog(intIslamicFriendsCat);
        }
    }


    /**
     * Replaces both stage arrays with the pair for the category chosen in the level spinner;
     * positions 0 to 8 each have a pair, and any other index keeps the arrays from the last call
     * or from onCreate.
     */
    public void loadStageArrays(){
        switch (selectedPosition) {
            case 0: // الجغرافيا والسياحة
                stageNames = res.getStringArray(R.array.geography);
                stageNamesEnglish = res.getStringArray(R.array.eng_geography);
                break;
            case 1: // منوعات
                stageNames = res.getStringArray(R.array.miscellaneous);
                stageNamesEnglish = res.getStringArray(R.array.eng_miscellaneous);
                break;
            case 2: // الطبيعة وعلم الأرض
                stageNames = res.getStringArray(R.array.nature);
                stageNamesEnglish = res.getStringArray(R.array.eng_nature);
                break;
            case 3: // تاريخ وحضارات
                stageNames = res.getStringArray(R.array.history);
                stageNamesEnglish = res.getStringArray(R.array.eng_history);
                break;
            case 4: //مهن ووظائف
                stageNames = res.getStringArray(R.array.professions);
                stageNamesEnglish = res.getStringArray(R.array.eng_professions);
                break;
            case 5://أعلام ترفيه
                stageNames = res.getStringArray(R.array.entertainment);
                stageNamesEnglish = res.getStringArray(R.array.eng_entertainment);
                break;
            case 6://رياضة وألعاب
                stageNames = res.getStringArray(R.array.sports_games);
                stageNamesEnglish = res.getStringArray(R.array.eng_sports_games);
                break;
            case 7://موسيقى وفنون
                stageNames = res.getStringArray(R.array.music_art);
                stageNamesEnglish = res.getStringArray(R.array.eng_music_art);
                break;
            case 8:// علوم وطبيعة
                stageNames = res.getStringArray(R.array.science);
                stageNamesEnglish = res.getStringArray(R.array.eng_science);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the level, the category index and both stage arrays; this activity is not finished, so
     * it stays underneath the game.
     */
    private void launchImageGame(boolean isEasyLevel) {
        Intent intent = new Intent(SinglePlayerSettings.this, SingleImageActivity.class);
        intent.putExtra("isEasyLevel", isEasyLevel);
        intent.putExtra("CategoryPosition", selectedPosition);
        intent.putExtra("stageNames", stageNames);
        intent.putExtra("stageNamesEnglish", stageNamesEnglish);
        startActivity(intent);
    }
    /**
     * Any checked id other than the hard button counts as easy, including -1 when no radio button
     * is checked.
     */
    private void onLevelStartClicked(RadioGroup radioGroupLevel, View v) {
        int checkedId = radioGroupLevel.getCheckedRadioButtonId();
        boolean isEasyLevel = (checkedId != R.id.radioButtonHard);

        // The arrays are loaded here rather than when the spinner changes, so the launch uses the
        // category chosen at the moment Start is pressed.
        loadStageArrays();

        // The game launches only when both arrays have the same length; otherwise a toast asks for
        // another category and the dialog stays open.
        if (stageNames.length == stageNamesEnglish.length) {
            showInterstitialThen(() -> launchImageGame(isEasyLevel));
        } else {
            Toast.makeText(this, "هناك خطأ. يرجى إختيار قسم آخر!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onTimeStartClicked(int category, View v) {
        // Ensure mInterstitialAd is not null before showing
        showInterstitialThen(() -> launchGeneralGame(category));

    }
    /**
     * TIME_LIMIT carries seconds, for example 60 for the label timeLabelToSeconds maps to 60; the
     * dialog is dismissed after startActivity, so it is gone when the user comes back.
     */
    private void launchGeneralGame(int category) {
        Intent intent = new Intent(SinglePlayerSettings.this, SingleGeneralActivity.class);
        intent.putExtra("TIME_LIMIT", selectedTimeInSeconds); // Pass the time limit
        intent.putExtra("CATEGORY", category); // Pass the category
        startActivity(intent);
        // Dismiss the dialog if it is currently showing
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

    private void launchSaveMe() {
        Intent intent = new Intent(SinglePlayerSettings.this, SaveMeActivity.class);
        startActivity(intent);
    }

    // Method to load the banner ad
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests a new interstitial using the ad unit id from string resources; the result arrives
     * later in the callback below, and showInterstitialThen calls this again after each shown or
     * failed ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitialEnd), adRequest,
                new InterstitialAdLoadCallback() {
                    // Not an SDK override; onAdLoaded forwards to it to store the loaded ad.
                    public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be used to show the ad later.
                        mInterstitialAd = interstitialAd;
                        Log.d(LOG_TAG, "Interstitial ad loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        mInterstitialAd = null;
                        Log.e(LOG_TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@Nullable InterstitialAd interstitialAd) {
                        onInterstitialLoaded(interstitialAd);
                    }
                }
        );
    }

    /**
     * Walks the compiled XML resource event by event until END_DOCUMENT and adds one Question per
     * closing question tag; other tags are ignored, and a file with none gives an empty list whose
     * size 0 becomes the row total.
     */
    private List<SingleGeneralActivity.Question> parseQuestions(int resourceId) throws IOException, XmlPullParserException {
        List<SingleGeneralActivity.Question> questions = new ArrayList<>();
        XmlResourceParser parser = getResources().getXml(resourceId);
        int eventType;
        SingleGeneralActivity.Question currentQuestion = null;

        try {
            // The first next() moves past START_DOCUMENT, so the loop starts on the first real
            // event.
            parser.next();
            eventType = parser.getEventType();

            while (eventType != XmlResourceParser.END_DOCUMENT) {
                // getName is null for text events, but it is only compared inside the start-tag
                // and end-tag cases, where it is set.
                String name = parser.getName();
                switch (eventType) {
                    case XmlResourceParser.START_TAG:
                        if (name.equals("question")) {
                            currentQuestion = new SingleGeneralActivity.Question();
                        }
                        break;
                    case XmlResourceParser.END_TAG:
                        // A closing question tag counts only after at least one opening tag has
                        // created a Question.
                        if (name.equals("question") && currentQuestion != null) {
                            questions.add(currentQuestion);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } finally {
            parser.close(); // frees the parser on success and on a parse error
        }
        return questions;
    }

    /**
     * Opens the popup with the level radios and a spinner filled from cat_options; the spinner
     * sets selectedPosition and Start reads both through onLevelStartClicked.
     */
    private void showLevelDialog() {
        // Dismiss any currently showing dialog before showing a new one
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }

        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.custompopup);
        myDialog.show();

        RadioGroup radioGroupLevel = myDialog.findViewById(R.id.radioGroupLevel);
        Spinner spinnerTime = myDialog.findViewById(R.id.spinner_time);
        MaterialButton btnStart = myDialog.findViewById(R.id.btn_start);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.cat_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTime.setAdapter(adapter);

        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes cat_options and has to line up with the cases in
                // loadStageArrays.
                selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnStart.setOnClickListener(v -> onLevelStartClicked(radioGroupLevel, v));
    }

    /**
     * Uses the same popup layout, hides the level radios and fills the spinner with time labels;
     * the category is captured in the Start listener.
     */
    private void showTimeDialog(int category) {
        // Dismiss any currently showing dialog before showing a new one
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }

        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.custompopup);
        myDialog.show();

        RadioGroup radioGroupLevel = myDialog.findViewById(R.id.radioGroupLevel);
        Spinner spinnerTime = myDialog.findViewById(R.id.spinner_time);
        MaterialButton btnStart = myDialog.findViewById(R.id.btn_start);

        radioGroupLevel.setVisibility(View.GONE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.time_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTime.setAdapter(adapter);

        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The label text is converted, not its index, so an entry in time_options with no
                // matching case in timeLabelToSeconds gives 10 seconds.
                String selectedLabel = parent.getItemAtPosition(i).toString();
                selectedTimeInSeconds = timeLabelToSeconds(selectedLabel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnStart.setOnClickListener(v -> onTimeStartClicked(category, v));
    }

    /**
     * Runs onAdClosed after the ad is dismissed or fails to show, or at once when no ad is loaded;
     * in the first two cases it also starts loading the next interstitial.
     */
    private void showInterstitialThen(Runnable onAdClosed) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(SinglePlayerSettings.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    loadInterstitialAd();
                    onAdClosed.run();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad is showing keeps a second tap from
                    // reusing an ad that has already been shown.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    loadInterstitialAd();
                    onAdClosed.run();
                }
            });
        } else {
            // If ad is not ready, proceed directly
            onAdClosed.run();
        }
    }

    /**
     * Needs an exact match on the label text; any other string, even one with different spacing,
     * returns 10, the same as the field default.
     */
    private int timeLabelToSeconds(String label) {
        switch (label) {
            case "5 ثواني": return 5;
            case "20 ثانية": return 20;
            case "30 ثانية": return 30;
            case "1 دقيقة": return 60;
            case "2 دقيقة": return 120;
            case "5 دقيقة": return 300;
            case "10 دقيقة": return 600;
            case "30 دقيقة": return 1800;
            case "1 ساعة": return 3600;
            default: return 10; // fallback
        }
    }

    /**
     * Pending banner retries are cancelled first, so none runs after mAdView is destroyed below.
     */
    @Override
    protected void onDestroy() {
        // Cleanly release MediaPlayer resources in a background thread
        Executor singleThreadExecutor = ((MyApplication) getApplication()).getBackgroundExecutor();
        // Cancel any pending handler messages and callbacks immediately
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            // 1. Immediately nullify the global reference
            final MediaPlayer playerToRelease = backgroundMusic; // Capture the local reference
            backgroundMusic = null; // Nullify the global field immediately

            // 2. Submit the release task to the background executor
            singleThreadExecutor.execute(() -> {
                try {
                    // This runs on the background thread
                    playerToRelease.release();
                    Log.d(LOG_TAG, "MediaPlayer released successfully on a background thread.");
                } catch (Exception e) {
                    // Log a warning instead of crashing
                    Log.e(LOG_TAG, "Error releasing MediaPlayer: " + e.getMessage());
                }
            });
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Dismissing the popup here, before super.onDestroy, keeps it from outliving the
        // activity's window.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pause background music
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // Pause keeps the playback position, so the start call in onResume continues from
            // where the music stopped.
            backgroundMusic.pause();
        }

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, where the music was already started; the isPlaying
        // check skips a second start.
        if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}
