/*
 * Checks NavigationBackBinding, which connects a NavigationBackHandler to an
 * OnBackPressedDispatcher or a NavigationEventDispatcher. Hooks records every callback as a
 * string. The two gesture overloads play the same sequence through each source, so one expected
 * list fits both. The tests cover delivery and detaching, which dispatcher is used when both are
 * given, and how the enabled state spans the two underlying callbacks.
 */
package app.navigation;

import static org.junit.Assert.*;

import androidx.activity.BackEventCompat;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;
import androidx.navigationevent.NavigationEvent;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.NavigationEventInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationBackBindingTest {

    static final class Hooks extends NavigationBackHandler {
        /**
         * Each entry includes the event's string form, so matching lists also show that the values
         * of START and MOVE arrive unchanged.
         */
        final List<String> calls = new ArrayList<>();
        Hooks() { super(NavigationEventInfo.None.INSTANCE); }
        @Override public void onBackStarted(BackEventCompat e) { calls.add("started " + e); }
        @Override public void onBackProgressed(BackEventCompat e) { calls.add("progressed " + e); }
        @Override public void onBackCancelled() { calls.add("cancelled"); }
        @Override public void onBackInvoked() { calls.add("invoked"); }
    }

    /**
     * Shared by both gesture overloads so either source produces the same BackEventCompat strings.
     */
    static final NavigationEvent START = new NavigationEvent(NavigationEvent.EDGE_RIGHT, 0.25f, 10f, 20f, 30L);
    static final NavigationEvent MOVE = new NavigationEvent(NavigationEvent.EDGE_RIGHT, 0.5f, 40f, 20f, 46L);

    /** start, progress, cancel, then start and complete, through the activity-style dispatcher. */
    static void gesture(OnBackPressedDispatcher d) {
        d.dispatchOnBackStarted(new BackEventCompat(START));
        d.dispatchOnBackProgressed(new BackEventCompat(MOVE));
        d.dispatchOnBackCancelled();
        d.dispatchOnBackStarted(new BackEventCompat(START));
        // onBackPressed completes the second gesture, which the hooks record as invoked.
        d.onBackPressed();
    }

    static void gesture(DirectNavigationEventInput in) {
        in.backStarted(START);
        in.backProgressed(MOVE);
        in.backCancelled();
        in.backStarted(START);
        in.backCompleted();
    }

    static DirectNavigationEventInput input(NavigationEventDispatcher d) {
        DirectNavigationEventInput in = new DirectNavigationEventInput();
        // A dispatcher only hears an input once it has been added; the returned input is how the
        // tests send gestures.
        d.addInput(in);
        return in;
    }

    @Test
    public void gesturesFromEitherSourceReachTheHooksWithTheSameValues() {
        List<String> expected = List.of("started " + new BackEventCompat(START), "progressed " + new BackEventCompat(MOVE),
                "cancelled", "started " + new BackEventCompat(START), "invoked");

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Hooks viaActivity = new Hooks();
        NavigationBackBinding activityBinding = new NavigationBackBinding(null, activity.getOnBackPressedDispatcher());
        activityBinding.attach(viaActivity);
        // Handlers start disabled, as the third test checks, so each one is enabled after
        // attaching.
        viaActivity.setEnabled(true);
        gesture(activity.getOnBackPressedDispatcher());
        assertEquals(expected, viaActivity.calls);
        // The activity stays open because the enabled handler took the completed back.
        assertFalse(activity.isFinishing());
        activityBinding.detach(viaActivity);
        // After detach the back press falls through to the activity's own handling, which finishes
        // it, while the hooks still hold 5 calls.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(5, viaActivity.calls.size());
        assertTrue(activity.isFinishing());

        NavigationEventDispatcher navigation = new NavigationEventDispatcher();
        DirectNavigationEventInput in = input(navigation);
        Hooks viaNavigation = new Hooks();
        NavigationBackBinding navigationBinding = new NavigationBackBinding(navigation, null);
        navigationBinding.attach(viaNavigation);
        viaNavigation.setEnabled(true);
        gesture(in);
        assertEquals(expected, viaNavigation.calls);
        navigationBinding.detach(viaNavigation);
        // Replaying the gesture after detach adds nothing.
        gesture(in);
        assertEquals(5, viaNavigation.calls.size());
    }

    @Test
    public void navigationDispatcherWinsAndBothNullIsRejected() {
        // A binding needs at least one dispatcher.
        assertThrows(IllegalArgumentException.class, () -> new NavigationBackBinding(null, null));

        NavigationEventDispatcher navigation = new NavigationEventDispatcher();
        DirectNavigationEventInput in = input(navigation);
        OnBackPressedDispatcher back = new OnBackPressedDispatcher();
        NavigationBackBinding binding = new NavigationBackBinding(navigation, back);
        Hooks hooks = new Hooks();
        binding.attach(hooks);
        hooks.setEnabled(true);
        // With both dispatchers given, the OnBackPressedDispatcher side is not used: a full
        // gesture there records nothing.
        gesture(back);
        assertEquals(List.of(), hooks.calls);
        in.backStarted(START);
        in.backCompleted();
        assertEquals(List.of("started " + new BackEventCompat(START), "invoked"), hooks.calls);
        binding.detach(hooks);
        in.backStarted(START);
        in.backCompleted();
        assertEquals(2, hooks.calls.size());
    }

    @Test
    public void disabledHandlerGetsNothingAndSetEnabledKeepsBothSidesInStep() {
        NavigationEventDispatcher navigation = new NavigationEventDispatcher();
        DirectNavigationEventInput in = input(navigation);
        OnBackPressedDispatcher back = new OnBackPressedDispatcher();
        Hooks hooks = new Hooks();
        // The same hooks are attached through two bindings, one per dispatcher, which gives them a
        // back callback and a navigation callback.
        new NavigationBackBinding(navigation, null).attach(hooks);
        new NavigationBackBinding(null, back).attach(hooks);
        assertFalse(hooks.isEnabled());
        gesture(back);
        gesture(in);
        assertEquals(List.of(), hooks.calls);

        hooks.setEnabled(true);
        assertTrue(hooks.getBackCallback().isEnabled() && hooks.getNavigationCallback().isBackEnabled() && hooks.isEnabled());
        // isEnabled turns false as soon as the back callback alone is disabled.
        hooks.getBackCallback().setEnabled(false);
        assertFalse(hooks.isEnabled());
        // setEnabled(false) turns both callbacks off, after which neither source delivers
        // anything.
        hooks.setEnabled(false);
        assertFalse(hooks.getBackCallback().isEnabled() || hooks.getNavigationCallback().isBackEnabled());
        gesture(back);
        gesture(in);
        assertEquals(List.of(), hooks.calls);
    }
}
