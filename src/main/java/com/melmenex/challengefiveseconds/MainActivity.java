package com.melmenex.challengefiveseconds;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.FormError;

import java.util.concurrent.Executor;

/**
 * Home menu: splash, consent and ads setup, looping music, rate prompt, staggered entry animation
 * and the double-back exit.
 */
public class MainActivity extends BaseActivity {
    private static final String KEY_FIRST_RUN = "isFirstRun";
    /**
     * The first-run flag lives in this file. The rate counter lives in a separate file named
     * "MainPrefs" plus the package name.
     */
    private static final String PREF_NAME = "MyPrefs";
    ObjectAnimator scaleDown;
    Button singlePlayer, startGame, videoYoutube;
    Typeface typefaceTitle, typefaceBody, typefaceBold;
    TextView textVersion;
    ImageView imageLogo;
    LinearLayout footerLayout;
    NetworkChecker networkChecker;
    Boolean isInternetPresent = false;
    final String rateappCountPref = "sRateApp";
    /**
     * The counter grows by one per onCreate while the stored value is at most 6. The dialog shows
     * when the stored value read is exactly 6, which is the seventh onCreate: 0, 1, … 6 are read
     * and 7 is then written. After that the counter stays at 7 and the dialog never shows again
     * unless "later" resets it to 4.
     */
    int rateAppCount, rateAppFirstTime = 6, rateAppReminder = 4;
    Dialog myDialog;
    private Handler handler;
    /**
     * Kept as one instance so onDestroy can remove exactly this pending callback.
     */
    private final Runnable runnable = this::resetDoubleBackFlag;
    private MediaPlayer backgroundMusic;
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Install and configure the splash screen
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // Check if the app is being opened for the first time
        SharedPreferences sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Read once, before the exit listener is set, so the listener sees the value from the
        // start of this launch.
        final boolean isFirstRun =
                sharedPreferences.getBoolean(KEY_FIRST_RUN, true); // Default is true for first
        // run

