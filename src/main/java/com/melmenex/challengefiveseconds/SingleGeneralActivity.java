package com.melmenex.challengefiveseconds;

import android.annotation.SuppressLint;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Runs one timed quiz round for the category passed in the intent. Progress is saved per category,
 * so leaving and coming back resumes at the saved question with the saved score.
 */
public class SingleGeneralActivity extends BaseActivity {
    // Define category constants
    private static final int intEgyCat = 1;
    private static final int intAiCat = 2;
    private static final int intIslamicInfoCat = 3;
    private static final int intIslamicQuranCat = 4;
    private static final int intIslamicStoryCat = 5;
    private static final int intIslamicFriendsCat = 6;

    private static final String LOG_TAG = "SingleGeneralActivity";
    private int category_puzzles;
    private int timeLimit;

    InterstitialAd mInterstitialAdEnd;
    private SharedPreferences sharedPreferences;
    private static final String PREFS_NAME = "QuizPrefs";
    private static final String KEY_QUESTION_INDEX = "questionIndex";
    private static final String KEY_SCORE = "score";
    private int questionIndex = 0;
    private int score = 0;

    private CountDownTimer countDownTimer;
    private List<Question> questionsList;
    private int totalQuestions;
    private MediaPlayer mediaPlayerYes, mediaPlayerNo, mediaPlayerNext,mediaPlayerYaah, backgroundMusic;
    private TextView questionCounter, timerText, questionText, resultTextView;
    private Button answerButton1, answerButton2, answerButton3, answerButton4;
    private Button backToMainButton;
    private Animation slideInUp;
    Animation fadeIn;
    Animation slide_in_up;
    Animation bounce;
    Animation shake;
    private AlertDialog myOnBackPressedDialog;
    AdView mAdView;

    private boolean isMusicPlaying = true; // To track music state
    ImageView ic_background;
    private Dialog myBackgroundDialog;
    private int[] backgroundImages = new int[]{R.drawable.sixthback, R.drawable.background2, R.drawable.secoundback, R.drawable.background1,
            R.drawable.background3, R.drawable.background4, R.drawable.background5, R.drawable.background6, R.drawable.background7,
            R.drawable.background8, R.drawable.background9, R.drawable.background10};


    // Declare Typeface to be used in your Activity
    Typeface titleTypeface, bodyTypeface, boldTypeface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int adLoadAttempts = 0;
    private static final long MAX_RETRY_DELAY = 30000L; // 30 seconds max delay
    ImageView soundImageView;
    LinearLayout ly_activity_round;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_round; // Return the layout resource ID for the quiz activity
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "ResourceType"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the passed values
        Intent intent = getIntent();
        // Missing extras fall back to 10 seconds per question and category 1.
        timeLimit = intent.getIntExtra("TIME_LIMIT", 10);  // Default time limit is 10 seconds
        category_puzzles = intent.getIntExtra("CATEGORY", intEgyCat);

        // Get typeface
        MyApplication app = (MyApplication) getApplication();
        // The question timer only starts while this flag is true. onPause clears it and onResume
        // sets it again.
        handlerStartTimer = true;

        // Initialize SharedPreferences
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // Load saved progress for the selected category
        questionIndex = sharedPreferences.getInt(KEY_QUESTION_INDEX + category_puzzles, 0);
        score = sharedPreferences.getInt(KEY_SCORE + category_puzzles, 0);
        // Retrieve Typeface from Application class
        titleTypeface = app.getFlatTypeface();
        bodyTypeface = app.getJazeraTypeface();
        boldTypeface = app.getJazeraBoldTypeface();

        // Root layout of the round screen
        ly_activity_round = findViewById(R.id.ly_activity_round);

        // Background selection icon
        ic_background = findViewById(R.id.ic_round_background);
        ic_background.setOnClickListener(v -> showBackgroundDialog());

        //Initialize the AdView
        mAdView = findViewById(R.id.adViewRound);
        mAdView.setAdListener( new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                adLoadAttempts++;
                // Backoff doubles with each failed attempt: 1 gives 2000 ms, 2 gives 4000, 3 gives
                // 8000, 4 gives 16000, and 5 would give 32000, which is capped to 30000. Every
                // later failure waits the 30 s cap.
                long delay = (long) Math.pow(2, adLoadAttempts) * 1000;
                if (delay > MAX_RETRY_DELAY) {
                    delay = MAX_RETRY_DELAY;
                }
                // Retries are posted on the activity's main-looper handler, which onDestroy
                // clears, so no queued retry runs on a destroyed AdView.
                handler.postDelayed(this::retryLoadAd, delay);
            }

