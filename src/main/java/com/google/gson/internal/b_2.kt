package com.google.gson.internal

import android.view.View

/**
 * The app's view-visibility helpers (shrunk into this package): [i] shows a view, [d] removes it
 * from layout. The flag is the callers' animate switch; both change visibility at once. [e] stops a
 * view's running animation (app.swipe.SlideHandle calls it just before zeroing translationX).
 */
object b_2 {
    @JvmStatic
    fun i(view: View, animate: Boolean) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun d(view: View, animate: Boolean) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun e(view: View) {
        view.animate().cancel()
        view.clearAnimation()
    }
}

/** Shows this view (the app's visible extension; the flag is its animate switch). */
fun View.visible(animate: Boolean) = b_2.i(this, animate)

/** Removes this view from layout (the app's gone extension). */
fun View.gone(animate: Boolean) = b_2.d(this, animate)

/** The same helpers as extensions, as the Kotlin callers write them. */
fun View.i(animate: Boolean) = b_2.i(this, animate)

fun View.d(animate: Boolean) = b_2.d(this, animate)
