package app.navigation;

import events.EventHandler;
import events.EventInfo;
import events.GestureEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.g_2;

/**
 * Forwards back events from both the back-pressed callback and the
 * navigation event handler to one set of hooks.
 */
public abstract class NavigationBackHandler {
    private final OnBackPressedCallback backCallback;
    private final EventInfo owner;
    private final EventHandler navigationCallback;

    public NavigationBackHandler(EventInfo owner) {
        this.owner = owner;
        // This starts disabled, like the navigation handler below, so no hook fires until
        // setEnabled(true).
        this.backCallback = new OnBackPressedCallback(false) {

            @Override
            public void e(g_2 backEvent) {
                NavigationBackHandler.this.onBackStarted(backEvent);
            }

            @Override
            public void f(g_2 backEvent) {
                NavigationBackHandler.this.onBackProgressed(backEvent);
            }

            @Override
            public void c() {
                NavigationBackHandler.this.onBackCancelled();
            }

            @Override
            public void d() {
                NavigationBackHandler.this.onBackInvoked();
            }
        };
        this.navigationCallback = new EventHandler(owner, false) {

            @Override
            protected void onStarted(GestureEvent backEvent) {
                // Each gesture event is wrapped so every hook receives the same event type,
                // whichever source delivered it.
                NavigationBackHandler.this.onBackStarted(new g_2(backEvent));
            }

            @Override
            protected void onProgressed(GestureEvent backEvent) {
                NavigationBackHandler.this.onBackProgressed(new g_2(backEvent));
            }

            @Override
            protected void onCancelled() {
                NavigationBackHandler.this.onBackCancelled();
            }

            @Override
            protected void onCompleted() {
                NavigationBackHandler.this.onBackInvoked();
            }
        };
    }

    public final EventHandler getNavigationCallback() {
        return this.navigationCallback;
    }

    public final OnBackPressedCallback getBackCallback() {
        return this.backCallback;
    }

    /**
     * This is true only when both sides are enabled. setEnabled keeps them in step, so they differ
     * only if one is toggled directly through its getter.
     */
    public boolean isEnabled() {
        return this.backCallback.g() && this.navigationCallback.isEnabled();
    }

    /**
     * This is the only required hook; a completed back from either source lands here.
     */
    public abstract void onBackInvoked();

  public void onBackCancelled() {

    }

  public void onBackStarted(g_2 backEvent) {

    }

  public void onBackProgressed(g_2 backEvent) {

    }

    /**
     * Both sides are set together so whichever one the binding registers follows this flag.
     */
    public void setEnabled(boolean z) {
        this.backCallback.i(z);
        this.navigationCallback.setEnabled(z);
    }

}
