package adunits

import adids.AdIdList
import app.config3.ListConfig

/**
 * Ad unit ids of the start: the splash interstitial (names) and native interstitial (tags), the
 * splash app-open ad, and the units the splash waits on.
 */
object AdUnits {
    val splashAd = ListConfig(listOf("ADMOB_UNIT_ID_02"), listOf("ADMOB_UNIT_ID_03"))
    val splashConfig = AdIdList(listOf("ADMOB_UNIT_ID_07"))
    val interAd = AdIdList(listOf("ADMOB_UNIT_ID_02"))
    val nativeInterAd = AdIdList(listOf("ADMOB_UNIT_ID_03"))
}
