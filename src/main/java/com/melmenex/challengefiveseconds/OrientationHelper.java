package com.melmenex.challengefiveseconds;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;

/**
 * Helper class to manage screen orientation.
 * This class provides methods to lock screen orientation to portrait mode.
 */
public abstract class OrientationHelper {

    private static final String TAG = "OrientationHelper"; // Log tag for this class

    /**
     * Sets the screen orientation for a given Activity to portrait mode.
     *
     * @param activity The Activity for which to set the orientation.
     *                 If null, an error is logged and nothing is changed.
     */
    public static void setPortraitOrientation(Activity activity) {
        // Check if the activity is valid
        if (activity == null) {
            Log.e(TAG, "Activity is null, cannot set portrait orientation.");
            return;
        }

        // Set the requested orientation to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Log the attempt to set orientation.
        Log.d(TAG, "Attempted to set screen orientation to PORTRAIT for " + activity.getClass().getSimpleName());


        // On Android 14 (API 34) and above, warn that the requested orientation
        // may be ignored in multi-window modes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Log.w(TAG, "On Android 14+ (API 34+), screenOrientation might be ignored in multi-window modes unless android:resizeableActivity=\"false\" is set in Manifest for " + activity.getClass().getSimpleName());
        }
    }
}
