/*
 * Runs one game of a timed turn-based quiz for up to ten players on a single screen. onCreate
 * loads the chosen section's question texts, answers and question sounds, resumes the saved
 * question position, and reads the player count, per-player question count and seconds per turn
 * from preferences. Each turn goes from showQuestion (question sound) to onQuestionSoundCompleted
 * and startClockSound (clock sound plus AnswerCountdownTimer), and ends either at onStopClicked
 * (the active player scores) or at the timer's onFinish (no point). Both paths decrement the
 * shared turn counter, pass the turn to the next player, and show the winners and an end
 * interstitial once no turns remain.
 */
package com.melmenex.challengefiveseconds;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Layout inflation is left to BaseActivity through getLayoutResId; every view lookup in onCreate
 * runs after super.onCreate for that reason.
 */
public class Content extends BaseActivity {

    /**
     * The preference file name is this prefix joined to the package name, so settings are shared
     * only with code that opens the same file name.
     */
    private static final String PREFS_PREFIX = "fivesec";
    /**
     * These keys and KEY_PLAYER_NAME_PREFIX are only read here; the game uses the stated defaults
     * when no value is stored.
     */
    private static final String KEY_PLAYER_COUNT = "send_playerNumbers";
    private static final String KEY_QUESTION_COUNT = "send_questionNumbers";
    private static final String KEY_TIME_SECONDS = "send_timeNumbers";

    /**
     * Fonts are taken from the application object in onCreate and reused by both points dialogs.
     */
    Typeface typeface, regularTypeface, boldTypeface;
    private static final String KEY_CONSENT_GIVEN = "consent_given";


    SharedPreferences prefs;

    TextView questinText, timelabel;
    LinearLayout linearAnswer, secounds_label, linearAlgasAnswer;

    Animation slideInUp2;
    Button stopBtn, answerButton, nextQuestionBtn, firstplay_btn, showpoints, answerAlgas;

    AdView mAdView;
    InterstitialAd mInterstitialAdEnd;

    private AlertDialog myOnBackPressedDialog;

    Context context;

    /**
     * Turns left in the game, starting at questions per player times players; each stop or timeout
     * takes one, and the game ends when it reaches 0.
     */
    int count;
    /**
     * Turn length in milliseconds, passed to AnswerCountdownTimer as its total time.
     */
    int itime;

    CountDownTimer aCounter;
    MediaPlayer mPlayer, getScore, clock;

    /**
     * thetime is the turn length in seconds; secondsLeft is the value the label counts down, reset
     * to thetime between turns.
     */
    int thetime, secondsLeft;

    /**
     * Both per-player arrays are sized for ten, so the stored player count must not exceed 10.
     */
    int[] userScores = new int[10]; // Max 10 players
    /**
     * status is true only between the end of the question sound and a stop or timeout; it gates
     * the clock, the ticks and onFinish. stopPressed tells onNextQuestionClicked that
     * onStopClicked already advanced questionNumber.
     */
    boolean status = false, stopPressed = false;
    /**
     * At most one entry is true, marking whose turn it is; awardPoint and onFinish move it to the
     * next index, wrapping to 0.
     */
    boolean[] playerActiveStatus = new boolean[10];

    int playernumbers = 2; // Default to 2 players
    String[] playerNames = new String[10]; // Max 10 player names
    /**
     * Parallel lists: the answer at an index belongs to the question at the same index.
     */
    List<String> aryquestionstext, answersAllQestionstext;

    /**
     * questionNumber is the next position to play and can run ahead after a stop; answerNumber
     * keeps the index of the question actually on screen.
     */
    int questionNumber, answerNumber;
    /**
     * game_end switches the next button to a return to MainActivity; firstQuestion makes
     * showQuestion persist the position only once.
     */
    boolean game_end = false, firstQuestion = true;
    /**
     * Raw sound resource ids indexed like the question texts.
     */
    List<Integer> aryquestionssound;

    /**
     * Replaced in onCreate by the intent extra; the value selects the data arrays and also forms
     * the key of the saved position.
     */
    String sendSections = "monawat";



    /**
     * The countdown waits for the question to finish playing: only this completion sets status,
     * which startClockSound and the timer require.
     */
    private void onQuestionSoundCompleted(MediaPlayer mediaPlayer) {
        status = true;
        startClockSound();
    }

    /**
     * Starts the first turn; later turns start from onNextQuestionClicked.
     */
    private void onFirstPlayClicked(View v) {
        animateQuestionOut();
        firstplay_btn.setVisibility(View.GONE);
        stopBtn.setVisibility(View.VISIBLE);
        // answerAlgas and linearAlgasAnswer are for specific sections
        if (sendSections.equalsIgnoreCase("medium_puzzles") || sendSections.equalsIgnoreCase("hard_puzzles") ||
                sendSections.equalsIgnoreCase("islam_info") || sendSections.equalsIgnoreCase("islam_quran")) {
            linearAlgasAnswer.setVisibility(View.VISIBLE);
        }
        mAdView.setVisibility(View.VISIBLE); // Show banner ad after first play
        // Shows the resumed position computed in onCreate.
        showQuestion(questionNumber);
    }

    /**
     * Play-again handler of the points dialog opened from onStopClicked.
     */
    private void goToMainFromPoints(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an existing MainActivity in the task is brought forward,
        // and activities above it are cleared, instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        // The dialog belongs to this activity's window, so it is dismissed as the activity
        // finishes.
        if (myPointsDialog != null && myPointsDialog.isShowing()) {
            myPointsDialog.dismiss();
        }
    }



