// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry serves: only the members this app calls.
package com.google.android.ump;

/** What a consent update asks with; the stand-in reads nothing from it. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * The flag is dropped; the real SDK carries it into the request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
