// Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app calls.
package com.google.android.gms.ads;

/** The error a failed load reports. */
public class LoadAdError extends AdError {
    /**
     * The SDK's constructor also takes code, domain, cause and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
