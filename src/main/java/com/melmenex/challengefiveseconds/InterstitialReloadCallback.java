package com.melmenex.challengefiveseconds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Reloads the end-of-game interstitial after it was shown or failed to show.
class InterstitialReloadCallback extends FullScreenContentCallback {

    // It keeps a reference to the Content instance.
    private final Content owner;

    // The constructor takes the Content instance as a parameter.
    InterstitialReloadCallback(Content owner) {
        this.owner = owner;
    }

    /**
     * Only onAdShowedFullScreenContent clears the stored ad before requesting a new one. The other
     * two request a new one and leave the field as it is.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        owner.mInterstitialAdEnd = null;
        owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.loadInterstitialAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.loadInterstitialAd();
    }
}