    private void closePointsDialog(View v) {
        if (myPointsDialog != null && myPointsDialog.isShowing()) {
            myPointsDialog.dismiss();
        }
    }

    /**
     * The market scheme opens the store app; when no app handles it, ActivityNotFoundException
     * falls back to the store web page.
     */
    private void openRatePage(View v) {
        String appPackageName = getPackageName(); // Gets the correct package name
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shared by showPointsDialog and AnswerCountdownTimer.buildPointsDialog, so each replaces the
     * other's dialog and dismissDialogs closes either.
     */
    private Dialog myPointsDialog;

    /**
     * Opened from the show-points button when the game ends through a stop; a game ending by
     * timeout uses buildPointsDialog instead.
     */
    private void showPointsDialog(View v) {
        // Dismiss old dialogs before showing a new one
        dismissDialogs();
        myPointsDialog = new Dialog(context);
        myPointsDialog.setContentView(R.layout.points);
        myPointsDialog.setCancelable(true);
        myPointsDialog.show();

        final TextView pointsTitle = myPointsDialog.findViewById(R.id.point_title);
        final TextView pointsMessage = myPointsDialog.findViewById(R.id.point_Msg);
        final Button btnPlayAgain = myPointsDialog.findViewById(R.id.btn_playAgain);
        final TextView btnClose = myPointsDialog.findViewById(R.id.closePoints);
        final TextView btnRate = myPointsDialog.findViewById(R.id.rateAppNow);

        pointsTitle.setTypeface(boldTypeface);
        pointsMessage.setTypeface(regularTypeface);
        btnClose.setTypeface(regularTypeface);
        btnRate.setTypeface(regularTypeface);
        btnPlayAgain.setTypeface(typeface);

        // One "name = score" line per player; with scores 3 and 5 for two players this gives two
        // lines, and trim drops the final newline.
        StringBuilder pointsText = new StringBuilder();
        for (int i = 0; i < playernumbers; i++) {
            pointsText.append(playerNames[i]).append(" = ").append(userScores[i]).append("\n");
        }
        pointsMessage.setText(pointsText.toString().trim());

        btnPlayAgain.setOnClickListener(this::goToMainFromPoints);
        btnClose.setOnClickListener(this::closePointsDialog);
        btnRate.setOnClickListener(this::openRatePage);
    }

    /**
     * Does nothing while no interstitial is stored, because the load failure handler and
     * InterstitialReloadCallback.onAdShowedFullScreenContent both set the field to null. The callback
     * passed to setFullScreenContentCallback requests a
     * new ad from each of its overrides.
     */
    private void showEndInterstitial() {
        if (mInterstitialAdEnd != null) {
            // The callback is attached right after show; its onAdShowedFullScreenContent clears
            // the field and requests the next ad.
            mInterstitialAdEnd.show(Content.this);
            mInterstitialAdEnd.setFullScreenContentCallback(new InterstitialReloadCallback(this));
        }
    }



    /**
     * answerNumber, not questionNumber, is used because a stop has already moved questionNumber on
     * to the next question.
     */
    private void onAnswerClicked(View view) {
        String questionText = aryquestionstext.get(answerNumber);
        String answerText = answersAllQestionstext.get(answerNumber);
        showAnswerDialog(context,
                questionText,
                getString(R.string.answersAB) + " " + answerText + "\n\n" + getString(R.string.moreAB));
    }

    // This method handles the main "Next / Back" button functionality
    private void onNextQuestionClicked(View view) {
        // After the game ends the same button reads "back" and leaves the screen.
        if (!game_end) {
            animateQuestionOut();
            stopClockSound();

            // Advance to the next question unless the stop button already did it
            if (!stopPressed) { // This flag is set to true by onStopClicked()
                SharedPreferences.Editor editor = prefs.edit();
                // Wraps around: with 10 questions, index 9 goes back to 0, and any other index
                // moves up by one.
                if (aryquestionstext.size() - 1 == questionNumber) {
                    questionNumber = 0;
                } else {
                    questionNumber++;
                }
                editor.putInt("questinNumber" + sendSections, questionNumber);
                editor.apply();
            }

            // The label is reset here because onTick may have lowered secondsLeft and recoloured
            // the text during the last turn.
            secondsLeft = thetime;
            timelabel.setTextColor(Color.parseColor("#000000"));
            timelabel.setText(getString(R.string.content_secondsLeft, secondsLeft));

            // This starts the next question.
            showQuestion(questionNumber);

            // Update button visibility for the new question
            stopBtn.setVisibility(View.VISIBLE);
            if (sendSections.equalsIgnoreCase("medium_puzzles") || sendSections.equalsIgnoreCase("hard_puzzles") ||
                    sendSections.equalsIgnoreCase("islam_info") || sendSections.equalsIgnoreCase("islam_quran")) {
                linearAlgasAnswer.setVisibility(View.VISIBLE);
            }
            // Hidden until the next stop or timeout makes them visible again.
            nextQuestionBtn.setVisibility(View.GONE);
            linearAnswer.setVisibility(View.GONE);
        } else { // Game has ended, clicking button goes back to main
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Called once in onCreate; the banner stays hidden until the first question starts.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Runs only while the question text is visible, so the animation is not started on a hidden
     * view.
     */
    private void animateQuestionOut() {
        if (questinText.getVisibility() == View.VISIBLE) {
            slideInUp2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            questinText.startAnimation(slideInUp2);
        }
    }

    /**
     * A stopped player cannot be started again without being prepared; startClockSound handles
     * that with reset.
     */
    public void stopClockSound() {
        if (clock != null && clock.isPlaying()) {
            clock.stop();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_content;
    }

    /**
     * Called when the question sound ends; plays the clock sound for this turn length and starts
     * the turn countdown.
     */
    public void startClockSound() {

        // Returns after the game is over (count 0) or before the question sound has finished.
        if (!status || count <= 0) {
            // Not ready to start the countdown
            return;
        }

        // Reset the clock player, or create it if it is missing
        if (clock != null) {
            // reset puts the player back to its idle state, which setDataSource requires; the
            // player created in onCreate is already prepared, so it must be reset first.
            clock.reset();
        } else {
            clock = new MediaPlayer();
        }

        // Example: thetime 10 uses clock10; a length such as 12 matches no branch and keeps the
        // default clock.
        int duration = thetime; // 'thetime' is the total duration of the countdown
        int clockSoundResId = R.raw.clock; // Default clock sound

        // Select the appropriate clock sound based on the question's duration
        if (duration == 5) {
            clockSoundResId = R.raw.clock;
        } else if (duration == 7) {
            clockSoundResId = R.raw.clock7;
        } else if (duration == 10) {
            clockSoundResId = R.raw.clock10;
        } else if (duration == 15) {
            clockSoundResId = R.raw.clock15;
        } else if (duration == 20) {
            clockSoundResId = R.raw.clock20;
        } else if (duration == 30) {
            clockSoundResId = R.raw.clock30;
        }
        // If the duration doesn't match any of the above, the default clock sound will be used.

        AssetFileDescriptor afd = null;
        // Only IOException is caught, and the stop button and countdown below still start when the
        // sound fails, so play continues without the clock sound.
        try {
            // 1. Load the dedicated sound file for the selected duration
            afd = getResources().openRawResourceFd(clockSoundResId);

            // 2. Prepare and start the player
            clock.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            // prepare is synchronous, so the sound is ready before start on this same thread.
            clock.prepare();
            clock.start();

        } catch (IOException e) {
            // The sound could not be played
            Toast.makeText(getApplicationContext(), "لا يمكن تشغيل الصوت حاليا!", Toast.LENGTH_SHORT).show();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    Log.e("Content", "Error closing AssetFileDescriptor: " + e.getMessage());
                }
            }
        }

        // The stop button was dimmed and disabled by showQuestion; it becomes usable only once the
        // countdown runs.
        stopBtn.getBackground().setAlpha(100); // More opaque
        stopBtn.setEnabled(true);
        // A new timer is built for each turn; onStopClicked cancels it through aCounter.
        this.aCounter = new AnswerCountdownTimer(this, itime, 1000); // itime in ms, tick 1 sec
        this.aCounter.start();
    }

    /**
     * Shows question n, plays its sound, and leaves the stop button disabled until
     * onQuestionSoundCompleted starts the countdown.
     */
    public void showQuestion(final int n) {
        timelabel.setText(getString(R.string.content_thetime, thetime));
        stopBtn.getBackground().setAlpha(40); // More transparent
        stopBtn.setEnabled(false);
        secounds_label.setVisibility(View.VISIBLE);

        questinText.setText(aryquestionstext.get(n));

        // The four sections with the extra answer button get a listener bound to this question's
        // index.
        if (sendSections.equalsIgnoreCase("medium_puzzles") || sendSections.equalsIgnoreCase("hard_puzzles") ||
                sendSections.equalsIgnoreCase("islam_info") || sendSections.equalsIgnoreCase("islam_quran")) {
            // The lambda captures n, so the toast shows this question's answer even after
            // questionNumber moves on.
            answerAlgas.setOnClickListener(v -> showAnswerToast(n, v));
        }

        // Kept for onAnswerClicked after a stop has already moved questionNumber forward.
        answerNumber = n;

        // Saves the position once per screen so that reopening the section continues from it;
        // later moves are saved by the stop and next handlers.
        if (firstQuestion) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("questinNumber" + sendSections, questionNumber);
            editor.apply();
            firstQuestion = false;
        }
        // Stops a clock that may still be playing from the previous turn before the new question
        // sound starts.
        stopClockSound(); // Stop any previous clock sound

        // MediaPlayer.create returns null when it cannot build a player, so every index in the
        // sound array needs a playable resource. The last question's player is released first.
        if (mPlayer != null) {
            mPlayer.release();
        }
        // n indexes the sound list as well as the text list, so the section's sound array must
        // have an entry for every question.
        mPlayer = MediaPlayer.create(getApplicationContext(), aryquestionssound.get(n));
        mPlayer.start(); // Start playing question sound
        // Playback starts before the listener is attached; onQuestionSoundCompleted then sets
        // status and starts the clock.
        mPlayer.setOnCompletionListener(this::onQuestionSoundCompleted);
    }
    /**
     * Used only by the extra answer button of the four puzzle and Islamic sections.
     */
    private void showAnswerToast(int answerIndex, View v) {
        Toast.makeText(context, answersAllQestionstext.get(answerIndex), Toast.LENGTH_SHORT).show();
    }

    // Helper to get all resource IDs from a TypedArray
    private List<Integer> getResourceIds(int arrayId) {
        TypedArray ta = getResources().obtainTypedArray(arrayId);
        List<Integer> ids = new ArrayList<>();
        try {
            for (int i = 0; i < ta.length(); i++) {
                ids.add(ta.getResourceId(i, 0)); // 0 if the entry is not a resource
            }
        } finally {
            ta.recycle(); // Always recycle
        }
        return ids;
    }

    /**
     * Reads all settings and section data before any view is touched, then wires the views, ads,
     * listeners and the back-press dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Opened before the saved question position and settings are read.
        prefs = getSharedPreferences(PREFS_PREFIX + getPackageName(), Context.MODE_PRIVATE); // Initialize prefs here

        // Load the question and answer texts of the selected section
        sendSections = getIntent().getStringExtra("sendSections");
        // The launching intent must carry the sendSections extra; a null value fails at this first
        // equalsIgnoreCase call.
        if (sendSections.equalsIgnoreCase("monawat")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.allQestions));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.answersAllQestions));
        } else if (sendSections.equalsIgnoreCase("insan")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.array_insan));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.array_answer_insan));
        } else if (sendSections.equalsIgnoreCase("medium_puzzles")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.array_medium_puzzles));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.array_answer_medium_puzzles));
        } else if (sendSections.equalsIgnoreCase("hard_puzzles")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.array_hard_puzzles));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.array_answer_hard_puzzles));
        } else if (sendSections.equalsIgnoreCase("islam_info")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.IslamicInfoQuestions));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.IslamicInfoAnswers));
        } else if (sendSections.equalsIgnoreCase("islam_quran")) {
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.IslamicQuranQuestions));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.IslamicQuranAnswers));
        } else {
            // An unrecognised section falls back to the same arrays as monawat.
            aryquestionstext = Arrays.asList(getResources().getStringArray(R.array.allQestions));
            answersAllQestionstext = Arrays.asList(getResources().getStringArray(R.array.answersAllQestions));
        }

        // Continue with the question after the last saved one
        if (prefs.contains("questinNumber" + sendSections)) {
            questionNumber = prefs.getInt("questinNumber" + sendSections, 0);
            // The saved index is stepped past: with 10 questions a saved 4 resumes at 5, while a
            // saved 9 or higher restarts at 0.
            if (aryquestionstext.size() - 1 <= questionNumber) {
                questionNumber = 0;
            } else {
                questionNumber++;
            }
        } else {
            questionNumber = 0;
        }

        // Initialize Player Names
        playernumbers = prefs.getInt(KEY_PLAYER_COUNT, 2); // Get player count, default to 2
        // Fills only the first playernumbers names; the rest of the array stays null.
        for (int i = 0; i < playernumbers; i++) {
            // Stored names use 1-based keys, so player index 0 is read from KEY_PLAYER_NAME_PREFIX
            // plus "1"; the default is a numbered contestant label.
            String currentPlayersName = prefs.getString(KEY_PLAYER_NAME_PREFIX + (i + 1), "المتسابق " + (i + 1));
            playerNames[i] = currentPlayersName;
        }

        // Initialize Game Settings
        count = prefs.getInt(KEY_QUESTION_COUNT, 7) * playernumbers; // Total questions based on selected setting
        thetime = prefs.getInt(KEY_TIME_SECONDS, 5); // Get selected seconds, default to 5
        secondsLeft = thetime; // Initialize secondsLeft for the first round
        // Example: 5 seconds gives 5000 ms, ticked once per second by AnswerCountdownTimer.
        itime = thetime * 1000; // Convert to milliseconds for CountDownTimer

        // Set default scores and active player
        Arrays.fill(userScores, 0);
        // Resets turn state, so a new screen always starts with the first player.
        Arrays.fill(playerActiveStatus, false);
        // With a player count of 0 no player is active, and awardPoint finds no one to score.
        if (playernumbers > 0) {
            playerActiveStatus[0] = true; // First player is active initially
        }

        // Immediately replaced by the list from getResourceIds.
        aryquestionssound = new ArrayList<>();
        // Load the appropriate sound arrays based on sendSections
        String currentSection = sendSections.toLowerCase();
        int resourceId;
        // The section is lower-cased here, while the saved position key uses it unchanged, so
        // differently cased section names keep separate positions.
        switch (currentSection) {
            case "insan": resourceId = R.array.insan_questions; break;
            case "medium_puzzles": resourceId = R.array.medium_puzzles_questions; break;
            case "hard_puzzles": resourceId = R.array.hard_puzzles_questions; break;
            case "islam_info": resourceId = R.array.islam_info_questions; break;
            case "islam_quran": resourceId = R.array.islam_quran_questions; break;
            case "monawat":
            default: resourceId = R.array.monawat_questions; break; // Default to monawat
        }
        // Ids that are not resources come back as 0.
        aryquestionssound = getResourceIds(resourceId); // Use the helper method

        // Font Initialization using MyApplication
        typeface = ((MyApplication) getApplication()).getFlatTypeface();
        // The application object must be MyApplication for these casts to succeed.
        regularTypeface = ((MyApplication) getApplication()).getJazeraTypeface();
        boldTypeface = ((MyApplication) getApplication()).getJazeraBoldTypeface();


        // View Initialization
        secounds_label = findViewById(R.id.secounds_label);
        // Each id must exist in the activity_content layout; a missing id leaves the field null.
        linearAnswer = findViewById(R.id.linearAnswer);
        linearAlgasAnswer = findViewById(R.id.linearAlgasAnswer);
        timelabel = findViewById(R.id.Timelabel);
        questinText = findViewById(R.id.questinText);

        // Timer label pulsating animation
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(timelabel, // Animate timelabel directly
                PropertyValuesHolder.ofFloat("scaleX", 0.8f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f));
        // Shrinks the label to 80% and back over 1.5 seconds each way, repeating for the life of
        // the screen.
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        // MediaPlayer Initialization
        clock = MediaPlayer.create(getApplicationContext(), R.raw.clock); // Initialize once
        // Score sound reused on every point; awardPoint rewinds it when it is already playing.
        getScore = MediaPlayer.create(getApplicationContext(), R.raw.gotitem2);

        // Button Initialization
        firstplay_btn = findViewById(R.id.firstplay);
        nextQuestionBtn = findViewById(R.id.nextQuestion);
        stopBtn = findViewById(R.id.stopButton);
        answerButton = findViewById(R.id.answerButton);
        answerAlgas = findViewById(R.id.answerAlgas);
        showpoints = findViewById(R.id.showpoints);

        // Apply fonts to views
        firstplay_btn.setTypeface(boldTypeface);
        nextQuestionBtn.setTypeface(typeface);
        stopBtn.setTypeface(typeface);
        answerButton.setTypeface(typeface);
        answerAlgas.setTypeface(typeface);
        showpoints.setTypeface(typeface);
        timelabel.setTypeface(boldTypeface);
        questinText.setTypeface(typeface);

        // AdMob Initialization
        mAdView = findViewById(R.id.adViewContent);

        // The banner is loaded now and shown once the game starts.
        loadBannerAd();

        // Load Interstitial Ads
        loadInterstitialAd(); // Load the ad when the activity is created.

        // Initial question text display
        if (playernumbers > 0 && playerNames[0] != null) {
            // Before the first question the text view shows whose turn it is.
            questinText.setText(getString(R.string.scoretxt, playerNames[0]));
        } else {
            questinText.setText(getString(R.string.scoretxt, "المتسابق 1")); // Fallback if no names/players
        }


        // Replaces the regular font set above, so the prompt starts in bold; the game-end paths
        // switch it back.
        questinText.setTypeface(boldTypeface);

        // Stop is wired here, but it stays disabled until startClockSound enables it.
        firstplay_btn.setOnClickListener(this::onFirstPlayClicked);
        stopBtn.setOnClickListener(this::onStopClicked);
        answerButton.setOnClickListener(this::onAnswerClicked);
        nextQuestionBtn.setOnClickListener(this::onNextQuestionClicked);

        // Replaces the default back behaviour with a confirmation dialog for as long as this
        // activity lives.
        OnBackPressedCallback onBackPressedBtn = new OnBackPressedCallback(true) {

            // Leaves to MainActivity in the same way as the play-again buttons.
            private void onOkClicked(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
                    myOnBackPressedDialog.dismiss();
                }
            }

            // Dismisses only; the game continues where it was.
            private void onCancelClicked(DialogInterface dialog, int which) {
                if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
                    myOnBackPressedDialog.dismiss();
                }
            }


            // Other dialogs are closed first, so only one dialog is on screen at a time.
            @Override
            public void handleOnBackPressed() {
                // Clean up other dialogs
                dismissDialogs();
                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setTitle("إنهاء التحدي")
                        .setMessage("هل ترغب بإنهاء التحدي و العودة للخلف؟")
                        .setPositiveButton(getString(R.string.ok), this::onOkClicked)
                        .setNegativeButton(getString(R.string.cancellupdate), this::onCancelClicked);

                // Kept in a field so the button handlers, dismissDialogs and onDestroy can close
                // it.
                myOnBackPressedDialog = builder.show();
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedBtn);
    }

    /**
     * Closes whichever of the two tracked dialogs is showing; answer dialogs are not tracked and
     * are not closed here.
     */
    private void dismissDialogs() {
        if (myPointsDialog != null && myPointsDialog.isShowing()) {
            myPointsDialog.dismiss();
        }
        if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
            myOnBackPressedDialog.dismiss();
        }
    }


