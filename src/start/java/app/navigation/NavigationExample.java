/*
 * Drives one back gesture through an activity's OnBackPressedDispatcher into a
 * NavigationBackHandler attached by NavigationBackBinding, printing every callback the handler
 * receives. It then prints two FloatMath.remap results. main lets it run as a JUnit class without
 * a build tool and exits 0 only if it passed.
 */
package app.navigation;

import androidx.activity.BackEventCompat;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.NavigationEvent;
import androidx.navigationevent.NavigationEventInfo;
import app.math.FloatMath;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A back gesture on an activity, reported by a NavigationBackHandler; then FloatMath.remap. Runs under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class NavigationExample {

    @Test
    public void demo() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        NavigationBackHandler handler = new NavigationBackHandler(NavigationEventInfo.None.INSTANCE) {
            @Override public void onBackStarted(BackEventCompat e) { System.out.println("onBackStarted " + e); }
            @Override public void onBackProgressed(BackEventCompat e) { System.out.println("onBackProgressed " + e); }
            @Override public void onBackCancelled() { System.out.println("onBackCancelled"); }
            @Override public void onBackInvoked() { System.out.println("onBackInvoked"); }
        };
        // With null as the first argument the binding uses the activity's dispatcher; the handler
        // must also be enabled, since NavigationBackBindingTest shows a disabled one receives
        // nothing.
        new NavigationBackBinding(null, dispatcher).attach(handler);
        handler.setEnabled(true);
        dispatcher.dispatchOnBackStarted(new BackEventCompat(new NavigationEvent(NavigationEvent.EDGE_LEFT, 0.1f, 5f, 300f, 0L)));
        dispatcher.dispatchOnBackProgressed(new BackEventCompat(new NavigationEvent(NavigationEvent.EDGE_LEFT, 0.6f, 120f, 300f, 16L)));
        // onBackPressed completes the started gesture, so the handler gets onBackInvoked; the
        // binding test expects an attached, enabled handler to keep the activity from finishing.
        dispatcher.onBackPressed();
        System.out.println("activity finishing: " + activity.isFinishing());
        // FloatMathTest expects 50 here, and 100 on the next line, where 25 lies past the 10 to 20
        // range and is clamped to its end.
        System.out.println("remap(0, 100, 10, 20, 15) = " + FloatMath.INSTANCE.remap(0f, 100f, 10f, 20f, 15f));
        System.out.println("remap(0, 100, 10, 20, 25) = " + FloatMath.INSTANCE.remap(0f, 100f, 10f, 20f, 25f));
    }

    public static void main(String[] a) {
        // Robolectric instruments the android-all jar on the classpath, as the Surefire runs do.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(NavigationExample.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
