/*
 * Constant values only, read when a detail ad is requested; changing a literal here affects only
 * the detail, while nativeBanner follows whatever AdUnitIds.nativeId holds.
 */
package adunits

import app.adunits.AdUnitIds
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the gallery item detail: its collapsible banner, its native banner and its
 * interstitial (names) and native interstitial (tags), shown before the editor opens.
 * Units that app.adunits.AdUnitIds also lists are taken from it.
 */
object DetailAdUnits {
    val collapsibleBanner = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")
    val nativeBanner = AdUnitIds.nativeId
    val interstitial = ListConfig(listOf("ADMOB_UNIT_ID_02"), listOf("ADMOB_UNIT_ID_03"))
}
