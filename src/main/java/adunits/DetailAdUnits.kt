package adunits

import adids.AdIdList
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the gallery item detail: its collapsible banner, its native banner and its
 * interstitial (names) and native interstitial (tags), shown before the editor opens.
 */
object DetailAdUnits {
    val collapsibleBanner = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")
    val nativeBanner = AdIdList(listOf("ADMOB_UNIT_ID_19"))
    val interstitial = ListConfig(listOf("ADMOB_UNIT_ID_02"), listOf("ADMOB_UNIT_ID_03"))
}
