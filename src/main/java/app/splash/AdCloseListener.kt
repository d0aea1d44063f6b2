/*
 * Single-method listener called with no arguments when an ad closes.
 */
package app.splash

interface AdCloseListener {
    fun onAdClosed()
}
