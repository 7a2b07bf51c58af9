// Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app calls.
package com.google.android.gms.ads.initialization;

/** What initialization reports; nothing is read from it. */
public class InitializationStatus {
}
