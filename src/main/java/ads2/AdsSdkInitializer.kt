/*
 * Starts each listed ad SDK in list order when invoked; setup registers it as a pending consent
 * callback. Provider values other than GoogleAds and AppLovin are skipped, and
 * AdsFacade.initialized is set afterwards even for an empty list.
 */
package ads2

import android.content.Context
import app.splash.AdProvider
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class AdsSdkInitializer(
    private val providers: List<AdProvider>,
    private val context: Context,
    private val testDeviceIds: List<String>?,
    private val verboseLogging: Boolean,
) : () -> Unit {
    override fun invoke() {
        providers.forEach { provider ->
            when (provider) {
                AdProvider.GoogleAds -> {
                    MobileAds.initialize(context)

                    // A null testDeviceIds still yields an empty list, so a request configuration
                    // is always set after MobileAds starts.
                    val deviceIds = ArrayList<String>()
                    deviceIds.clear()
                    if (testDeviceIds != null) {
                        deviceIds.addAll(testDeviceIds)
                    }
                    MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(deviceIds).build())
                }
                AdProvider.AppLovin -> {
                    AppLovinSdk.initializeSdk(context)
                    // Verbose logging is switched on through the SDK instance only after
                    // initializeSdk.
                    if (verboseLogging) {
                        AppLovinSdk.getInstance(context)
                            .settings
                            .setVerboseLogging(true)
                    }
                }
                else -> Unit
            }
        }
        AdsFacade.initialized = true
    }
}
