package app.common.view

import android.view.View

/** Shows or hides a view, at once or with a short fade. */

/** Makes the view GONE; [animate] fades it out first. */
fun View.hide(animate: Boolean) {
    if (!animate) {
        visibility = View.GONE
        return
    }
    animate().alpha(0f).setDuration(FADE_MS).withEndAction { visibility = View.GONE; alpha = 1f }
}

/** Makes the view VISIBLE; [animate] fades it in. */
fun View.show(animate: Boolean) {
    visibility = View.VISIBLE
    if (animate) {
        alpha = 0f
        animate().alpha(1f).setDuration(FADE_MS)
    }
}

private const val FADE_MS = 300L
