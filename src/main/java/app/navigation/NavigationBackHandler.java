/*
 * Adapts one set of back-gesture hooks to two callback objects, one for the back-pressed
 * dispatcher and one for the navigation event dispatcher, so a binding can register whichever its
 * dispatcher accepts. Both callbacks start disabled. setEnabled switches the pair together, and
 * isEnabled is true only when both are on. Every callback method forwards to the outer hooks,
 * which subclasses override.
 */
package app.navigation;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.navigationevent.NavigationEvent;
import androidx.navigationevent.NavigationEventHandler;
import androidx.navigationevent.NavigationEventInfo;

/**
 * Forwards back events from both the back-pressed callback and the
 * navigation event handler to one set of hooks.
 */
public abstract class NavigationBackHandler {
    private final OnBackPressedCallback backCallback;
    private final NavigationEventInfo info;
    private final NavigationEventHandler<NavigationEventInfo> navigationCallback;

    public NavigationBackHandler(NavigationEventInfo info) {
        this.info = info;
        // Created with false, so back is not intercepted until setEnabled(true) is called.
        this.backCallback = new OnBackPressedCallback(false) {

            @Override
            public void handleOnBackStarted(BackEventCompat backEvent) {
                NavigationBackHandler.this.onBackStarted(backEvent);
            }

            @Override
            public void handleOnBackProgressed(BackEventCompat backEvent) {
                NavigationBackHandler.this.onBackProgressed(backEvent);
            }

            @Override
            public void handleOnBackCancelled() {
                NavigationBackHandler.this.onBackCancelled();
            }

            @Override
            public void handleOnBackPressed() {
                NavigationBackHandler.this.onBackInvoked();
            }
        };
        // Also created with back disabled and holding the info given to the constructor, which
        // keeps its state matched to the back-pressed callback.
        this.navigationCallback = new NavigationEventHandler<NavigationEventInfo>(info, false) {

            @Override
            protected void onBackStarted(NavigationEvent backEvent) {
                // Navigation events are wrapped in BackEventCompat so subclasses receive one event
                // type whichever source fired.
                NavigationBackHandler.this.onBackStarted(new BackEventCompat(backEvent));
            }

            @Override
            protected void onBackProgressed(NavigationEvent backEvent) {
                NavigationBackHandler.this.onBackProgressed(new BackEventCompat(backEvent));
            }

            @Override
            protected void onBackCancelled() {
                NavigationBackHandler.this.onBackCancelled();
            }

            @Override
            protected void onBackCompleted() {
                // A completed navigation gesture reaches the same onBackInvoked hook as a back
                // press, so subclasses handle both alike.
                NavigationBackHandler.this.onBackInvoked();
            }
        };
    }

    public final NavigationEventHandler<NavigationEventInfo> getNavigationCallback() {
        return this.navigationCallback;
    }

    public final OnBackPressedCallback getBackCallback() {
        return this.backCallback;
    }

    public boolean isEnabled() {
        return this.backCallback.isEnabled() && this.navigationCallback.isBackEnabled();
    }

    public abstract void onBackInvoked();

    public void onBackCancelled() {
    }

    public void onBackStarted(BackEventCompat backEvent) {
    }

    public void onBackProgressed(BackEventCompat backEvent) {
    }

    public void setEnabled(boolean enabled) {
        this.backCallback.setEnabled(enabled);
        this.navigationCallback.setBackEnabled(enabled);
    }

}
