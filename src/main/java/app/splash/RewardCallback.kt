/*
 * Notified when a rewarded ad is shown and when it is hidden.
 */
package app.splash

interface RewardCallback {
    fun onAdShown()

    fun onAdHidden()
}
