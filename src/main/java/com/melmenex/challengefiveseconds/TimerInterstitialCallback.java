package com.melmenex.challengefiveseconds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Interstitial callback used by the answer countdown timer; reloads the next ad.
 */
class TimerInterstitialCallback extends FullScreenContentCallback {

    private final Content.AnswerCountdownTimer timer;

    TimerInterstitialCallback(Content.AnswerCountdownTimer timer) {
        this.timer = timer;
    }

    /**
     * Behaves like InterstitialReloadCallback but reaches the activity through the timer's owner.
     * Only onAdShowedFullScreenContent clears the field.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        timer.owner.mInterstitialAdEnd = null;
        timer.owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        timer.owner.loadInterstitialAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        timer.owner.loadInterstitialAd();
    }
}
