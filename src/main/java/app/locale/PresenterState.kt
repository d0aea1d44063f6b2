/*
 * Applies a locale to a context's resources and, when it is a different object, to its application
 * context's resources too, so both resolve strings in that language.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * LocaleManager's updater: makes [Locale] the default and puts it into the resources' configuration
 * of the given context and of the application context.
 */
class PresenterState {

    fun update(context: Context, locale: Locale) {
        updateResources(context, locale)
        val appContext = context.applicationContext
        // Skipped when the context is itself the application context, so the same resources are
        // not updated twice.
        if (appContext != null && appContext !== context) updateResources(appContext, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        // The process default changes even when the configuration already holds the locale.
        Locale.setDefault(locale)
        val resources = context.resources
        if (resources.configuration.getLocaleCompat() == locale) return
        // The copy is edited, and the resources pick it up only through updateConfiguration.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
