/*
 * Reports AppLovin as the ad network. It reads and parses ads_type_config from remote config the
 * same way as the other resolvers, but the parsed value does not affect the result.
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
 * AppLovin only.
 */
class AppLovinAdTypeResolver : AdNetworkTypeProvider {
    override fun run(): AdNetworkType {
        RemoteFlags.run {
            runCatching {
                val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
                val configType: Type = object : TypeToken<AdsTypeConfig>() {}.type
                JsonHelper.fromJson(json, configType)
            }.getOrNull()
        } as AdsTypeConfig?

        return AdNetworkType.APPLOVIN
    }
}
