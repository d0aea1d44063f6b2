/*
 * Recomputes connectivity when the system reports a network gained or lost. It notifies the
 * monitor's listeners only on a change.
 */
package app.consent

import android.net.ConnectivityManager
import android.net.Network

class NetworkChangeCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val newValue = monitor.isNetworkConnected(monitor.context)
        // True only when the new value differs from the stored one; the change is stored, and
        // every listener hears true 200 ms later on the main thread.
        if (monitor.connected.not() == newValue) {
            monitor.connected = newValue
            monitor.handler.postDelayed({
                monitor.listeners.forEach {
                    it.onNetworkChanged(true)
                }
            }, 200L)
        }
    }

    override fun onLost(network: Network) {
        val newValue = monitor.isNetworkConnected(monitor.context)
        // Same change check as above; here every listener is told false.
        if (monitor.connected.not() == newValue) {
            monitor.connected = newValue
            monitor.handler.postDelayed({
                monitor.listeners.forEach {
                    it.onNetworkChanged(false)
                }
            }, 200L)
        }
    }

    companion object {

        const val initialValue = 0
    }
}
