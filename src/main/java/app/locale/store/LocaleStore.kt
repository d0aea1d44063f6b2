/*
 * Persists one locale under a single key so the user's choice survives restarts.
 */
package app.locale.store

import android.content.Context
import app.locale.LocaleManager
import java.util.Locale

/**
 * Keeps the chosen locale (as a language tag) in its own SharedPreferences file. Until one is
 * saved, [load] gives the process default locale.
 */
class LocaleStore(context: Context) {

    private val preferences = context.getSharedPreferences("locale_store", Context.MODE_PRIVATE)

    /**
     * save writes the tag with toLanguageTag and forLanguageTag reads it back, so a locale saved
     * as pt-BR loads as pt-BR.
     */
    fun load(): Locale =
        preferences.getString(KEY, null)?.let { Locale.forLanguageTag(it) } ?: LocaleManager.defaultLocale

    fun save(locale: Locale) = preferences.edit().putString(KEY, locale.toLanguageTag()).apply()

    /**
     * True only between a save and the next clear; outside that span, load falls back on the
     * default.
     */
    fun isPersisted() = preferences.contains(KEY)

    fun clear() = preferences.edit().remove(KEY).apply()

    private companion object {
        const val KEY = "locale"
    }
}
