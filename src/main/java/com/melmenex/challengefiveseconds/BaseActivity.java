package com.melmenex.challengefiveseconds;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Subclasses supply the layout; onCreate sets the window up to draw edge to edge before inflating
 * it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Provides the layout resource ID for the activity. Must be implemented by subclasses.
     *
     * @return The layout resource ID.
     */
    protected abstract int getLayoutResId();

    /**
     * Determines whether the screen should stay on during the activity's lifecycle.
     * By default, returns {@code false}. Subclasses can override this method to enable it.
     *
     * @return {@code true} to keep the screen on, {@code false} otherwise.
     */
    protected boolean shouldKeepScreenOn() {
        return false; // Default does not keep the screen on.
    }

    /**
     * Hides the navigation bar and lets it show again transiently when the user swipes.
     */
    private void configureSystemBars() {
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars()); // Hide the navigation bar
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); // Reveal bars on swipe
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OrientationHelper.setPortraitOrientation(this);
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Both edge-to-edge calls run before setContentView, so the layout is inflated into a
        // window that already draws behind the bars.
        EdgeToEdge.enable(this);
        // Set the layout for the activity
        setContentView(getLayoutResId());
        // Handle window insets for safe area and bottom padding
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(android.R.id.content),
                (view, insets) -> {
                    // Apply padding to adjust for safe areas (e.g., notches or navigation bars)
                    Insets safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Top padding stays 0, so content still draws under the status bar, while the
                    // sides and bottom clear the system bars. Insets are returned unconsumed so
                    // child views still get them.
                    view.setPadding(safeInsets.left, 0, safeInsets.right, safeInsets.bottom); // Apply side and bottom insets
                    return insets;
                });
        configureSystemBars();

        // Keep screen on if required
        if (shouldKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Handle multi-window mode on Android N (API 24) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            // Show a dialog to inform the user and prevent multi-window mode
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.title_multi_windo))
                    .setMessage(getString(R.string.msg_multi_windo))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.exit_multi_windo), this::exitAllTasks)
                    .show();
        }
    }

    /**
     * Exits all tasks and closes the application.
     *
     * @param dialog The dialog interface invoking this action.
     * @param which The specific button that was clicked.
     */
    private void exitAllTasks(DialogInterface dialog, int which) {
        // Finishes this activity and every activity below it in the task with the same affinity.
        finishAffinity(); // Close all related activities and exit the application
    }
}
