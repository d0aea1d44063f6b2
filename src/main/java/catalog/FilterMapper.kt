/*
 * Wraps each shape asset in a cut-out row, keeping order; an empty list gives an empty list.
 */
package catalog

import app.model.AssetItem
import io.reactivex.rxjava3.functions.Function
import ui.items.ShapeCutoutItem

/** One row of the shape cut-out list per shape image. */
internal object FilterMapper : Function<List<AssetItem>, List<ShapeCutoutItem>> {
    override fun apply(shapes: List<AssetItem>): List<ShapeCutoutItem> = shapes.map { ShapeCutoutItem(it) }
}
