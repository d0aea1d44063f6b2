package configstore

import app.config3.AdUnitConfig
import app.config3.ConfigBundle
import app.config3.ListConfig

/**
 * Ad unit ids of the editor: its banner and collapsible banner, its rewarded unit and its
 * interstitial (names) and native interstitial (tags) units.
 */
object ConfigStore {
    @JvmField
    val configBundle = ConfigBundle(listOf("ADMOB_UNIT_ID_01"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")

    @JvmField
    val collapsibleConfig = ConfigBundle(listOf("ADMOB_UNIT_ID_20"), "APPLOVIN_UNIT_ID_01", "APPLOVIN_UNIT_ID_02")

    @JvmField
    val adUnitConfig = AdUnitConfig()

    @JvmField
    val listConfig = ListConfig(listOf("ADMOB_UNIT_ID_13"), listOf("ADMOB_UNIT_ID_04"))
}
