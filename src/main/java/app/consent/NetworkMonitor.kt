/*
 * Holds the current connection state, computed at construction. It also holds the listeners to
 * notify and the network callback that RegisterNetworkCallback and UnregisterNetworkCallback set.
 */
package app.consent

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue

class NetworkMonitor(context: Context) {

	fun interface NetworkStateListener {

		fun onNetworkChanged(connected: Boolean)
	}

	val context = context
	val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
	/**
	 * A concurrent queue, so listeners can be added or removed while a posted notification
	 * iterates them.
	 */
	val listeners = ConcurrentLinkedQueue<NetworkStateListener>()
	var networkCallback: ConnectivityManager.NetworkCallback? = null
	/**
	 * Notifications from NetworkChangeCallback are posted here, so listeners run on the main
	 * thread.
	 */
	val handler = Handler(Looper.getMainLooper())

	var connected: Boolean = isNetworkConnected(context)

	fun addListener(listener: NetworkStateListener?) {
		listener ?: return
		listeners.add(listener)
	}

	fun removeListener(listener: NetworkStateListener?) {
		listener ?: return
		listeners.remove(listener)
	}

	fun isNetworkConnected(context: Context?): Boolean {
		if (context == null) return false

		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

		// On API 29+, a connection counts only if the active network has Wi-Fi, cellular or
		// Ethernet transport; other transports return false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// API 29+
			val activeNetwork = connectivityManager.activeNetwork ?: return false
			val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

			return when {
				capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
				capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
				capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
				else -> false
			}
		} else {
			// API < 29 (fallback for older devices)
			@Suppress("DEPRECATION")
			val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
			// Older APIs rely on the deprecated NetworkInfo connected flag; no active network
			// means false.
			return activeNetworkInfo?.isConnected == true
		}
	}

}
