// Stand-in for the Google User Messaging Platform (consent) SDK, which no registry serves: only the members this app calls.
package com.google.android.ump;

/** A consent update or form error. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
