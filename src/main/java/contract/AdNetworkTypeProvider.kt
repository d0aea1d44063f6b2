package contract

import app.splash.AdNetworkType

/**
 * Tells which ad network a placement uses.
 */
interface AdNetworkTypeProvider {
    fun run(): AdNetworkType
}
