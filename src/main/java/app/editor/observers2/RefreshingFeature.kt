/*
 * Pairs an action id with an optional Bundle, with data-class equality.
 */
package app.editor.observers2

import android.os.Bundle

data class RefreshingFeature(
    val actionId: Int,
    val data: Bundle?
)
