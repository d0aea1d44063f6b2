/*
 * Fixed ad unit ids for the start flow and the settings screen; ADMOB_UNIT_ID_03 appears under
 * several names (splash tag, native interstitial, main native) as separate literals, and
 * collapsibleBanner repeats the ids the other screens use.
 */
package adunits

import adids.AdIdList
import app.adunits.AdUnitIds
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the start (the splash interstitial (names) and native interstitial (tags), the
 * splash app-open ad, the units the splash waits on) and of the settings screen.
 * Units that app.adunits.AdUnitIds also lists are taken from it.
 */
object AdUnits {
    val splashAd = ListConfig(listOf("ADMOB_UNIT_ID_02"), listOf("ADMOB_UNIT_ID_03"))
    val splashConfig = AdUnitIds.splash
    val interAd = AdIdList(listOf("ADMOB_UNIT_ID_02"))
    val nativeInterAd = AdIdList(listOf("ADMOB_UNIT_ID_03"))
    val settingsAd = AdUnitIds.nativeId
    val collapsibleBanner = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")
    val nativeMain = AdIdList(listOf("ADMOB_UNIT_ID_03"))
}
