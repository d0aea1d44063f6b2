package remoteconfig

import android.os.Build
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import ue.b_2
import ue.c_2
import ue.d_2

/**
 * Flag controller.
 */
object RemoteFlags {

    interface FetchListener {
        fun onFetch()
    }

    init {
        val remoteConfig = c_2.d()
        val remoteConfigSettingBuilder = d_2.a_2()
        // Minimum interval between fetches, must not be negative
        val fetchInterval = TimeUnit.HOURS.toSeconds(1)
        // Rejects a negative interval before it reaches the settings builder; one hour is 3600
        // seconds.
        if (fetchInterval < 0) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $fetchInterval is an invalid argument")
        }
        remoteConfigSettingBuilder.a = fetchInterval
        val settings = d_2(remoteConfigSettingBuilder)
        // Apply the settings on the config's executor
        Tasks.call(remoteConfig.c, b_2(remoteConfig, settings))
        c_2.d().a()
    }

    /**
     * Returns false for any flag whose lookup throws, so a failing config never enables a feature.
     */
    fun isEnabled(flag: String): Boolean {
        try {
            // "use_collapsible" is always off below Android N, whatever the remote value says.
            if(flag == "use_collapsible" && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) return false
            val value = c_2.d().c(flag)
            return value
        } catch (th: Throwable) {
        }
        return false
    }
}
