/*
 * Exposes boolean feature flags from Firebase Remote Config. Setup runs once in the object's
 * initializer on first access: it sets a one-hour minimum fetch interval, applies the settings on
 * the config's executor, then starts fetchAndActivate without waiting, so early isEnabled calls
 * may see defaults or previously activated values.
 */
package remoteconfig

import android.os.Build
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import com.google.firebase.remoteconfig.ConfigSettingsCall
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Flag controller.
 */
object RemoteFlags {

    interface FetchListener {
        fun onFetch()
    }

    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettingBuilder = FirebaseRemoteConfigSettings.Builder()
        // Minimum interval between fetches, must not be negative
        val fetchInterval = TimeUnit.HOURS.toSeconds(1)
        if (fetchInterval < 0) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $fetchInterval is an invalid argument")
        }
        remoteConfigSettingBuilder.minimumFetchIntervalInSeconds = fetchInterval
        val settings = FirebaseRemoteConfigSettings(remoteConfigSettingBuilder)
        // Apply the settings on the config's executor
        Tasks.call(remoteConfig.executor, ConfigSettingsCall(remoteConfig, settings))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    fun isEnabled(flag: String): Boolean {
        try {
            // On API levels below N (24) this flag is forced off before Remote Config is
            // consulted.
            if(flag == "use_collapsible" && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) return false
            val value = FirebaseRemoteConfig.getInstance().getBoolean(flag)
            return value
        } catch (th: Throwable) {
        }
        return false
    }
}