        splashScreen.setOnExitAnimationListener(
                new SplashScreen.OnExitAnimationListener() {
                    @Override
                    public void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {
                        if (splashScreenViewProvider == null) {
                            Log.e(TAG, "SplashScreenViewProvider is NULL. Cannot continue with exit animation.");
                            return;
                        }

                        // Only the first run keeps the splash up with a progress bar. Later runs
                        // drop it at once.
                        if (!isFirstRun) {
                            // Remove the splash screen right away on later runs
                            splashScreenViewProvider.remove();
                            return;
                        }

                        // Show the custom view only on the first run
                        ProgressBar progressBar =
                                new ProgressBar(
                                        MainActivity.this, null, android.R.attr.progressBarStyleHorizontal);
                        progressBar.setIndeterminate(true);

                        // Customize progress bar color
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // 0xFF00FF00 is opaque green in ARGB. SRC_IN paints the bar solid
                            // green, while MULTIPLY below Q tints it with the drawable's own
                            // colors.
                            progressBar
                                    .getIndeterminateDrawable()
                                    .setColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_IN); // Green color
                        } else {
                            progressBar
                                    .getIndeterminateDrawable()
                                    .setColorFilter(0xFF00FF00, PorterDuff.Mode.MULTIPLY);
                        }

                        // Layout params for ProgressBar
                        FrameLayout.LayoutParams progressParams =
                                new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, // Full width
                                        ViewGroup.LayoutParams.WRAP_CONTENT, // Height adapts to content
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        // dp to px. At density 3.0, 48 dp becomes 144 px and the 72 dp side
                        // margins become 216 px each.
                        progressParams.bottomMargin =
                                (int) (48 * getResources().getDisplayMetrics().density); // Margin from bottom
                        progressParams.leftMargin =
                                progressParams.rightMargin =
                                        (int) (72 * getResources().getDisplayMetrics().density); // Margins on both sides

                        // Add "First Open, Please Wait" text above the ProgressBar
                        TextView waitText = new TextView(MainActivity.this);
                        waitText.setText(getString(R.string.firstOpen)); // Set text dynamically
                        waitText.setTextColor(0xFFFFFFFF); // White color
                        waitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // Text size in sp

                        // Layout params for the waiting text
                        FrameLayout.LayoutParams waitTextParams =
                                new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, // Dynamic width based on text
                                        ViewGroup.LayoutParams.WRAP_CONTENT, // Height adapts to content
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                        // Sits 48 dp above the bar's own margin. At density 3.0 that is 144 + 144
                        // = 288 px from the bottom.
                        waitTextParams.bottomMargin =
                                progressParams.bottomMargin
                                        + (int) (48 * getResources().getDisplayMetrics().density); // Above the ProgressBar

                        // Add views to the SplashScreenView
                        ViewGroup splashViewGroup = (ViewGroup) splashScreenViewProvider.getView();
                        splashViewGroup.addView(progressBar, progressParams);
                        splashViewGroup.addView(waitText, waitTextParams);

                        // Delay and exit splash screen
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        () -> {
                                            // The first-run flag is cleared only after the 3000 ms
                                            // delay has elapsed. If the process dies earlier, the
                                            // next launch counts as a first run again.
                                            splashScreenViewProvider.remove();
                                            // Mark as not first run
                                            sharedPreferences.edit().putBoolean(KEY_FIRST_RUN, false).apply();
                                        },
                                        3000);
                    }
                });

        // BaseActivity.onCreate inflates the layout, so every findViewById below must come after
        // this call.
        super.onCreate(savedInstanceState);

        // Initialize the Handler to handle tasks on the main thread
        handler = new Handler(Looper.getMainLooper());

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Set up the Privacy Options button in your app.
        privacyButton = findViewById(R.id.privacy_options_icon);


        // Access the MyApplication instance.
        final MyApplication myApplication = (MyApplication) getApplication();

        // Access the ConsentManager instance.
        final ConsentManager consentManager = myApplication.getGoogleMobileAdsConsentManager();

        // Gather consent, then update the privacy button and start ads if allowed.
        consentManager.gatherConsent(this, error -> updatePrivacyButton(consentManager, myApplication, error));

        // Check if ads can be requested.
        if (consentManager.canRequestAds()) {
            // Initialize and start loading ads.
            myApplication.initMobileAdsAsync();
        }

        // Handle Privacy Options request errors.
        privacyButton.setOnClickListener(v -> onPrivacyOptionsClick(consentManager, v));

        // Start the background music if not already playing
        if (backgroundMusic == null) {
            // MediaPlayer.create returns null when the resource cannot be prepared. Every later
            // use checks for null.
            backgroundMusic = MediaPlayer.create(this, R.raw.background_music2);
            if (backgroundMusic != null) {
                backgroundMusic.setLooping(true); // Loop the music
            }
        }
        // onResume also starts the player only when it is not already playing, so creation
        // followed by resume does not start it twice.
        if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }

        // Retrieve the custom Typeface from MyApplication
        typefaceTitle = myApplication.getFlatTypeface();
        typefaceBody = myApplication.getJazeraTypeface();
        typefaceBold = myApplication.getJazeraBoldTypeface();

        // Initialize NetworkChecker and check for internet connectivity
        networkChecker = myApplication.getNetworkChecker();
        isInternetPresent = networkChecker.hasInternetConnection();

        // Retrieve the rate app count from SharedPreferences
        SharedPreferences ratePrefs = getSharedPreferences("MainPrefs" + getPackageName(), MODE_PRIVATE);
        if (ratePrefs.contains(rateappCountPref)) {
            rateAppCount = ratePrefs.getInt(rateappCountPref, 0);
        } else {
            rateAppCount = 0;
        }

        // Increment the rate app count and save it
        if (rateAppCount <= rateAppFirstTime) {
            SharedPreferences.Editor editor = getSharedPreferences("MainPrefs" + getPackageName(), MODE_PRIVATE).edit();
            editor.putInt(rateappCountPref, rateAppCount + 1);
            editor.apply();
        }

        // Show the rate app dialog if the rate app count matches the first time
        if (rateAppCount == rateAppFirstTime) {
            // Initialize and configure the rate app dialog
            myDialog = new Dialog(this);
            myDialog.setContentView(R.layout.rateapp);
            myDialog.setCancelable(false);
            TextView txtTitle = myDialog.findViewById(R.id.rate_title);
            TextView txtMsg = myDialog.findViewById(R.id.rate_Msg);
            Button btnRateNow = myDialog.findViewById(R.id.btn_ratenow);
            TextView rateLater = myDialog.findViewById(R.id.rateapp_later);
            TextView rateNever = myDialog.findViewById(R.id.notrateever);
            txtTitle.setTypeface(typefaceBold);
            txtMsg.setTypeface(typefaceBody);
            btnRateNow.setTypeface(typefaceBold);
            rateLater.setTypeface(typefaceTitle);
            rateNever.setTypeface(typefaceBody);

            // Set up button click listeners for the rate app dialog
            btnRateNow.setOnClickListener(this::rateApp);
            myDialog
                    .findViewById(R.id.rateapp_later)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sets the counter back to 4. The stored value then reads 4,
                                    // 5, 6 on the next three onCreates, and the dialog returns on
                                    // the third.
                                    rateAppCount = rateAppReminder;
                                    SharedPreferences.Editor editor = ratePrefs.edit();
                                    editor.putInt(rateappCountPref, rateAppReminder);
                                    editor.apply();
                                    myDialog.cancel();
                                    myDialog = null;
                                }
                            });

            myDialog
                    .findViewById(R.id.notrateever)
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismiss the dialog when the button is clicked
                                    myDialog.dismiss();
                                    myDialog = null; // Set the reference to null after dismissing
                                }
                            });

            // Show the dialog only if the activity is in a valid state
            new Handler(Looper.getMainLooper())
                    .post(
                            () -> showRateDialog());
        }

        // Initialize UI components
        imageLogo = findViewById(R.id.logoImage);
        startGame = findViewById(R.id.startGame);
        singlePlayer = findViewById(R.id.singlePlayer);
        videoYoutube = findViewById(R.id.videoYoutube);
        footerLayout = findViewById(R.id.footer_layout);
        View privacyApp = findViewById(R.id.privacyApp);
        View rateApp = findViewById(R.id.rateApp);
        View shareApp = findViewById(R.id.shareApp);
        View sendMessage= findViewById(R.id.sendMessage);
        textVersion = findViewById(R.id.textVersion);

        // Set the initial visibility of UI components to invisible
        imageLogo.setVisibility(View.INVISIBLE);
        startGame.setVisibility(View.INVISIBLE);
        singlePlayer.setVisibility(View.INVISIBLE);
        videoYoutube.setVisibility(View.INVISIBLE);
        footerLayout.setVisibility(View.INVISIBLE);
        textVersion.setVisibility(View.INVISIBLE);

        // Apply typefaces to UI components
        startGame.setTypeface(typefaceTitle);
        singlePlayer.setTypeface(typefaceTitle);
        videoYoutube.setTypeface(typefaceBody);
        textVersion.setTypeface(typefaceTitle);

        // Start the animation to bring the views into view
        animateViewsIn();

        // Apply scaling animation to the startGame button
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.9f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.9f);
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(startGame, scaleXHolder, scaleYHolder);
        scaleDown.setDuration(1500);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDown.start();

        // Set click listeners for UI buttons
        startGame.setOnClickListener(this::onStartGameClick);
        singlePlayer.setOnClickListener(this::onSinglePlayerClick);
        videoYoutube.setOnClickListener(this::openYoutubeVideo);
        rateApp.setOnClickListener(this::openPlayStore);
        privacyApp.setOnClickListener(this::onPrivacyPolicyClick);
        shareApp.setOnClickListener(this::shareApp);
        sendMessage.setOnClickListener(this::sendFeedbackEmail);

        // Register the onBackPressed call back
        getOnBackPressedDispatcher()
                .addCallback(
                        this,
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                // A second press before the reset runs finishes the activity. A
                                // first press arms the flag for 2000 ms.
                                if (doubleBackToExitPressedOnce) {
                                    finish(); // Close the activity on the second press
                                } else {
                                    doubleBackToExitPressedOnce = true;
                                    // Show a Snackbar message to inform the user
                                    Snackbar.make(
                                            MainActivity.this.findViewById(android.R.id.content),
                                            "اضغط مرة أخرى للخروج",
                                            Snackbar.LENGTH_SHORT)
                                            .show();
                                    // Posted only when the flag was false, so at most one reset is
                                    // pending at a time.
                                    handler.postDelayed(runnable, 2000); // Reset after 2 seconds
                                }
                            }
                        });
    }

    @Override
    protected void onPause() {
        // Pause background music
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }

        // Pause the animation
        if (scaleDown != null && scaleDown.isRunning()) {
            // cancel leaves the button at whatever scale it had reached. onResume starts the
            // animator again from that value.
            scaleDown.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume background music
        if (backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }

        // Resume the animation
        if (scaleDown != null) {
            scaleDown.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Access the Executor from your Application class
        final MyApplication myApplication = (MyApplication) getApplication();
        Executor executor = myApplication.getBackgroundExecutor();
        // The field is cleared before the release is queued, so no lifecycle callback reaches a
        // player that is being released.
        if (backgroundMusic != null) {
            final MediaPlayer mediaPlayerToRelease = backgroundMusic;
            backgroundMusic = null; // Set to null immediately
            executor.execute(
                    () ->
                            releaseMediaPlayer(
                                    mediaPlayerToRelease)); // Release on a background thread
        }

        // Ensure the dialog is dismissed if it is showing
        if (myDialog != null && myDialog.isShowing()) {
            // Dismissal may throw if the window is already gone. Either way the reference is
            // dropped.
            try {
                myDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Handle the case when the dialog is already dismissed
                Log.e(TAG, "Failed to dismiss dialog: " + e.getMessage());
            } catch (Exception e) {
                // Handle any other exceptions
                Log.e(TAG, "Unexpected error during dialog dismissal: " + e.getMessage());
            }
            myDialog = null; // Set the reference to null after dismissing
        }

        // Remove any pending callbacks
        handler.removeCallbacks(runnable);

        super.onDestroy();
    }

    /**
     * Releases the MediaPlayer instance. Called on a background thread.
     *
     * @param mediaPlayer The MediaPlayer instance to release.
     */
    private void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
            Log.d(TAG, "MediaPlayer released successfully on a background thread.");
        } catch (Exception e) {
            Log.e(TAG, "Error releasing MediaPlayer: " + e.getMessage());
        }
    }

    /**
     * Opens the All Settings activity and applies transition animations.
     */
    private void openAllSettings() {
        Intent intent = new Intent(this, AllSettings.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    /**
     * Opens the Single Player Settings activity and applies transition animations.
     */
    private void openSinglePlayerSettings() {
        Intent intent = new Intent(this, SinglePlayerSettings.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    /**
     * Opens the Play Store page of the app. Shows a message if no app can handle it.
     *
     * @param view The view that triggered this method.
     */
    private void openPlayStore(View view) {

        // Check for Internet connectivity
        if (!(isInternetPresent = networkChecker.hasInternetConnection())) {
            Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.conn_internet),
                            Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            final Intent rateIntent =
                    new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=" + getPackageName()));
            // Without a handler, startActivity would throw ActivityNotFoundException, so a message
            // is shown instead.
            if (rateIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(rateIntent);
            } else {
                Snackbar.make(
                                findViewById(android.R.id.content),
                                getString(R.string.noBrowserHere),
                                Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Opens the Youtube video.
     *
     * @param view The view that triggered this method.
     */
    private void openYoutubeVideo(View view) {

        // Check for Internet connectivity
        if (!(isInternetPresent = networkChecker.hasInternetConnection())) {
            // Display a message if there is no internet connection
            Toast.makeText(this, getString(R.string.conn_internet), Toast.LENGTH_SHORT).show();
        } else {
            String videoId = "554Ug_IDuOk";
            // Tries the YouTube app scheme first, then the web link. The message appears only if
            // neither resolves.
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            if (youtubeIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(youtubeIntent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + videoId));
                if (webIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(webIntent);
                } else {
                    Snackbar.make(
                                    findViewById(android.R.id.content),
                                    getString(R.string.noBrowserHere),
                                    Snackbar.LENGTH_SHORT)
                            .show();
                    Log.e("WatchVideo", "No app available to handle YouTube video: " + videoId);
                }
            }
        }
    }

    /**
     * Handles the click event for the single player button. Opens the single player settings.
     *
     * @param view The view that triggered this method.
     */
    private void onSinglePlayerClick(View view) {
        openSinglePlayerSettings();
    }

    /**
     * Handles the click event for the start game button. Opens all player settings.
     *
     * @param view The view that triggered this method.
     */
    private void onStartGameClick(View view) {
        openAllSettings();
    }

    /**
     * Shows the rate app dialog.
     */
    private void showRateDialog() {
        // Skips showing when the dialog has been cleared or the activity is finishing or
        // destroyed.
        if (myDialog != null && !isFinishing() && !isDestroyed()) {
            myDialog.show();
        }
    }

    /**
     * Handles the click event for the rate app button. Opens the app's page in the Play Store for rating.
     *
     * @param view The view that triggered this method.
     */
    private void rateApp(View view) {
        // Check for Internet connectivity
        if (!(isInternetPresent = networkChecker.hasInternetConnection())) {
            Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.conn_internet),
                            Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            try {
                Intent rateIntent =
                        new Intent(
                                Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // Opens the store in a new task that leaves no history entry behind.
                rateIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(rateIntent);
                // The dialog closes only after the store launch succeeds. If neither the store nor
                // a browser is available, it stays open.
                if (myDialog != null && myDialog.isShowing()) {
                    myDialog.dismiss();
                    myDialog = null; // Clear the reference
                }
            } catch (ActivityNotFoundException e) {
                Intent fallbackIntent =
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (fallbackIntent.resolveActivity(getPackageManager()) != null) {
                    fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(fallbackIntent);
                    if (myDialog != null && myDialog.isShowing()) {
                        myDialog.dismiss();
                        myDialog = null; // Clear the reference
                    }
                } else {
                    Snackbar.make(
                                    findViewById(android.R.id.content),
                                    getString(R.string.noBrowserHere),
                                    Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    /**
     * Handles the click event for the privacy policy button. Opens the privacy policy link in
     * a browser.
     *
     * @param view The view that triggered this method.
     */
    private void onPrivacyPolicyClick(View view) {
        if (!(isInternetPresent = networkChecker.hasInternetConnection())) {
            Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.conn_internet),
                            Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            Uri uri = Uri.parse("https://www.app-site.example/privacy-policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Snackbar.make(
                                findViewById(android.R.id.content),
                                getString(R.string.noBrowserHere),
                                Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Handles the click event for the privacy options button. Opens the privacy options dialog.
     *
     * @param consentManager The consent manager instance.
     * @param view The view that triggered this method.
     */
    private void onPrivacyOptionsClick(ConsentManager consentManager, View view) {
        // Handle privacy options dialog request errors.
        consentManager.showPrivacyOptionsForm(
                this,
                formError -> showConsentError(formError));
    }

    /**
     * Handles the click event for the share app button. Opens a share chooser with the app's link.
     *
     * @param view The view that triggered this method.
     */
    private void shareApp(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, getString(R.string.share_fb_dis, getPackageName()));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_fb)));
    }

    /**
     * Handles the send Feedback of email for the send message button. Opens send message app.
     *
     * @param view The view that triggered this method.
     */
    private void sendFeedbackEmail(View view) {
        // Check for Internet connectivity
        if (!(isInternetPresent = networkChecker.hasInternetConnection())) {
            Snackbar.make(
                            findViewById(android.R.id.content),
                            getString(R.string.conn_internet),
                            Snackbar.LENGTH_SHORT)
                    .show();
        } else {
            // Create a mailto intent for email
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // mailto with a fixed address. Only email apps match ACTION_SENDTO with this scheme.
            intent.setData(Uri.fromParts("mailto", "support@app-site.example", null)); // Specify the email address
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.msgTitle));

            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, getString(R.string.msgText)));
            } else {
                Snackbar.make(
                                findViewById(android.R.id.content),
                                getString(R.string.noBrowserHere),
                                Snackbar.LENGTH_SHORT)
                        .show();
                Log.e("SendEmail", "No email app available to handle intent.");
            }
        }
    }

    /**
     * A null error means the form closed without one, so nothing is shown.
     */
    private void showConsentError(FormError formError) {
        if (formError != null) {
            Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An instance field, set at construction, so it is already valid when onCreate and the splash
     * listener log with it.
     */
    private final String TAG = "AdsHelper";
    private ImageView privacyButton;

    private void updatePrivacyButton(
            ConsentManager consentManager,
            MyApplication myApplication,
            FormError formError) {
        // The error is only logged. Ad start and button visibility below still follow the current
        // consent state.
        if (formError != null) {
            // Handle the error.
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            // Initialize and start loading ads.
            myApplication.initMobileAdsAsync();
        }

        // Shown only while the consent SDK reports that privacy options are required, so the user
        // can reopen the form.
        if (consentManager.isPrivacyOptionsRequired()) {
            // Show the privacy options button when the user needs it.
            privacyButton.setVisibility(View.VISIBLE);
        } else {
            // No privacy options are needed, so hide the button.
            privacyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Animates the visibility of UI components with a staggered delay.
     */
    private void animateViewsIn() {
        Handler handler = new Handler(Looper.getMainLooper());

        // Pre-defined delays
        int[] delays = {0, 200, 400, 600, 800, 1000}; // Stagger delays
        // Index order matches delays and animations: logo, start, single player, video, footer,
        // version.
        View[] views = new View[6];
        views[0] = imageLogo;
        views[1] = startGame;
        views[2] = singlePlayer;
        views[3] = videoYoutube;
        views[4] = footerLayout;
        views[5] = textVersion;

        // Predefined animations for each view
        int[] animations = {
                R.anim.slide_in_up,
                R.anim.fade_in,
                R.anim.fade_in,
                R.anim.fade_in,
                R.anim.fade_in,
                R.anim.fade_in
        };

        // Apply staggered animations
        for (int i = 0; i < views.length; i++) {
            // With six views and six delays, the views appear at 0, 200 … 1000 ms. If views
            // outnumber delays, the extra views reuse the last delay.
            int delay = delays[Math.min(i, delays.length - 1)];
            handler.postDelayed(createShowAnimationRunnable(views[i], animations[i]), delay);
        }
    }

    /**
     * Creates a Runnable to animate the visibility of a view with a specified animation resource.
     *
     * @param view The view to animate.
     * @param animationResId The animation resource ID.
     * @return A Runnable for animating the view.
     */
    private Runnable createShowAnimationRunnable(View view, int animationResId) {
        return () -> showWithAnimation(view, animationResId);
    }

    /**
     * Displays a view with a specified animation.
     *
     * @param view The view to display.
     * @param animationResId The animation resource ID.
     */
    private void showWithAnimation(View view, int animationResId) {
        // Made visible first, because an animation on an invisible view would not be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, animationResId));
    }

    /**
     * Resets the flag for double back press detection.
     */
    private void resetDoubleBackFlag() {
        // Run 2000 ms after a first back press, so a later press counts as a new first press.
        doubleBackToExitPressedOnce = false;
    }
}
