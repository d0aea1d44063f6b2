package ads2

import android.content.Context
import android.os.RemoteException
import app.splash.AdProvider
import com.applovin.sdk.AppLovinSdk
import f9.q2
import f9.r2_2
import f9.r_2
import f9.s2_2
import f9.t2_2
import app.media2.fm_2
import app.media2.n40
import app.media2.uk_2
import app.media2.x40
import app.media2.xu
import java.util.Objects
import z8.p_2

/**
 * Initializes each listed ad provider in order, then marks the facade initialized.
 */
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
                    val settingManager = t2_2.b()
                    // Only the first caller starts the initialization
                    val shouldInitialize = synchronized(settingManager.a) {
                        if (settingManager.c || settingManager.d) {
                            false
                        } else {
                            settingManager.c = true
                            true
                        }
                    }
                    if (shouldInitialize) {
                        synchronized(settingManager.e) {
                            try {
                                // A RemoteException here is logged, and setup continues with the
                                // thread choice below.
                                settingManager.a(context)
                                settingManager.f.e1(s2_2(settingManager))
                                settingManager.f.n1(xu())
                                Objects.requireNonNull(settingManager.g)
                                Objects.requireNonNull(settingManager.g)
                            } catch (e: RemoteException) {
                                x40.h("MobileAdsSettingManager initialization failed", e)
                            }
                            uk_2.a(context)
                            // Two flags pick a background executor; otherwise initialization runs
                            // synchronously on the calling thread.
                            if (fm_2.a.e() as Boolean && r_2.d.c.a(uk_2.P8) as Boolean) {
                                x40.b("Initializing on bg thread")
                                n40.a.execute(q2(settingManager, context))
                            } else if (fm_2.b.e() as Boolean && r_2.d.c.a(uk_2.P8) as Boolean) {
                                n40.b.execute(r2_2(settingManager, context))
                            } else {
                                x40.b("Initializing on calling thread")
                                settingManager.d(context)
                            }
                        }
                    }

                    // A null test-device list yields an empty configuration rather than skipping
                    // it.
                    val deviceIds = ArrayList<String>()
                    deviceIds.clear()
                    if (testDeviceIds != null) {
                        deviceIds.addAll(testDeviceIds)
                    }
                    val requestConfiguration = p_2(deviceIds)
                    val settings = t2_2.b()
                    // The configuration is swapped under the same lock used during initialization.
                    synchronized(settings.e) {
                        val previous = settings.g
                        settings.g = requestConfiguration
                        if (settings.f != null) {
                            Objects.requireNonNull(previous)
                        }
                    }
                }
                AdProvider.AppLovin -> {
                    // Verbose logging is enabled only after the SDK initialization call.
                    AppLovinSdk.initializeSdk(context)
                    if (verboseLogging) {
                        AppLovinSdk.getInstance(context)
                            .settings
                            .setVerboseLogging(true)
                    }
                }
                else -> Unit
            }
        }
        // Set even when no provider matched or initialization was skipped.
        AdsFacade.initialized = true
    }
}