            @Override
            public void onAdLoaded() {
                // A success restarts the backoff, so the next failure waits 2 s again.
                adLoadAttempts = 0;  // Reset retry count on success
            }

            private void retryLoadAd() {
                mAdView.loadAd(new AdRequest.Builder().build());
            }
        });

        loadBannerAd();
        loadInterstitialAd();

        // Load sound effects
        mediaPlayerYes = MediaPlayer.create(this, R.raw.yeseffect);
        mediaPlayerNo = MediaPlayer.create(this, R.raw.noeffect);
        mediaPlayerNext = MediaPlayer.create(this, R.raw.next2);
        mediaPlayerYaah = MediaPlayer.create(this, R.raw.yaaah);

        questionCounter = findViewById(R.id.question_counter_round);

        timerText = findViewById(R.id.countdownText);
        questionText = findViewById(R.id.question_text);
        answerButton1 = findViewById(R.id.answer_button_1);
        answerButton2 = findViewById(R.id.answer_button_2);
        answerButton3 = findViewById(R.id.answer_button_3);
        answerButton4 = findViewById(R.id.answer_button_4);
        resultTextView = findViewById(R.id.result_text_view);
        backToMainButton = findViewById(R.id.back_to_main_button);

        // Load animations
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slide_in_up = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        // Sound image view
        soundImageView = findViewById(R.id.sound_image_round);

        // Start background music
        startBackgroundMusic();

        // Set click listener on sound image view to toggle music
        soundImageView.setOnClickListener(v -> toggleMusic());

        // Load questions from XML
        try {
            // An empty list makes totalQuestions 0, so showQuestion goes straight to the result
            // screen.
            questionsList = loadQuestions();
            totalQuestions = questionsList.size();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error loading questions", Toast.LENGTH_SHORT).show();
            finish(); // Close the activity if there's an error
            return;
        }

        showQuestion();

        answerButton1.setOnClickListener(view -> checkAnswer(0, answerButton1));
        answerButton2.setOnClickListener(view -> checkAnswer(1, answerButton2));
        answerButton3.setOnClickListener(view -> checkAnswer(2, answerButton3));
        answerButton4.setOnClickListener(view -> checkAnswer(3, answerButton4));

        backToMainButton.setOnClickListener(v -> {
            if (mInterstitialAdEnd != null) {
                // Proceed to MainActivity after interstitial ad dismisses
                Intent back = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops the activities
                // above it instead of stacking a new copy.
                back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Navigation waits for the interstitial to be dismissed or to fail to show, so the
                // ad appears before MainActivity.
                showInterstitialThen(() -> startIntentAndFinish(back));
            } else {
                // Proceed immediately if ad is not available
                Intent back = new Intent(this, MainActivity.class);
                back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back);
                finish();
            }
        });

        // Handle back press with exit confirmation dialog
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Dismiss any open dialogs to avoid leaks
                dismissDialogs();

                // Any earlier dialog is dismissed first, so pressing back again does not stack a
                // second confirmation.
                myOnBackPressedDialog = new AlertDialog.Builder(SingleGeneralActivity.this)
                        .setTitle("إنهاء التحدي")
                        .setMessage("هل ترغب بإنهاء التحدي و العودة للخلف؟")
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> confirmExit(dialog, which))
                        .setNegativeButton(getString(R.string.cancellupdate), (dialog, which) -> cancelExit(dialog, which))
                        .show();
            }

            // Helper method for confirming exit
            private void confirmExit(DialogInterface dialog, int which) {
                Intent back = new Intent(SingleGeneralActivity.this, MainActivity.class);
                back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back);
                finish();
                // The dialog is dismissed after finish() as well, so its window does not outlive
                // the activity.
                if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
                    myOnBackPressedDialog.dismiss();
                }
            }

            // Helper method for canceling exit
            private void cancelExit(DialogInterface dialog, int which) {
                if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
                    myOnBackPressedDialog.dismiss();
                }
            }
        };

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    private void startIntentAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * Parses the category's XML file into questions. Only text, answer and correctIndex tags
     * inside a question element are read. correctIndex must be numeric text and should lie in 0..3
     * to match the button order.
     */
    private List<Question> loadQuestions() throws IOException, XmlPullParserException {
        List<Question> questions = new ArrayList<>();
        XmlResourceParser parser;

        // Select the correct XML file based on category
        switch (category_puzzles) {
            case intEgyCat:
                parser = getResources().getXml(R.xml.questions_egy_puzzles);
                break;
            case intAiCat:
                parser = getResources().getXml(R.xml.questions_ai_puzzles);
                break;
            case intIslamicInfoCat:
                parser = getResources().getXml(R.xml.questions_islamic_info);
                break;
            case intIslamicQuranCat:
                parser = getResources().getXml(R.xml.questions_islamic_quran);
                break;
            case intIslamicStoryCat:
                parser = getResources().getXml(R.xml.questions_islamic_story);
                break;
            case intIslamicFriendsCat:
                parser = getResources().getXml(R.xml.questions_islamic_friends);
                break;
            // Any category number outside 1..6 reads the same file as category 1.
            default:
                parser = getResources().getXml(R.xml.questions_egy_puzzles); // Default to Egyptian puzzles
                break;
        }
        try {
            // Moves past the start-of-document event so the loop begins at the first real event.
            parser.next();  // Move to the first event

            // Get the current event type
            int eventType = parser.getEventType();
            Question currentQuestion = null;
            List<String> answers = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName() is null for text events, but tagName is only read in the START_TAG and
                // END_TAG cases.
                String tagName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagName.equals("question")) {
                            // Each question element starts a fresh answer list, so answers never carry
                            // over from the previous question.
                            currentQuestion = new Question();
                            answers = new ArrayList<>();
                        } else if (currentQuestion != null) {
                            if (tagName.equals("text")) {
                                currentQuestion.setText(parser.nextText());
                            } else if (tagName.equals("answer")) {
                                answers.add(parser.nextText());
                            } else if (tagName.equals("correctIndex")) {
                                currentQuestion.setCorrectIndex(Integer.parseInt(parser.nextText()));
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A question is only added when its end tag is reached. A question with no
                        // correctIndex keeps the int default of 0.
                        if (tagName.equals("question") && currentQuestion != null) {
                            currentQuestion.setAnswers(answers);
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
     * Enabling also resets the buttons to the selector background, which clears the green or red
     * from the last answer. Disabling leaves the current colors in place.
     */
    private void setAnswersEnabled(boolean enabled) {
        if (enabled) {
            resetAnswerBackgrounds();
        }

        answerButton1.setEnabled(enabled);
        answerButton2.setEnabled(enabled);
        answerButton3.setEnabled(enabled);
        answerButton4.setEnabled(enabled);
    }

    private void resetAnswerBackgrounds() {
        answerButton1.setBackgroundResource(R.drawable.radio_button_selector);
        answerButton2.setBackgroundResource(R.drawable.radio_button_selector);
        answerButton3.setBackgroundResource(R.drawable.radio_button_selector);
        answerButton4.setBackgroundResource(R.drawable.radio_button_selector);
    }

    /**
     * Reveals the buttons one after another with staggered delays: 0, 200, 400 and 600 ms for four
     * answers.
     */
    private void animateButtonsSequentially(int numberOfButtons) {
        Handler handler = new Handler();
        final Button[] buttons = {answerButton1, answerButton2, answerButton3, answerButton4};

        // Loop to animate each visible button
        for (int i = 0; i < numberOfButtons; i++) {
            final int index = i;  // Required because of lambda
            handler.postDelayed(() -> animateButtonIn(buttons, index), 200 * i); // Delay each animation
        }
    }

    // Reveals a hidden answer button with a slide-in animation
    private void animateButtonIn(Button[] buttons, int index) {
        Button button = buttons[index];
        // Only INVISIBLE buttons are revealed. GONE buttons, which have no answer, stay hidden,
        // and a button that is already visible is not animated again.
        if (button.getVisibility() == View.INVISIBLE) {
            button.setVisibility(View.VISIBLE);
            button.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up));
        }
    }

    /**
     * Shows the question at questionIndex, or the result screen once the index reaches the total.
     * This includes a saved index left at the end.
     */
    private void showQuestion() {
        if (questionIndex >= totalQuestions) {
            showResult();
            return;
        }
        Question currentQuestion = questionsList.get(questionIndex);
        // The counter is 1-based. For example, index 0 of 10 shows "1/10".
        questionCounter.setText((questionIndex + 1) + "/" + totalQuestions);
        questionText.setText(currentQuestion.getText());

        List<String> answers = currentQuestion.getAnswers();

        // Clear any ongoing animations
        answerButton1.clearAnimation();
        answerButton2.clearAnimation();
        answerButton3.clearAnimation();
        answerButton4.clearAnimation();

        // Set answers and visibility for buttons
        Button[] answerButtons = {answerButton1, answerButton2, answerButton3, answerButton4};

        // Only the first four answers are shown because there are four buttons.
        for (int i = 0; i < answerButtons.length; i++) {
            if (i < answers.size()) {
                answerButtons[i].setText(answers.get(i));
                // INVISIBLE keeps the button's layout space until the staggered reveal. GONE below
                // removes unused slots from the layout.
                answerButtons[i].setVisibility(View.INVISIBLE); // Make it invisible to start
            } else {
                answerButtons[i].setText("");  // Clear text
                answerButtons[i].setVisibility(View.GONE); // Hide the button
            }
        }

        // Animate the buttons (only for the ones with text)
        animateButtonsSequentially(answers.size());

        // This leaves every button disabled with the rest background until the intro countdown
        // finishes.
        resetAnswerButtons();

        startCountdownIntro(); // Calls the intro with the countdown
    }

    // Method to start countdown before the actual question timer starts
    private void startCountdownIntro() {
        timerText.setText("استعد 3..2..1");
        timerText.startAnimation(bounce);

        // Disable the answer buttons until the countdown finishes
        setAnswersEnabled(false);

        // 3 seconds countdown before actual question
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                if (secondsLeft > 0) {
                    timerText.setText("استعد " + secondsLeft);
                } else {
                    timerText.setText("ابدأ!");
                }
            }

            @Override
            public void onFinish() {
                // After the countdown, start the question timer and enable buttons
                restartQuestionTimer();
                // Enabling happens after the question timer starts, so answers are only accepted
                // while a countdown is running.
                setAnswersEnabled(true);
            }
        }.start();
    }

    // Method to start the question timer after the intro countdown
    private void restartQuestionTimer() {

        // While the activity is paused or destroyed the flag is false, so an intro that finishes
        // then only builds the question timer; onResume starts it.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Cancel any existing countdown timer
        }

        // The total length is timeLimit seconds, for example 10 gives 10000 ms, ticking once a
        // second.
        countDownTimer = new CountDownTimer(timeLimit * 1000, 1000) {
            private void playNextSoundAndAdvance() {
                playSound(mediaPlayerNext);
                advanceToNextQuestion();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                // Shows minutes and seconds with two digits each. For example, 75 s left shows
                // "01:15".
                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                timerText.setText(timeFormatted);
            }

            @Override
            public void onFinish() {
                countDownTimer = null; // a finished timer is not started again by onResume
                resetAnswerButtons();

                // Display time's up message
                timerText.setText("00:00");

                // Use Handler to delay the advancement and sound playback
                Handler handler = new Handler();
                // Waits 1200 ms before advancing, which matches the pause after an answer, so
                // both paths move on at the same pace.
                handler.postDelayed(this::playNextSoundAndAdvance, 1200);
                timerText.setVisibility(View.GONE);
            }
        };

        if (handlerStartTimer) {
            countDownTimer.start(); // Start the new countdown
        }
    }

    // Resets the answer buttons and keeps them disabled
    private void resetAnswerButtons() {
        // Reset the background of all answer buttons
        answerButton1.setBackgroundResource(R.drawable.rest_button);
        answerButton2.setBackgroundResource(R.drawable.rest_button);
        answerButton3.setBackgroundResource(R.drawable.rest_button);
        answerButton4.setBackgroundResource(R.drawable.rest_button);

        // Show the timer and disable the buttons
        timerText.setVisibility(View.VISIBLE);
        setAnswersEnabled(false);
    }

    // Timer Handling: To advance to the next question consistently after timeout
    private void advanceToNextQuestion() {
        // The index is raised before saving, so a resumed round starts at the next question, not
        // the one just finished.
        questionIndex++;

        // Save the current progress before moving to the next question
        saveProgress();
        showQuestion();
    }

    /**
     * Rewinding first lets a sound restart from the beginning even if it is still playing from the
     * last question.
     */
    private void playSound(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);  // Rewind to start
            mediaPlayer.start();    // Play the sound
        }
    }

    @SuppressLint("ResourceType")
    private void checkAnswer(int selectedIndex, Button selectedButton) {
        // Cancel the timer when an answer is selected. Clearing it keeps onResume from starting it
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        Question currentQuestion = questionsList.get(questionIndex);
        int correctIndex = currentQuestion.getCorrectIndex();
        if (selectedIndex == correctIndex) {
            selectedButton.setBackgroundColor(Color.GREEN);
            selectedButton.startAnimation(bounce);
            playSound(mediaPlayerYes);
            // Only correct answers raise the score. Wrong answers and timeouts both count as
            // incorrect on the result screen.
            score++;
        } else {
            selectedButton.setBackgroundColor(Color.RED);
            selectedButton.startAnimation(shake);
            playSound(mediaPlayerNo);
            highlightCorrectAnswer();
        }

        // Save the progress after each question
        saveProgress();

        // Proceed to the next question after a delay
        Handler handler = new Handler();
        handler.postDelayed(this::onNextQuestionDelayEnd, 1200);
        timerText.setVisibility(View.GONE);
        // Disabling the buttons keeps a second tap during the 1200 ms delay from scoring again or
        // queuing a second advance.
        setAnswersEnabled(false);
    }

    // Helper method to save the current progress
    private void saveProgress() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_QUESTION_INDEX + category_puzzles, questionIndex);
        editor.putInt(KEY_SCORE + category_puzzles, score);
        editor.apply();
    }


    /**
     * Maps 0..3 to the four buttons in display order. Any other index throws.
     */
    private Button getAnswerButton(int index) {
        switch (index) {
            case 0:
                return answerButton1;
            case 1:
                return answerButton2;
            case 2:
                return answerButton3;
            case 3:
                return answerButton4;
            default:
                throw new IllegalArgumentException("Invalid index");
        }
    }

    private void highlightCorrectAnswer() {
        Question currentQuestion = questionsList.get(questionIndex);
        int correctIndex = currentQuestion.getCorrectIndex();
        // Get the views for answer buttons
        Button correctAnswerButton = getAnswerButton(correctIndex);
        correctAnswerButton.setBackgroundColor(Color.GREEN);

        // On the last question the correct answer is not faded in. A toast is shown instead.
        if (questionIndex + 1 < totalQuestions) {
            correctAnswerButton.startAnimation(fadeIn);
        } else {
            Toast.makeText(this, "endQuiz!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onNextQuestionDelayEnd() {
        playSound(mediaPlayerNext);
        advanceToNextQuestion();
    }


    @SuppressLint({"DefaultLocale", "ResourceType"})
    private void showResult() {
        // Incorrect is total minus correct, so unanswered questions count as wrong. For example,
        // 10 questions with a score of 7 shows 3 incorrect.
        int incorrectCount = totalQuestions - score;
        String resultText = "الإجابات الصحيحة: " + score + "\n الإجابات الخاطئة: " + incorrectCount;

        // Set the Typeface of the resultTextView to bold
        resultTextView.setTypeface(boldTypeface);
        backToMainButton.setTypeface(titleTypeface);

        resultTextView.setText(resultText);
        resultTextView.setVisibility(View.VISIBLE);
        backToMainButton.setVisibility(View.VISIBLE);

        playSound(mediaPlayerYaah);

        questionText.setVisibility(View.GONE);
        answerButton1.setVisibility(View.GONE);
        answerButton2.setVisibility(View.GONE);
        answerButton3.setVisibility(View.GONE);
        answerButton4.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);
        questionCounter.setVisibility(View.GONE);
        timerText.setVisibility(View.GONE);

        //Get round layout position
        LinearLayout ly_round_clock = findViewById(R.id.ly_round_clock);
        ly_round_clock.setVisibility(View.GONE);

        // Display the result logo
        ImageView resultLogo = findViewById(R.id.result_logo);
        resultLogo.setVisibility(View.VISIBLE);
        soundImageView.setVisibility(View.GONE);

        // Create a simple zoom-in and zoom-out animation using ObjectAnimator
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                resultLogo,
                PropertyValuesHolder.ofFloat("scaleX", 0.85f),
                PropertyValuesHolder.ofFloat("scaleY", 0.85f)
        );
        scaleAnimator.setDuration(2000);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The logo scales from its current size down to 0.85 over 2 s, then back, and repeats
        // until the view goes away.
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.start();


        // Clear saved progress after the quiz is completed
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removing both keys makes the next round in this category start at question 1 with a
        // score of 0.
        editor.remove(KEY_QUESTION_INDEX + category_puzzles);
        editor.remove(KEY_SCORE + category_puzzles);
        editor.apply();

    }

    // Method to show the background selection dialog
    private void showBackgroundDialog() {
        // Only one dialog is open at a time.
        dismissDialogs();

        myBackgroundDialog = new Dialog(this, R.style.DialogTheme);
        myBackgroundDialog.setContentView(R.layout.dialog_background_selection);

        ViewPager viewPager = myBackgroundDialog.findViewById(R.id.viewPager);
        Button buttonSelectBackground = myBackgroundDialog.findViewById(R.id.buttonSelectBackground);
        LinearLayout indicatorLayout = myBackgroundDialog.findViewById(R.id.indicatorLayout);

        // Pass backgroundImages to the adapter
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, backgroundImages);
        viewPager.setAdapter(adapter);

        // Set indicator dots
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.unselected_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(8, 0, 8, 0);
            dot.setLayoutParams(params);
            indicatorLayout.addView(dot);
        }

        // Dot 0 is marked because the ViewPager opens on its first page.
        updatePageIndicator(0, indicatorLayout); // Initialize the indicator

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position, indicatorLayout);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        buttonSelectBackground.setOnClickListener(v -> onBackgroundSelected(viewPager, v));

        myBackgroundDialog.show();
    }

    /**
     * Exactly one dot, the one at position, shows as selected. All the others show as unselected.
     */
    private void updatePageIndicator(int position, LinearLayout indicatorLayout) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                dot.setImageResource(R.drawable.selected_dot);
            } else {
                dot.setImageResource(R.drawable.unselected_dot);
            }
        }
    }

    private void onBackgroundSelected(ViewPager viewPager, View v) {
        int selectedIndex = viewPager.getCurrentItem(); // Get the selected image index

        // Set the selected background as the background for the layout
        ly_activity_round.setBackgroundResource(backgroundImages[selectedIndex]);

        // These backgrounds need white counter text, the others black
        if (selectedIndex == 1 || selectedIndex == 3 || selectedIndex == 7 || selectedIndex == 8
                || selectedIndex == 10 || selectedIndex == 11) {
            questionCounter.setTextColor(Color.WHITE);
        } else {
            questionCounter.setTextColor(Color.BLACK);
        }

        // Dismiss the dialog
        if (myBackgroundDialog != null && myBackgroundDialog.isShowing()) {
            myBackgroundDialog.dismiss();
        }
    }

    /**
     * Gates the question timer. It is true from onCreate and onResume, and false from onPause and
     * onDestroy.
     */
    boolean handlerStartTimer;

    // Method to start background music
    private void startBackgroundMusic() {
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music2); // Load the background music
        // Looping keeps the music going for the whole round without a completion handler.
        backgroundMusic.setLooping(true); // Loop the music
        if (isMusicPlaying) {
            backgroundMusic.start(); // Start playing if the music is set to play
        }
    }

    private void toggleMusic() {
        if (isMusicPlaying) {
            // If music is currently playing, pause it
            backgroundMusic.pause();
            soundImageView.setImageResource(R.drawable.mute); // Change icon to mute state
        } else {
            // If music is not playing, resume it
            backgroundMusic.start();
            soundImageView.setImageResource(R.drawable.soundon); // Change icon to sound on state
        }
        // The flag tracks the user's choice, not the player's state. onPause and onResume read it
        // to decide whether to touch the music.
        isMusicPlaying = !isMusicPlaying; // Toggle the music state
    }

    // Shows the interstitial ad if one is loaded, then runs the given action
    private void showInterstitialThen(Runnable onAdClosed) {
        if (mInterstitialAdEnd != null) {
            mInterstitialAdEnd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(LOG_TAG, "Interstitial ad dismissed.");
                    onAdClosed.run();  // Proceed after ad is dismissed
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e(LOG_TAG, "Interstitial ad failed to show: " + adError.getMessage());
                    onAdClosed.run();  // Proceed if ad fails to show
                    loadInterstitialAd();  // Try to reload the ad
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "Interstitial ad showed.");
                    // A shown interstitial cannot be shown again, so the reference is dropped.
                    // Only a failure to show starts a new load.
                    mInterstitialAdEnd = null;  // Set ad reference to null after showed
                }
            });
            mInterstitialAdEnd.show(this);  // Show the interstitial ad
        } else {
            Log.d(LOG_TAG, "Interstitial ad not ready, proceeding with action.");
            onAdClosed.run();  // Proceed if ad is not available
        }
    }

    private void dismissDialogs() {
        // Safely dismiss any open dialogs
        if (myBackgroundDialog != null && myBackgroundDialog.isShowing()) {
            myBackgroundDialog.dismiss();
        }
        if (myOnBackPressedDialog != null && myOnBackPressedDialog.isShowing()) {
            myOnBackPressedDialog.dismiss();
        }
    }


    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    // Method to load an interstitial ad
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded ad is stored in mInterstitialAdEnd. The back-to-main button only shows it if
        // the load finished before the tap.
        InterstitialAd.load(this, getString(R.string.interstitialMiddle), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAdEnd = null;
                Log.e(LOG_TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitialAd reference is stored, so you can show the ad when appropriate.
                mInterstitialAdEnd = interstitialAd;
                Log.d(LOG_TAG, "Interstitial ad loaded.");
            }
        });
    }

    // Lifecycle methods for managing AdView and MediaPlayer states
    @Override
    protected void onDestroy() {
        // Get the background executor from the Application class
        Executor backgroundExecutor = ((MyApplication) getApplication()).getBackgroundExecutor();

        // Clears pending ad retries posted on this handler before the AdView is destroyed below.
        handler.removeCallbacksAndMessages(null);

        // Release MediaPlayers on the background thread
        if (backgroundMusic != null || mediaPlayerYes != null || mediaPlayerNo != null || mediaPlayerNext != null || mediaPlayerYaah != null) {
            // The players are copied into locals because the lambda needs effectively final
            // values. The fields are then set to null so nothing on the main thread reuses a
            // player being released.
            MediaPlayer tempBackgroundMusic = backgroundMusic;
            MediaPlayer tempMediaPlayerYes = mediaPlayerYes;
            MediaPlayer tempMediaPlayerNo = mediaPlayerNo;
            MediaPlayer tempMediaPlayerNext = mediaPlayerNext;
            MediaPlayer tempMediaPlayerYaah = mediaPlayerYaah;

            // Set references to null to avoid memory leaks
            backgroundMusic = null;
            mediaPlayerYes = null;
            mediaPlayerNo = null;
            mediaPlayerNext = null;
            mediaPlayerYaah = null;

            // Submit the task to the background executor
            backgroundExecutor.execute(() -> {
                try {
                    // Release each MediaPlayer safely
                    if (tempBackgroundMusic != null) {
                        tempBackgroundMusic.release();
                    }
                    if (tempMediaPlayerYes != null) {
                        tempMediaPlayerYes.release();
                    }
                    if (tempMediaPlayerNo != null) {
                        tempMediaPlayerNo.release();
                    }
                    if (tempMediaPlayerNext != null) {
                        tempMediaPlayerNext.release();
                    }
                    if (tempMediaPlayerYaah != null) {
                        tempMediaPlayerYaah.release();
                    }
                    Log.d(LOG_TAG, "All MediaPlayers released successfully on a background thread.");
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Error releasing MediaPlayers: " + e.getMessage());
                }
            });
        }

        // Cancel the countdown timer if it's still running
        handlerStartTimer = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Destroy AdView if it's initialized
        if (mAdView != null) {
            mAdView.destroy();
        }

        // Dismiss any open dialogs to prevent window leaks
        dismissDialogs();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stop the countdown timer if it's running
        handlerStartTimer = false;
        // The field keeps the timer after cancel, so onResume can start it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Pause the background music if playing
        if (backgroundMusic != null && isMusicPlaying) {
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

        // Restart the timer if resuming
        handlerStartTimer = true;
        if (countDownTimer != null) {
            // CountDownTimer.start() runs again from the full timeLimit, not from the time left
            // when the activity paused.
            countDownTimer.start();
        }

        // Resume background music if it's allowed
        if (backgroundMusic != null && isMusicPlaying) {
            backgroundMusic.start();
        }

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    // Holds one quiz question parsed from XML
    static class Question {
        private String text;
        private List<String> answers;
        private int correctIndex;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public int getCorrectIndex() {
            return correctIndex;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public void setCorrectIndex(int correctIndex) {
            this.correctIndex = correctIndex;
        }

    }
}
