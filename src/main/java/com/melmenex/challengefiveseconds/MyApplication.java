/*
 * Sets up process-wide services when the app starts and hands them out through getters: a consent
 * manager, a single-thread background executor, three typefaces and a network checker. Mobile ads
 * are initialized on a separate thread at most once. When that completes, an AppOpenManager is
 * created and attached to the process lifecycle. The service getters return null until onCreate
 * has run, while the typeface getters fall back to the default typeface.
 */
package com.melmenex.challengefiveseconds;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class MyApplication extends Application {

    private NetworkChecker networkChecker;
    private ExecutorService backgroundExecutor;
    private static final String LOG_TAG = "AdsHelper";
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentManager googleMobileAdsConsentManager;
    private Typeface jazeraTypeface;
    private Typeface jazeraBoldTypeface;
    private Typeface flatTypeface;
    private AppOpenManager appOpenManager;

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(LOG_TAG, "MobileAds initialize done");
        // Created only inside the initialization callback, so the app-open manager exists only
        // after the SDK has reported that initialization is done.
        appOpenManager = new AppOpenManager(this);
        // Register the AppOpenManager to observe app lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    private void initializeMobileAds() {
        MobileAds.initialize(this, status -> {
            onMobileAdsInitialized(status);
        });
    }

    private void loadFonts() {
        try {
            // All three loads share one try block, so a failure leaves every later font null. For
            // example, a failure on jazera.ttf leaves flatTypeface set but both jazera fields
            // null, which the getters turn into Typeface.DEFAULT.
            flatTypeface = Typeface.createFromAsset(getAssets(), "fonts/JFFlatregular.ttf");
            jazeraTypeface = Typeface.createFromAsset(getAssets(), "fonts/jazera.ttf");
            jazeraBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/jazerab.ttf");
            Log.d(LOG_TAG, "Fonts loaded successfully.");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error loading fonts", e);
        }
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public NetworkChecker getNetworkChecker() {
        return networkChecker;
    }

    public ConsentManager getGoogleMobileAdsConsentManager() {
        return googleMobileAdsConsentManager;
    }

    /**
     * If loading failed, this returns the system default typeface instead of null.
     */
    public Typeface getJazeraTypeface() {
        return jazeraTypeface != null ? jazeraTypeface : Typeface.DEFAULT;
    }

    public Typeface getJazeraBoldTypeface() {
        return jazeraBoldTypeface != null ? jazeraBoldTypeface : Typeface.DEFAULT;
    }

    public Typeface getFlatTypeface() {
        return flatTypeface != null ? flatTypeface : Typeface.DEFAULT;
    }

    public void initMobileAdsAsync() {
        // getAndSet returns the old flag and sets it in one atomic step, so only the first caller
        // starts the initialization thread and every later call returns at once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        new Thread(() -> {
            initializeMobileAds();
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, "MyApplication onCreate called.");

        initMobileAdsAsync();

        googleMobileAdsConsentManager = ConsentManager.getInstance(getApplicationContext());

        backgroundExecutor = Executors.newSingleThreadExecutor();

        // Loaded before any activity starts, so the home screen's views get the fonts.
        loadFonts();

        networkChecker = new NetworkChecker(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (backgroundExecutor != null) {
            // shutdown stops the executor from accepting new tasks but lets tasks already queued
            // run to completion.
            backgroundExecutor.shutdown();
        }
    }
}
