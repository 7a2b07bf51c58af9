/*
 * Reports whether the device's current default network claims internet access and has been
 * validated by the system. A null connectivity service, no active network or no capabilities each
 * yield false.
 */
package com.melmenex.challengefiveseconds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkChecker {
    private final Context _context;
    public NetworkChecker(Context context) {
        _context = context;
    }

    public boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // Both INTERNET and VALIDATED must be present, so a network that is connected but
                // has not passed validation counts as offline.
                return capabilities != null &&
                        (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED));
            }
        }
        return false;
    }
}
