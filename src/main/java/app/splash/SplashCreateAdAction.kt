/*
 * Supplies a new AdLoader built from the helper's canShowAdProvider and lifecycle on each invoke.
 */
package app.splash

import app.nativead.AdLoader
import go.app.sdk.ads.SplashAdHelper

class SplashCreateAdAction(val helper: SplashAdHelper) : () -> AdLoader {
    override fun invoke(): AdLoader =
        AdLoader(helper.canShowAdProvider, helper.lifecycle)
}
