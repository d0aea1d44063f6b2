/*
 * Holds the app-wide locale, with a store that persists the chosen locale and a PresenterState
 * that applies it to a context. init builds the single instance and must run before getInstance.
 */
package app.locale

import android.app.Application
import android.content.Context
import app.locale.store.LocaleStore
import java.util.Locale

class LocaleManager(
    val localeStore: LocaleStore,
    val localeUpdater: PresenterState,
) {

    /**
     * Starts as the system default captured when the companion loads, and is later set from
     * configuration changes.
     */
    var currentLocale: Locale = defaultLocale

    fun applyLocale(context: Context, locale: Locale) {
        // Saving first means later callbacks that load from the store see the new locale.
        localeStore.save(locale)
        localeUpdater.update(context, locale)
    }

    companion object {
        private lateinit var instance: LocaleManager

        internal val defaultLocale: Locale = Locale.getDefault()

        /**
         * Called by the App: builds the instance, applies the stored locale, and reapplies it to
         * each created activity and on configuration changes.
         */
        fun init(application: Application): LocaleManager {
            val manager = LocaleManager(LocaleStore(application), PresenterState())
            application.registerActivityLifecycleCallbacks(LocaleActivityCallbacks(ApplyActivityTitle(manager)))
            application.registerComponentCallbacks(ConfigurationChangeCallbacks(OnConfigurationChanged(manager, application)))
            manager.localeUpdater.update(application, manager.localeStore.load())
            instance = manager
            return manager
        }

        fun getInstance(): LocaleManager {
            // Throws IllegalStateException until init has completed.
            if (!::instance.isInitialized) error("Lingver should be initialized first")
            return instance
        }
    }

}
