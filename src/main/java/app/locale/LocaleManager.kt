package app.locale

import android.content.Context
import app.locale.store.LocaleStore
import java.util.Locale

class LocaleManager(
    val localeStore: LocaleStore,
    val localeUpdater: PresenterState,
) {

    /**
     * Starts as the process default locale, captured when the companion object is initialized.
     */
    var currentLocale: Locale = defaultLocale

    /**
     * Saves before updating, so the stored locale matches the one just applied.
     */
    fun applyLocale(context: Context, locale: Locale) {
        localeStore.save(locale)
        localeUpdater.update(context, locale)
    }

    companion object {
        private lateinit var instance: LocaleManager

        internal val defaultLocale: Locale = Locale.getDefault()

        /**
         * Throws IllegalStateException if called before the instance is set.
         */
        fun getInstance(): LocaleManager {
            if (!::instance.isInitialized) error("Lingver should be initialized first")
            return instance
        }
    }

}
