/*
 * Callback taking one success flag, registered through setBannerListener.
 */
package app.splash

interface AdEventData {
    fun onResult(success: Boolean)
}
