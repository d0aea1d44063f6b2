package timewarp.scan.video.timewarpscan.ui.feature.splash

import ads2.AdsFacade
import adunits.AdUnits

// True when neither the interstitial nor the native interstitial is ready
val AdsDisabledCheck: () -> Boolean = {
    val adsFacade = AdsFacade
    with(AdUnits) {
        // Both ad units must be not ready for this to be true. One ready unit is enough to make it
        // false.
        !adsFacade.isAdReady(interAd) && !adsFacade.isAdReady(nativeInterAd)
    }
}
