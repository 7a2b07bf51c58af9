/*
 * Shared Robolectric setup for the app's tests: media that prepares without delay, a chosen
 * network state and a main looper clock that the tests advance themselves.
 */
package com.melmenex.challengefiveseconds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** What the app's tests share: media that plays, the network state, and the main looper's clock. */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Every clip prepares and lasts millis (else MediaPlayer.create returns null under Robolectric). Screens with
     * looping music want long clips: the shadow doubles a looping clip's pending completions at every loop.
     */
    static void playableMedia(int millis) {
        // The second MediaInfo value is the preparation delay, and 0 makes clips ready at once.
        // Every data source gets the same info, so all of the app's sounds behave alike.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    /** The active network reaches the internet (validated) or not. */
    static void internet(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The internet capability is always present and only validation differs, so false models a
        // network that is connected but does not reach the internet.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Replaces the capabilities of whatever network is active, which the app's later
        // connectivity checks then read.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Runs what the main looper holds for the next millis (posted and delayed work, timers). */
    static void idleFor(long millis) {
        // Robolectric's main looper is paused, so posted and delayed work runs only when idled
        // here, up to millis ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
