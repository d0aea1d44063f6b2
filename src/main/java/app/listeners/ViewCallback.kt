/*
 * Declares a single-method callback that receives a View.
 */
package app.listeners

import android.view.View

interface ViewCallback {
    fun accept(view: View)
}
