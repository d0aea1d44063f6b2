/*
 * Registers the monitor's network callback for internet-capable Wi-Fi or cellular networks.
 */
package app.consent

import android.net.NetworkCapabilities
import android.net.NetworkRequest

class RegisterNetworkCallback(private val monitor: NetworkMonitor) : () -> Unit {
    override fun invoke() {
        // Skips registration when a callback is already stored, so repeated calls register only
        // once.
        if (monitor.networkCallback == null) {
            monitor.networkCallback = NetworkChangeCallback(monitor)
            monitor.connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), monitor.networkCallback!!
            )
        }
    }


}