    /**
     * Stops sound and the countdown before releasing the players, so no timer callback touches the
     * screen afterwards.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }

        stopClockSound(); // Stop the clock sound if it's playing.
        if (aCounter != null) {
            aCounter.cancel(); // A running turn countdown must not end the turn on a closed screen.
        }

        // Safely get references to all MediaPlayers to release them one last time.
        final MediaPlayer clockPlayer = clock;
        // Copies are taken before the fields are cleared, so the background task still reaches the
        // players while code on this thread sees null.
        final MediaPlayer questionPlayer = mPlayer;
        final MediaPlayer scorePlayer = getScore;

        // Set class-level references to null to prevent them from being used again.
        clock = null;
        mPlayer = null;
        getScore = null;

        // Get the background executor.
        Executor executor = ((MyApplication) getApplication()).getBackgroundExecutor();

        // Now, execute the final, safe release operations on the background thread.
        executor.execute(() -> {
            // Any exception is only logged, so a failed release cannot crash the closing activity.
            try {
                if (clockPlayer != null) {
                    clockPlayer.release();
                }
                if (questionPlayer != null) {
                    questionPlayer.release();
                }
                if (scorePlayer != null) {
                    scorePlayer.release();
                }
                Log.d("LOG_TAG", "All MediaPlayers released successfully on a background thread.");
            } catch (Exception e) {
                Log.e("LOG_TAG", "Error releasing MediaPlayers: " + e.getMessage());
            }
        });

        // Open dialogs are dismissed before the window goes away.
        dismissDialogs(); // Clean up any open dialogs.
        super.onDestroy(); // Call the parent's onDestroy.
    }

    /**
     * Banner work is paused while the screen is not in the foreground.
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause(); // the ad banner
        }
        super.onPause();
    }

    /**
     * Pairs with onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume(); // resume the ad banner
        }
    }

    /**
     * Only the clock sound stops here; the countdown is cancelled in onDestroy and in
     * onStopClicked.
     */
    @Override
    protected void onStop() {
        stopClockSound();
        super.onStop();
    }

