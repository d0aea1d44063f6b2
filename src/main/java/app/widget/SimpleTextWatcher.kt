/*
 * Leaves only afterTextChanged for subclasses to write; the other two callbacks are final no-ops.
 */
package app.widget

import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
  final override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
    // Empty body
  }

  final override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    // Empty body
  }
}
