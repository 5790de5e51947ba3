package net.syrovel;

import android.net.ConnectivityManager;
import android.net.Network;

/** Refreshes the monitor's network name and radio type when the network comes or goes. */
final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
    private final NetworkTypeMonitor monitor;

    NetworkCallbackListener(NetworkTypeMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        // Both callbacks only refresh the monitor. The Network argument is not read.
        NetworkTypeMonitor.updateState(monitor);
    }

    @Override
    public void onLost(Network network) {
        NetworkTypeMonitor.updateState(monitor);
    }
}
