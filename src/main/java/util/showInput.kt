/*
 * Focuses a view and asks the input method to show the keyboard for it.
 */
package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/*
 * The soft keyboard for a text field.
 */

/** Focuses the view and shows the soft keyboard for it. */
fun View.showInput() {
    // Focus comes first, since the keyboard is shown for the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
