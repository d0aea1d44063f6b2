/*
 * Constants only; ADMOB_UNIT_ID_03 is written twice, once as INTER_HOME's native-interstitial tag
 * and once as PRELOAD_HOME, and NATIVE_HOME follows AdUnitIds.nativeId.
 */
package adunits

import adids.AdIdList
import app.adunits.AdUnitIds
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the home screen: its interstitial (names) and native interstitial (tags), the
 * collapsible banner, the native ad and the native unit preloaded for the next screen.
 * Units that app.adunits.AdUnitIds also lists are taken from it.
 */
object HomeAdUnits {
    val INTER_HOME = ListConfig(listOf("ADMOB_UNIT_ID_02"), listOf("ADMOB_UNIT_ID_03"))
    val COLLAPSIBLE_HOME = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")
    val NATIVE_HOME = AdUnitIds.nativeId
    val PRELOAD_HOME = AdIdList(listOf("ADMOB_UNIT_ID_03"))
}
