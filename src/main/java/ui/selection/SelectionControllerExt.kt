package ui.selection

import android.app.Activity

/*
 * What the colour-word screen asks of its SelectionController: the selected range and the
 * release of its handles and listeners when the screen's view goes.
 */

/**
 * The selected characters as (first index, last index), both inclusive; null when nothing is
 * selected. The controller keeps the start one-based and the end exclusive.
 */
fun SelectionController.selectionRange(): Pair<Int?, Int?>? {
    if (selectionStart == Int.MIN_VALUE || selectionEnd == Int.MAX_VALUE || selectionEnd < selectionStart) return null
    return Pair((selectionStart - 1).coerceAtLeast(0), selectionEnd - 1)
}

/**
 * Hides the handles, drops the highlight and detaches the controller from its text view. Its scroll
 * and pre-draw listeners went to the window's view tree when the text view was attached, which
 * outlives the view, so they are taken off there.
 */
fun SelectionController.release() {
    hide()
    textView.setOnTouchListener(null)
    (context as? Activity)?.window?.decorView?.viewTreeObserver?.run {
        removeOnScrollChangedListener(scrollChangedListener)
        removeOnPreDrawListener(preDrawListener)
    }

    host = null
}
