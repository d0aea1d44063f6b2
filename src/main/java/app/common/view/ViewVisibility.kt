package app.common.view

import android.view.View
import com.google.gson.internal.b_2

/*
 * The Kotlin callers' names for the app's view-visibility helpers (b_2): hide removes the view
 * from layout, show makes it visible; the flag is their animate switch.
 */

fun View.hide(animate: Boolean) = b_2.d(this, animate)

fun View.show(animate: Boolean) = b_2.i(this, animate)
