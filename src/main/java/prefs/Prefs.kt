package prefs

import binding.AppContextHolder
import storage.SharePref

/**
 * Static access to the app's settings file ("AppSharePref", the one storage.SharePref reads) for
 * code without a SharePref at hand: the unlock times of layers and decorations.
 */
object Prefs {
    private val store by lazy { SharePref(AppContextHolder.context, "AppSharePref") }

    /** The Long under [key]; 0 when absent. */
    @JvmStatic
    fun getLong(key: String): Long = store.getLong(key)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        store.put(key, value)
    }
}
