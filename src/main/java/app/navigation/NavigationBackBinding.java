/*
 * Registers one NavigationBackHandler with whichever of two dispatchers was supplied, picking the
 * matching callback object from the handler. The constructor rejects two nulls and both fields are
 * final, so the Unreachable branches are never taken.
 */
package app.navigation;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.NavigationEventDispatcher;

public final class NavigationBackBinding {
    private final NavigationEventDispatcher navigationDispatcher;
    private final OnBackPressedDispatcher onBackDispatcher;

    public NavigationBackBinding(NavigationEventDispatcher navigationDispatcher, OnBackPressedDispatcher onBackDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.onBackDispatcher = onBackDispatcher;
        if (navigationDispatcher == null && onBackDispatcher == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }

    public final void attach(NavigationBackHandler navigationBackHandler) {
        if (this.navigationDispatcher != null) {
            // The navigation dispatcher wins whenever it is present, and the back-pressed
            // dispatcher is then never used, even if it was also supplied.
            this.navigationDispatcher.addHandler(navigationBackHandler.getNavigationCallback());
            return;
        }
        if (this.onBackDispatcher == null) {
            throw new IllegalStateException("Unreachable");
        }
        this.onBackDispatcher.addCallback(navigationBackHandler.getBackCallback());
    }

    public final void detach(NavigationBackHandler navigationBackHandler) {
        if (this.navigationDispatcher != null) {
            // Detach follows the same preference as attach and removes the callback through the
            // callback itself, so it undoes exactly the registration that attach made.
            navigationBackHandler.getNavigationCallback().remove();
            return;
        }
        if (this.onBackDispatcher == null) {
            throw new IllegalStateException("Unreachable");
        }
        navigationBackHandler.getBackCallback().remove();
    }
}
