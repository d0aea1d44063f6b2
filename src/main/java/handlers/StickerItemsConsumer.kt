/*
 * Hands the loaded sticker features to the editor's feature router. They are keyed by
 * CategoryFeature and the STICKERS element, with -1 passed as the last argument.
 */
package handlers

import app.editor.feature.EditorFeatureRouter
import app.feature.AddElementFeature
import app.feature.Feature
import io.reactivex.rxjava3.functions.Consumer
import ui.items.CategoryFeature

/** Sticker entries loaded ([kind] 1): the feature list shows them under the stickers item. */
class StickerItemsConsumer(private val router: EditorFeatureRouter, private val kind: Int) : Consumer<List<Feature>> {
    override fun accept(items: List<Feature>) {
        router.pushItems(CategoryFeature::class, items, AddElementFeature.STICKERS, -1)
    }
}
