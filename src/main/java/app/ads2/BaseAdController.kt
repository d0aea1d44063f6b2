/*
 * Base for the full-screen ad controllers: subclasses supply loading, showing and cache state.
 * They share one time-gap check, which compares t_2.b and t_2.c against iitMils and t_2.e and
 * t_2.f against iapitMils.
 */
package app.ads2

import adconfig.AdConfig
import app.config.SpamConfig
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.t_2
import app.splash.AdCallback
import app.splash.AdListener

abstract class BaseAdController {
    /**
     * Subclasses call onAdLoaded or onAdFailed on it after preload. clearListener sets it to null.
     */
    var listener: AdListener? = null

    // Only checked while enabled and below the count; then any recent full-screen ad inside its gap blocks.
    fun isSpamBlocked(
        config: AdConfig,
        spamConfig: SpamConfig
    ): Boolean {
        val now = System.currentTimeMillis()
        return config.enabled &&
            t_2.g < spamConfig.asrThreshold &&
            ((now - t_2.b) < spamConfig.iitMils ||
                (now - t_2.c) < spamConfig.iitMils ||
                (now - t_2.e) < spamConfig.iapitMils ||
                (now - t_2.f) < spamConfig.iapitMils)
    }

    abstract fun preload(context: Context)
    abstract fun show2(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdCallback?,
        config: AdConfig,
        spamConfig: SpamConfig
    )

    abstract fun getCachedIndex(): Int?

    abstract val isReady: Boolean
    abstract val isLoading: Boolean
    abstract val hasCachedAd: Boolean

    open val isAvailable: Boolean
        get() = throw UnsupportedOperationException()

    abstract fun clearListener()
}
