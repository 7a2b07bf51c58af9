/*
 * Wraps one shared consent-information object from the User Messaging Platform and offers the
 * consent flow to activities. A caller runs gatherConsent first, which refreshes the consent
 * status and then shows the consent form only when one is required, reporting the outcome through
 * one listener. Afterwards, canRequestAds and isPrivacyOptionsRequired read the refreshed status,
 * and showPrivacyOptionsForm lets the user revisit the choice.
 */
package com.melmenex.challengefiveseconds;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    public interface OnConsentFormListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }

    private final ConsentInformation consentInformation;
    private static ConsentManager instance;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Lazily creates the single instance. The context is read only on that first call, and later
     * calls return the same instance whatever context they pass.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    private void loadConsentForm(Activity activity, OnConsentFormListener onConsentFormDismissedListener) {
        showConsentForm(activity, onConsentFormDismissedListener);
    }

    private void showConsentForm(Activity activity, OnConsentFormListener onConsentFormDismissedListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            onConsentFormDismissedListener.onConsentFormDismissed(formError);
        });
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * The listener receives either the error from the status update or, after a successful update,
     * the result of the form step, whose error is null when nothing failed.
     */
    public void gatherConsent(Activity activity, OnConsentFormListener onConsentFormDismissedListener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            loadConsentForm(activity, onConsentFormDismissedListener);
        }, formError -> {
            onConsentFormDismissedListener.onConsentFormDismissed(formError);
        });
    }

    public boolean isPrivacyOptionsRequired() {
        // UNKNOWN and NOT_REQUIRED both give false, so this reports no requirement until an update
        // has set REQUIRED.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener onPrivacyOptionsFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onPrivacyOptionsFormDismissedListener);
    }
}
