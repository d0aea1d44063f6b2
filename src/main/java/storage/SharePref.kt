/*
 * A typed layer over one private SharedPreferences file. get picks the typed getter from the
 * default's runtime type, and put picks the typed setter from the value's. Writer and reader must
 * agree: an Int written under a key and then read with a Long default throws ClassCastException.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings ("AppSharePref"), one SharedPreferences file. The graph provides one
 * instance; the screens read and write first-run, language, intro, rate and ad flags through it.
 */
class SharePref(context: Context, name: String) {

    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Reads [key] as the type of [default]; an absent key gives [default]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = with(preferences) {
        // A null default falls through to getString. Any unlisted type, such as a Double, fails
        // the cast to String and throws.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    /** Writes [value] under [key] by its type (Boolean, Int, Long, Float or String). */
    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // Other types are stored as their toString text. A null value stores a null string, which
        // removes the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // apply writes to disk in the background, while reads see the new value at once.
        editor.apply()
    }

    /**
     * Absent keys read as false.
     */
    fun getBoolean(key: String, default: Boolean = false) = get(key, default)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    /**
     * Absent keys read as 0.
     */
    fun getLong(key: String, default: Long = 0L) = get(key, default)
}
