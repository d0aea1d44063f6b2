/*
 * Two extensions on SelectionController: one reads its selection as inclusive zero-based indices,
 * and the other detaches it from its text view.
 */
package ui.selection

/*
 * What the colour-word screen asks of its SelectionController: the selected range and the
 * release of its handles and listeners when the screen's view goes.
 */

/**
 * The selected characters as (first index, last index), both inclusive; null when nothing is
 * selected. The controller keeps the start one-based and the end exclusive.
 */
fun SelectionController.selectionRange(): Pair<Int?, Int?>? {
    // MIN_VALUE and MAX_VALUE mark a bound that is not set.
    if (selectionStart == Int.MIN_VALUE || selectionEnd == Int.MAX_VALUE || selectionEnd < selectionStart) return null
    // Example: start 1 and end 4 give (0, 3), and a start of 0 is clamped to 0.
    return Pair((selectionStart - 1).coerceAtLeast(0), selectionEnd - 1)
}

/**
 * Hides the handles, drops the highlight and detaches the controller from its text view (the view
 * tree's listeners go with the view).
 */
fun SelectionController.release() {
    hide()
    // Removing the touch listener stops taps from showing the handles again.
    textView.setOnTouchListener(null)

    host = null
}
