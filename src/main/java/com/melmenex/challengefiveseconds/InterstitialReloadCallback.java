package com.melmenex.challengefiveseconds;

import D1.a_2;
import D1.f_2;

// Reloads the end-of-game interstitial after it was shown or failed to show.
class InterstitialReloadCallback extends f_2 {

    // It keeps a reference to the Content instance.
    private final Content owner;

    // The constructor takes the Content instance as a parameter.
    InterstitialReloadCallback(Content owner) {
        this.owner = owner;
    }

    /**
     * Only e() clears the stored ad before requesting a new one. c() and b() request a new one and
     * leave the field as it is.
     */
    @Override
    public void e() {
        owner.mInterstitialAdEnd = null;
        owner.loadInterstitialAd();
    }

    @Override
    public void c(a_2 adError) {
        owner.loadInterstitialAd();
    }

    @Override
    public void b() {
        owner.loadInterstitialAd();
    }
}
