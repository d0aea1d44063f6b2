/*
 * Opens a private SharedPreferences file lazily from the given context, on the first read of
 * preferences.
 */
package app.review2

import android.content.Context
import android.content.SharedPreferences

class ReviewPreferences(context: Context) {

    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("in_app_review_pref", Context.MODE_PRIVATE)
    }
}
