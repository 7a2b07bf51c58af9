/*
 * Shows a full-screen app-open ad whenever the whole app returns to the foreground, and keeps one
 * loaded ad ready between showings. It listens to two sources. Per-activity callbacks track which
 * activity is visible, and process lifecycle events report moving to the background or foreground.
 * Background triggers a preload. Foreground posts showAdOnForeground, which calls showAd, and the
 * ad's dismiss or failure callback clears it and loads the next one. The instance fields are
 * shared by these callbacks, the asynchronous load callback and the delayed flag reset.
 */
package com.melmenex.challengefiveseconds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Needs an Application so it can register for activity callbacks on itself and for process
 * lifecycle events.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Read once in the constructor from a string resource and used for every load request.
     */
    private String adUnitId;
    private AppOpenAd appOpenAd = null;
    /**
     * Set true in showAd and cleared by the dismiss or failure callback, or at once when showing
     * cannot proceed.
     */
    private boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until then, but isAdAvailable
     * also requires a non-null ad, so the 0 never counts as fresh.
     */
    private long loadTime = 0;
    private final Application application;
    /**
     * Last activity started or resumed, used as the host for show(). It becomes null only when
     * that same activity is destroyed.
     */
    private Activity currentActivity = null;
    private boolean adShownRecently = false; // Flag to prevent ads from showing too frequently
    private final Handler adShownHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is reused for every delayed reset of adShownRecently.
     */
    private final Runnable resetAdShownFlag = this::clearAdShownFlag; // Clear flag method
    public AppOpenManager(Application application) {
        this.application = application;
        // Registration happens before loadAd so that activities started during the first load are
        // already tracked.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adUnitId = application.getString(StringRes.openAds);
        loadAd();
    }

    /**
     * Returns early when a fresh ad is held; otherwise it starts an asynchronous request. On
     * success it stores the ad and its load time and attaches show callbacks. On failure it only
     * logs, and the next attempt comes from a later background, foreground or showAd call.
     */
    private void loadAd() {
        if (isAdAvailable()) {
            Log.d(LOG_TAG, "App Open Ad already available, not fetching new one.");
            return;
        }

        Log.d(LOG_TAG, "Fetching App Open Ad...");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(LOG_TAG, "App Open Ad loaded successfully.");
                appOpenAd = ad;
                loadTime = new Date().getTime();
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(LOG_TAG, "App Open Ad dismissed.");
                        // The ad must be cleared before calling loadAd, or isAdAvailable would
                        // still see a fresh non-null ad and skip the fetch.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();  // Load next ad after dismissal
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(LOG_TAG, "App Open Ad failed to show: " + adError.getMessage());
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();  // Load next ad after failure
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG, "App Open Ad showed.");
                    }
                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // No retry happens here; appOpenAd keeps its previous value.
                Log.e(LOG_TAG, "App Open Ad failed to load: " + loadAdError.getMessage());
            }
        });
    }


    private boolean isAdAvailable() {
        // 4 * 3600000 = 14,400,000 ms. An ad loaded at time t is usable until t + 14,399,999 and
        // counts as stale from t + 14,400,000.
        long ADMOB_AD_RELOAD_MILLIS = 4 * 3600000;  // Ad availability valid for 4 hours
        long adAge = new Date().getTime() - loadTime;
        return appOpenAd != null && adAge < ADMOB_AD_RELOAD_MILLIS;
    }

    // Clear the flag after a delay to prevent immediate re-display
    private void clearAdShownFlag() {
        adShownRecently = false;
    }

    // On foreground show ad if available
    private void showAdOnForeground() {
        if (!isShowingAd && isAdAvailable()) {
            showAd();
        } else {
            Log.d(LOG_TAG, "Not showing ad on foreground: isShowingAd=" + isShowingAd + ", isAdAvailable=" + isAdAvailable());
            // A new load starts only when the ad is missing or stale, not when one is merely being
            // shown.
            if (!isAdAvailable()) {
                loadAd();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Both started and resumed update the reference, so it follows whichever activity came to
        // the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check keeps the reference when some other, background activity is
        // destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Fires when the whole process leaves the foreground, not when a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.d(LOG_TAG, "App moved to background.");
        loadAd(); // Preload ad when app moves to the background
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d(LOG_TAG, "App moved to foreground.");
        if (currentActivity != null) {
            // Skipped when no activity is tracked. Posting to the main looper defers the show
            // until after the current lifecycle dispatch returns.
            new Handler(Looper.getMainLooper()).post(this::showAdOnForeground);
        }
    }

    public void showAd() {
        if (!isShowingAd && isAdAvailable() && !adShownRecently) {
            isShowingAd = true;
            // Starts a 5000 ms lockout. For example, after a show at t, a call at t + 3000 takes
            // the else branch, and the delayed reset at t + 5000 allows the next show.
            adShownRecently = true;

            // Reset flag after 5 seconds to avoid constant display
            adShownHandler.postDelayed(resetAdShownFlag, 5000);

            // appOpenAd is already known to be non-null through isAdAvailable, so in practice this
            // checks for a host activity.
            if (appOpenAd != null && currentActivity != null) {
                appOpenAd.show(currentActivity);
            } else {
                Log.d(LOG_TAG, "Ad or Activity is null when trying to show.");
                // Only isShowingAd is undone here; adShownRecently stays true until the delayed
                // reset, so retries within 5 s are refused.
                isShowingAd = false;
                loadAd(); // Fetch a new ad if null or activity missing
            }
        } else {
            Log.d(LOG_TAG, "Ad not shown - isShowingAd: " + isShowingAd + ", isAdAvailable: " + isAdAvailable() + ", adShownRecently: " + adShownRecently);
            // Does nothing when a fresh ad is already held, because loadAd returns early.
            loadAd(); // Preload ad if not available
        }
    }
}
