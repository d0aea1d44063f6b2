/*
 * Click callback registered for a native ad through setNativeListener.
 */
package app.splash

interface AdEventInfo {
    fun onAdClicked();
}
