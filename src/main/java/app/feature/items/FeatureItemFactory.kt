/*
 * Implementations turn their stored settings into a UiEvent of type T when given a Context.
 */
package app.feature.items

import android.content.Context
import events.UiEvent

interface FeatureItemFactory<T : UiEvent> {
    fun create(context: Context): T
}
