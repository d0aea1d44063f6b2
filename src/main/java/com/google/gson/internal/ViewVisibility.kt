@file:JvmName("b_2")

package com.google.gson.internal

import android.view.View

// The app's view-visibility helpers (the shrinker moved them into this package). The flag, false
// at every caller, is kept from their signature.

/** Hides the view without keeping its space. */
fun View.d(animate: Boolean) {
    visibility = View.GONE
}

/** Shows the view. */
fun View.i(animate: Boolean) {
    visibility = View.VISIBLE
}
