/*
 * Dismissal callback passed to showInterstitial, where it may be null.
 */
package app.splash

interface AdCallback {
    fun onAdDismissed()
}
