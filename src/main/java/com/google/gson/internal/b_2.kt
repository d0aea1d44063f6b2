package com.google.gson.internal

import android.view.View

/**
 * The app's view-visibility helpers (shrunk into this package): [i] shows a view, [d] removes it
 * from layout. The flag is the callers' animate switch; both change visibility at once.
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
}
