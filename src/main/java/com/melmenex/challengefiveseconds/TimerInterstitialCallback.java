package com.melmenex.challengefiveseconds;

import D1.a_2;
import D1.f_2;

/**
 * Interstitial callback used by the answer countdown timer; reloads the next ad.
 */
class TimerInterstitialCallback extends f_2 {

    private final Content.AnswerCountdownTimer timer;

    TimerInterstitialCallback(Content.AnswerCountdownTimer timer) {
        this.timer = timer;
    }

    /**
     * Behaves like InterstitialReloadCallback but reaches the activity through the timer's owner.
     * Only e() clears the field.
     */
    @Override
    public void e() {
        timer.owner.mInterstitialAdEnd = null;
        timer.owner.loadInterstitialAd();
    }

    @Override
    public void c(a_2 adError) {
        timer.owner.loadInterstitialAd();
    }

    @Override
    public void b() {
        timer.owner.loadInterstitialAd();
    }
}
