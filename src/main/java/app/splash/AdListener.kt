/*
 * Callback pair for a load attempt: onAdFailed or onAdLoaded.
 */
package app.splash

interface AdListener {
    fun onAdFailed()
    fun onAdLoaded()
}