    /**
     * Player names are stored under this prefix plus a 1-based player number.
     */
    private static final String KEY_PLAYER_NAME_PREFIX = "send_PlayerName";

    /**
     * onAdFailedToLoad clears the stored ad, and onAdLoaded stores the received ad. showEndInterstitial and
     * showEndAd skip while the field is null.
     */
    public void loadInterstitialAd() {
        // Loads asynchronously; mInterstitialAdEnd stays unchanged until one of the callbacks
        // below runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitialEnd), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAdEnd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        storeInterstitial(interstitialAd);
                    }

                    public void storeInterstitial(InterstitialAd interstitialAd) {
                        mInterstitialAdEnd = interstitialAd;
                    }

                });
    }



    /**
     * Scores for the active player and passes the turn to the next player, wrapping after the last
     * one.
     */
    public void awardPoint() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.reset();
        // If the sound is still playing from a previous point it is rewound to the start rather
        // than left running.
        if (!getScore.isPlaying()) {
            getScore.start();
        } else {
            getScore.seekTo(0);
            getScore.start();
        }

        // Stays -1 when no player is active, and then nothing is scored.
        int currentPlayerIndex = -1;
        for (int i = 0; i < playernumbers; i++) {
            if (playerActiveStatus[i]) {
                currentPlayerIndex = i;
                break;
            }
        }

        if (currentPlayerIndex != -1) {
            userScores[currentPlayerIndex]++;
            secounds_label.setVisibility(View.GONE); // Hide timer during score display

            playerActiveStatus[currentPlayerIndex] = false;
            // Example: with 3 players and player index 2 active, the turn goes to (2 + 1) % 3 = 0.
            int nextPlayerIndex = (currentPlayerIndex + 1) % playernumbers;
            playerActiveStatus[nextPlayerIndex] = true;

            // Shows the next player's prompt; when this was the last turn, onStopClicked
            // overwrites it with the result.
            questinText.setText(getString(R.string.scoretxt, playerNames[nextPlayerIndex]));
            questinText.clearAnimation();
            questinText.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Builds a fresh dialog on each call; its OK button only dismisses it.
     */
    public void showAnswerDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("موافق", (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    /**
     * Counts one turn down once per second; onFinish handles a turn whose time ran out with no
     * point awarded.
     */
    class AnswerCountdownTimer extends CountDownTimer {

        /**
         * Reached by the ad callback as timer.owner, so it must stay package-visible.
         */
        final Content owner;

        AnswerCountdownTimer(Content content, long startTime, long interval) {
            super(startTime, interval);
            this.owner = content;
        }

        /**
         * Play-again handler of the points dialog built after a timeout end.
         */
        private void goToMain(View view) {
            Intent intent = new Intent(owner, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            owner.startActivity(intent);
            owner.finish();
            if (owner.myPointsDialog != null && owner.myPointsDialog.isShowing()) {
                owner.myPointsDialog.dismiss();
            }
        }

        private void dismissPointsDialog(View view) {
            if (owner.myPointsDialog != null && owner.myPointsDialog.isShowing()) {
                owner.myPointsDialog.dismiss();
            }
        }

        private void rateApp(View view) {
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.getPackageName()));
                owner.startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getPackageName()));
                owner.startActivity(webIntent);
            }
        }
        /**
         * Same dialog as showPointsDialog, used when the game ends through onFinish; it reads
         * scores and names through owner.
         */
        private void buildPointsDialog(View v) {
            owner.dismissDialogs();
            owner.myPointsDialog = new Dialog(owner.context);
            owner.myPointsDialog.setContentView(R.layout.points);
            owner.myPointsDialog.setCancelable(true);
            owner.myPointsDialog.show();

            TextView pointsTitle = owner.myPointsDialog.findViewById(R.id.point_title);
            TextView pointsMessage = owner.myPointsDialog.findViewById(R.id.point_Msg);
            Button btnPlayAgain = owner.myPointsDialog.findViewById(R.id.btn_playAgain);
            TextView btnClose = owner.myPointsDialog.findViewById(R.id.closePoints);
            TextView btnRate = owner.myPointsDialog.findViewById(R.id.rateAppNow);

            pointsTitle.setTypeface(owner.boldTypeface);
            pointsMessage.setTypeface(owner.regularTypeface);
            btnClose.setTypeface(owner.regularTypeface);
            btnRate.setTypeface(owner.regularTypeface);
            btnPlayAgain.setTypeface(owner.typeface);

            StringBuilder pointsText = new StringBuilder();
            for (int i = 0; i < owner.playernumbers; i++) {
                pointsText.append(owner.playerNames[i]).append(" = ").append(owner.userScores[i]).append("\n");
            }
            pointsMessage.setText(pointsText.toString().trim());

            // Set listeners for the buttons inside the dialog
            btnPlayAgain.setOnClickListener(this::goToMain);
            btnClose.setOnClickListener(this::dismissPointsDialog);
            btnRate.setOnClickListener(this::rateApp);
        }

        /**
         * Skips the ad when none is loaded; TimerInterstitialCallback requests the next one.
         */
        private void showEndAd() {
            if (owner.mInterstitialAdEnd != null) {
                owner.mInterstitialAdEnd.show(owner);
                owner.mInterstitialAdEnd.setFullScreenContentCallback(new TimerInterstitialCallback(this));
            }
        }
        /**
         * Lowers the label once per tick; a running countdown only changes secondsLeft when status
         * is set.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (!owner.status)
                return;
            owner.secondsLeft--;
            owner.timelabel.setText(owner.getString(R.string.content_secondsLeft, owner.secondsLeft));
            // Colour thresholds: one colour at 1 second or less, another at 2 or 3 seconds;
            // onNextQuestionClicked resets the colour to black.
            if (owner.secondsLeft <= 1) {
                owner.timelabel.setTextColor(Color.parseColor("#c0392b"));
            } else if (owner.secondsLeft <= 3) {
                owner.timelabel.setTextColor(Color.parseColor("#f39c12"));
            }
        }

        /**
         * Ends a turn whose time ran out: no point is given, one turn is used, and the next
         * player's prompt or the final result is shown.
         */
        @Override
        public void onFinish() {
            // Returns after the game is over or when no turn is running.
            if (!owner.status || owner.count <= 0) {
                return;
            }
            owner.status = false;
            // The label briefly shows 0 while secondsLeft is reset to the full length for the next
            // turn.
            owner.secondsLeft = 0;
            owner.timelabel.setText(owner.getString(R.string.content_secondsLeft, 0));
            owner.secondsLeft = owner.thetime;
            owner.stopBtn.setVisibility(View.GONE);

            if (owner.sendSections.equalsIgnoreCase("medium_puzzles") ||
                    owner.sendSections.equalsIgnoreCase("hard_puzzles") ||
                    owner.sendSections.equalsIgnoreCase("islam_info") ||
                    owner.sendSections.equalsIgnoreCase("islam_quran")) {
                owner.linearAlgasAnswer.setVisibility(View.GONE);
            }

            // Example: with 14 turns this is the fourteenth timeout or stop when count reaches 0.
            owner.count--;

            if (owner.count <= 0) {
                owner.secounds_label.setVisibility(View.GONE);
                owner.game_end = true;
                owner.questinText.setTypeface(owner.typeface);
                owner.questinText.setText("الفائز/ين هم:");

                // Step 1: Find the winning score
                List<Integer> scores = new ArrayList<>();
                for (int i = 0; i < owner.playernumbers; i++) {
                    scores.add(owner.userScores[i]);
                }
                // Collections.max needs at least one score; with no players the list is empty and
                // it throws NoSuchElementException.
                int maxScore = Collections.max(scores);

                StringBuilder winnerText = new StringBuilder("الفائز/ين هم:");
                boolean isTie = false;
                int winnersCount = 0;

                // Step 2: Find all players who have the winning score
                for (int i = 0; i < owner.playernumbers; i++) {
                    // Every player with the top score is listed and counted. Scores 3, 5, 5 give
                    // two winners out of three, so their names are shown; 2, 2 for two players
                    // means all tied, which shows the no-winner text.
                    if (owner.userScores[i] == maxScore) {
                        winnersCount++;
                        winnerText.append("\n").append(winnersCount).append("- ").append(owner.playerNames[i]);
                        isTie = true;
                    }
                }

                // Step 3: Display the correct message
                if (isTie && winnersCount < owner.playernumbers) {
                    // Some, but not all, players share the top score
                    owner.questinText.setText(winnerText.toString());
                } else {
                    // Everyone has the same score, so there is no winner
                    owner.questinText.setText(owner.getString(R.string.nowinner));
                }

                owner.stopBtn.setVisibility(View.GONE);
                if (owner.sendSections.equalsIgnoreCase("medium_puzzles") ||
                        owner.sendSections.equalsIgnoreCase("hard_puzzles") ||
                        owner.sendSections.equalsIgnoreCase("islam_info") ||
                        owner.sendSections.equalsIgnoreCase("islam_quran")) {
                    owner.linearAlgasAnswer.setVisibility(View.GONE);
                }
                // The next button now reads back, and onNextQuestionClicked sends it to
                // MainActivity because game_end is set.
                owner.nextQuestionBtn.setVisibility(View.VISIBLE);
                owner.linearAnswer.setVisibility(View.VISIBLE);
                owner.nextQuestionBtn.setText(owner.getString(R.string.back));
                owner.showpoints.setVisibility(View.VISIBLE);

                // Binds the points button to this timer's dialog builder.
                owner.showpoints.setOnClickListener(this::buildPointsDialog);
            } else {
                owner.nextQuestionBtn.setVisibility(View.VISIBLE);
                owner.linearAnswer.setVisibility(View.VISIBLE);
            }

            Animation fadeInAnimation = AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.fade_in);
            fadeInAnimation.reset();

            // The turn passes here, not in awardPoint, because no one scored on a timeout.
            if (!owner.game_end) {
                owner.secounds_label.setVisibility(View.GONE);
                // Finds the single active player and moves the flag one index on, wrapping to 0
                // after the last player.
                for (int i = 0; i < owner.playernumbers; i++) {
                    if (owner.playerActiveStatus[i]) {
                        owner.playerActiveStatus[i] = false;
                        int nextPlayer = (i + 1) % owner.playernumbers;
                        owner.playerActiveStatus[nextPlayer] = true;
                        owner.questinText.setText(owner.getString(R.string.scoretxt, owner.playerNames[nextPlayer]));
                        owner.questinText.clearAnimation();
                        owner.questinText.startAnimation(fadeInAnimation);
                        break;
                    }
                }
            } else {
                // Show a Snackbar to inform the user before the ad.
                Snackbar.make(
                        owner.findViewById(android.R.id.content),
                        "سيتم عرض إعلان بعد قليل.",
                        Snackbar.LENGTH_SHORT
                ).show(); // This displays the Snackbar.
                // Show the ad after a 1-second delay.
                new Handler().postDelayed(this::showEndAd, 1000);
            }

            // Cleared after a timeout, so the next press of the next button advances
            // questionNumber itself.
            owner.stopPressed = false;
        }
    }

    // Handles the stop button
    private void onStopClicked(View view) {
        // Awards the point for a correct answer before time runs out; it uses one turn and shares
        // the end-of-game logic with onFinish.
        if (count > 0) {
            count--; // decrease count on click, not on finish
            // Cancelling prevents onFinish from also ending this turn and taking a second turn.
            aCounter.cancel();
            stopClockSound();
            // Stopping the question sound also means its completion listener does not start a new
            // countdown.
            if(mPlayer != null && mPlayer.isPlaying()){
                mPlayer.stop();
            }
            // awardPoint rotates the active player before status is cleared; the game-end branch
            // then replaces the prompt it sets.
            awardPoint();
            // Cleared so any late tick or startClockSound call does nothing.
            status = false;
            stopBtn.setVisibility(View.GONE);

            if (sendSections.equalsIgnoreCase("medium_puzzles") || sendSections.equalsIgnoreCase("hard_puzzles") ||
                    sendSections.equalsIgnoreCase("islam_info") || sendSections.equalsIgnoreCase("islam_quran")) {
                linearAlgasAnswer.setVisibility(View.GONE);
            }

            // Reaching 0 here ends the game the same way a timeout does in onFinish.
            if (count <= 0) {
                secounds_label.setVisibility(View.GONE);
                game_end = true;
                questinText.setTypeface(typeface);
                questinText.setText("الفائز/ين هم:");

                List<Integer> scoresList = new ArrayList<>();
                for (int i = 0; i < playernumbers; i++) {
                    scoresList.add(userScores[i]);
                }
                // Needs at least one player, as in onFinish; at least one player always matches
                // the maximum, so existsWinner is true whenever there are players.
                int maxScore = Collections.max(scoresList);
                StringBuilder winnersText = new StringBuilder("الفائز/ين هم:");
                boolean existsWinner = false;
                int winnerCount = 0;

                for (int i = 0; i < playernumbers; i++) {
                    if (userScores[i] == maxScore) {
                        winnerCount++;
                        winnersText.append("\n").append(winnerCount).append("- ").append(playerNames[i]);
                        existsWinner = true;
                    }
                }

                // A tie among all players shows the no-winner text; otherwise the listed top
                // scorers are the winners.
                if (!existsWinner || winnerCount == playernumbers) {
                    questinText.setText(getString(R.string.nowinner));
                } else {
                    questinText.setText(winnersText.toString());
                }
                stopBtn.setVisibility(View.GONE);
                if (sendSections.equalsIgnoreCase("medium_puzzles") || sendSections.equalsIgnoreCase("hard_puzzles") ||
                        sendSections.equalsIgnoreCase("islam_info") || sendSections.equalsIgnoreCase("islam_quran")) {
                    linearAlgasAnswer.setVisibility(View.GONE);
                }
                nextQuestionBtn.setVisibility(View.VISIBLE);
                linearAnswer.setVisibility(View.VISIBLE);
                nextQuestionBtn.setText(getString(R.string.back));
                showpoints.setVisibility(View.VISIBLE);

                // Binds the points button to this activity's dialog builder.
                showpoints.setOnClickListener(v -> showPointsDialog(v));

                Snackbar.make(
                        findViewById(android.R.id.content),
                        "سيتم عرض إعلان بعد قليل.",
                        Snackbar.LENGTH_SHORT
                ).show();
                // The ad follows the snackbar notice after one second.
                new Handler().postDelayed(this::showEndInterstitial, 1000);
            } else {
                nextQuestionBtn.setVisibility(View.VISIBLE);
                linearAnswer.setVisibility(View.VISIBLE);
            }

        }
        // Set even when no turns were left, so the next button never advances the question a
        // second time.
        stopPressed = true;
        SharedPreferences.Editor editor = prefs.edit();
        // Advances and saves at once, so the saved position already points to the next question;
        // onCreate then steps one past it when the screen is opened again.
        if (aryquestionstext.size() - 1 == questionNumber) {
            questionNumber = 0;
        } else {
            questionNumber++;
        }
        editor.putInt("questinNumber" + sendSections, questionNumber);
        editor.apply();
    }

}
