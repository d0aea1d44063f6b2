/*
 * Adapts a configuration-change lambda to ComponentCallbacks, forwarding each new Configuration
 * and ignoring low-memory notices.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigurationChangeCallbacks(
    private val configurationCallback: (Configuration) -> Unit,
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) =
        configurationCallback.invoke(newConfig)

    override fun onLowMemory() {}

}
