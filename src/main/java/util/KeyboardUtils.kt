/*
 * Hides the soft keyboard using the window token of a fragment's view.
 */
package util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Soft keyboard helpers for the editor's dialogs. */
object KeyboardUtils {
    /** Hides the soft keyboard from the fragment's view, if it shows. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        // If there is no view or no input service, nothing happens.
        val view = fragment.view ?: return
        val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        input.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
