/*
 * Chooses the banner ad network from the bannerAdsType field of the JSON stored under the remote
 * config key ads_type_config. Only the exact strings "admob" and "applovin" select their networks.
 */
package app.sticker5

import remoteconfig.RemoteFlags
import app.config.AdsTypeConfig
import app.splash.AdNetworkType
import com.google.gson.reflect.TypeToken
import contract.AdNetworkTypeProvider
import json.JsonHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Type

/**
 * admob 和 applovin
 */
class AdTypeConfigResolver : AdNetworkTypeProvider {
    override fun run(): AdNetworkType {
        val type = (RemoteFlags.run {
            runCatching {
                val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
                val configType: Type = object : TypeToken<AdsTypeConfig>() {}.type
                JsonHelper.fromJson(json, configType)
            }.getOrNull()
        } as AdsTypeConfig?)?.bannerAdsType

        // Any other value falls back to ADMOB, including null from a failed read or parse caught
        // by runCatching. Matching is case-sensitive, so "AppLovin" also gives ADMOB.
        return when (type) {
            "admob" -> AdNetworkType.ADMOB
            "applovin" -> AdNetworkType.APPLOVIN
            else -> {
                AdNetworkType.ADMOB  // 降级到AdMob
            }
        }
    }
}
