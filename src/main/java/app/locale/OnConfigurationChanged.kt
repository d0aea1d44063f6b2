/*
 * Records the locale of each new configuration and reapplies a locale to the application.
 */
package app.locale

import android.app.Application
import android.content.res.Configuration

class OnConfigurationChanged(
    val manager: LocaleManager,
    val application: Application,
) :
    (Configuration) -> Unit {
    override fun invoke(newConfig: Configuration) {
        manager.currentLocale = newConfig.getLocaleCompat()

        // If a locale is persisted, the new configuration's locale replaces the stored one;
        // otherwise the loaded locale is applied.
        if (manager.localeStore.isPersisted()) {
            manager.applyLocale(application, manager.currentLocale)
        } else {
            manager.localeUpdater.update(application, manager.localeStore.load())
        }
    }
}
