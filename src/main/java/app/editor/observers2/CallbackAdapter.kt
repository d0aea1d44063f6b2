/*
 * Ignores the ad-shown event and runs the callback once the ad is hidden.
 */
package app.editor.observers2

import app.splash.RewardCallback

class CallbackAdapter(
    val callback: () -> Unit
) : RewardCallback {
    override fun onAdShown() = Unit
    override fun onAdHidden() = callback()
}
