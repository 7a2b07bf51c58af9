package app.navigation;

import events.EventDispatcher;

import androidx.activity.OnBackPressedDispatcher;

public final class NavigationBackBinding {
    private final EventDispatcher navigationDispatcher;
    private final OnBackPressedDispatcher onBackDispatcher;

    public NavigationBackBinding(EventDispatcher navigationDispatcher, OnBackPressedDispatcher onBackDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.onBackDispatcher = onBackDispatcher;
        // Only the case where both dispatchers are null is rejected; one null is allowed.
        if ((navigationDispatcher == null ? onBackDispatcher : navigationDispatcher) == null) {
            throw new IllegalArgumentException("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        }
    }

    public final void attach(NavigationBackHandler navigationBackHandler) {
        // The navigation dispatcher wins when both are present, so the back-pressed callback is
        // then never registered here.
        if (this.navigationDispatcher != null) {
            EventDispatcher.addHandlerWithDefaults(this.navigationDispatcher, navigationBackHandler.getNavigationCallback(), 0, 2, null);
            return;
        }
        if (this.onBackDispatcher == null) {
            // This cannot happen: the constructor ensures one dispatcher is non-null, and both
            // fields are final.
            throw new IllegalStateException("Unreachable");
        }
        this.onBackDispatcher.e(navigationBackHandler.getBackCallback());
    }

    /**
     * This must mirror attach, which picked its dispatcher from the constructor arguments alone.
     */
    public final void detach(NavigationBackHandler navigationBackHandler) {
        if (this.navigationDispatcher != null) {
            navigationBackHandler.getNavigationCallback().remove();
            return;
        }
        if (this.onBackDispatcher == null) {
            throw new IllegalStateException("Unreachable");
        }
        navigationBackHandler.getBackCallback().h();
    }
}
