/*
 * Unregisters any stored callback and clears it, so registering again works.
 */
package app.consent

class UnregisterNetworkCallback(private val monitor: NetworkMonitor) : () -> Unit {
    override fun invoke() {
        monitor.networkCallback?.let { callback ->
            monitor.connectivityManager?.unregisterNetworkCallback(callback)
        }
        monitor.networkCallback = null
    }

}
