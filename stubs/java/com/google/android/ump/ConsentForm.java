// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry serves: only the members this app calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
