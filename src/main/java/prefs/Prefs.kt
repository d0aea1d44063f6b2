/*
 * Settings access that builds its SharePref from the current application context on first use. It
 * rebuilds the SharePref whenever that context changes. Every read and write goes through store,
 * whose synchronized getter keeps two threads from building competing instances.
 */
package prefs

import android.content.Context
import binding.AppContextHolder
import storage.SharePref

/**
 * Static access to the app's settings file ("AppSharePref", the one storage.SharePref reads) for
 * code without a SharePref at hand: the unlock times of layers and decorations.
 */
object Prefs {
    private var storeContext: Context? = null
    private var storeOfContext: SharePref? = null

    /** The settings of the app's current context (a new app, as in each test, gets its own). */
    private val store: SharePref
        @Synchronized get() {
            val context = AppContextHolder.context
            // Identity, not equality, decides the rebuild: any different context object gets a
            // fresh SharePref.
            if (storeContext !== context || storeOfContext == null) {
                storeOfContext = SharePref(context, "AppSharePref")
                storeContext = context
            }
            return storeOfContext!!
        }

    /** The Long under [key]; 0 when absent. */
    @JvmStatic
    fun getLong(key: String): Long = store.getLong(key)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        // Stored as a Long, so getLong reads it back; SharedPreferences throws ClassCastException
        // if the key is read as a different type.
        store.put(key, value)
    }

    /** The value under [key] as text (an Int written by putInt reads as its digits); [default] when absent. */
    @JvmStatic
    fun getString(key: String, default: String?): String? = store.preferences.all[key]?.toString() ?: default

    @JvmStatic
    fun putInt(key: String, value: Int) {
        // Stored as an Int, so getString reads it back as its decimal digits, while getLong would
        // throw ClassCastException.
        store.put(key, value)
    }

    /** Stores [value] as text under [key] (the saved colour palettes' JSON). */
    @JvmStatic
    fun putString(key: String, value: String) {
        // Written through SharePref.put, which applies the change in the background.
        store.put(key, value)
    }
}
