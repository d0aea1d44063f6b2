/*
 * Constants only; EXIT uses its own units, ADMOB_UNIT_ID_15 and ADMOB_UNIT_ID_04, unlike the other
 * screens' interstitials, while the banner repeats the shared collapsible ids.
 */
package adunits

import app.adunits.AdUnitIds
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the trending screens: the exit interstitial (names) and native interstitial
 * (tags), the detail's collapsible banner and its native ad.
 * Units that app.adunits.AdUnitIds also lists are taken from it.
 */
object TrendingAdUnits {
    val EXIT = ListConfig(listOf("ADMOB_UNIT_ID_15"), listOf("ADMOB_UNIT_ID_04"))
    val BANNER_COLLAPSIBLE = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")
    val DETAIL_CONTENT_NATIVE_V2 = AdUnitIds.nativeId
}
