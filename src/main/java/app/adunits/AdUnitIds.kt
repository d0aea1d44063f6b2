/*
 * Gathers the ad unit identifiers for each placement in one object, grouped by the config type
 * each network path consumes: AdIdList for entries given only AdMob lists, ConfigBundle for
 * interstitials with AppLovin ids, and ListConfig for natives with list-valued AppLovin ids.
 * AdUnitId is only an import alias of AdIdList, so bannerId and splash have the same type. Values
 * are built once, in declaration order, on first access to the object.
 */
package app.adunits

import adids.AdIdList as AdUnitId
import app.config3.AdUnitConfig
import app.config3.ConfigBundle
import app.config3.ListConfig
import adids.AdIdList

object AdUnitIds {
    val bannerId = AdUnitId(
        admob = listOf("ADMOB_UNIT_ID_01"),
    )
    val interstitial = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_02"),
        appLovinId = "APPLOVIN_UNIT_ID_01",
        appLovinMaxId = "APPLOVIN_UNIT_ID_02"
    )
    /**
     * native, welcomeNative and warningNative differ only in their AdMob list; all three share the
     * same appLovinId entry.
     */
    val native = ListConfig(
        admob = listOf("ADMOB_UNIT_ID_03"),
        appLovinId = listOf("ADMOB_UNIT_ID_04")
    )
    val welcomeNative = ListConfig(
        admob = listOf("ADMOB_UNIT_ID_05"),
        appLovinId = listOf("ADMOB_UNIT_ID_04")
    )
    val warningNative = ListConfig(
        admob = listOf("ADMOB_UNIT_ID_06"),
        appLovinId = listOf("ADMOB_UNIT_ID_04")
    )
    /**
     * Built with no arguments, so this entry carries whatever defaults AdUnitConfig supplies.
     */
    val rewarded = AdUnitConfig()
    val splash = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_07")
        )

    init {
        listOf("ADMOB_UNIT_ID_08")
    }

    val welcomeInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_09"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val permissionInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_10"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val selectionInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_11"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val previewInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_12"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val editorInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_13"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val resultInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_14"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val exitInter = ConfigBundle(
        admob = listOf("ADMOB_UNIT_ID_15"),
        appLovinId = "<>",
        appLovinMaxId = "<>"
    )
    val rewardForResultId = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_16")
    )
    val rewardForExportId = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_17")
    )
    val rewardForBackId = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_18")
    )
    val nativeId = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_19")
    )
    val bannerAdId = AdIdList(
        admob = listOf("ADMOB_UNIT_ID_20")
    )
}
