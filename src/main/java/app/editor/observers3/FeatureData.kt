/*
 * Holds one feature's list state: its class, color list items, back item and a mutable selected
 * position.
 */
package app.editor.observers3

import app.feature.Feature
import ui.items.ColorListItem
import kotlin.reflect.KClass

data class FeatureData(
    val clazzOfFeature: KClass<*>,
    val listItems: List<ColorListItem>,
    val backItem: Feature?,
    var selectedPosition: Int
)
