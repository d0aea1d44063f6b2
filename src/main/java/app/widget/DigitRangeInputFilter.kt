/*
 * Input filter that keeps an edit only if the resulting text parses as an integer from 1 to 9999.
 */
package app.widget

import android.text.InputFilter
import android.text.Spanned

class DigitRangeInputFilter : InputFilter {
  override fun filter(
    source: CharSequence?,
    start: Int,
    end: Int,
    dest: Spanned?,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val oldstring = dest.toString()
    val newstring = oldstring.substring(
      0,
      dstart
    ) + dest.toString().substring(
      dend,
      dest.toString().length
    )
    // Typing "3" after "12" yields "123", accepted; typing "0" into an empty field yields "0",
    // rejected.
    val input = (newstring.substring(
      0,
      dstart
    ) + source.toString() + newstring.substring(
      dstart,
      newstring.length
    )).toIntOrNull()

    // Null keeps the edit and "" drops it, so clearing the whole field is refused.
    return if (input != null && 1.let { min -> input in min..9999 }) {
      null
    } else ""
  }
}
