package common

import app.mapping.PremiumItemMapper
import app.model.ColorGradient
import io.reactivex.rxjava3.functions.Function
import ui.items.ExpandGradientColorItem

/**
 * Colour gradients -> the expand dialog's gradient colour rows, in order (catalog.ExpandOrBackgroundTask passes its
 * premium evaluator and variant id 0, the only variant).
 */
class CategoryItemMapper(mapper: PremiumItemMapper, kind: Int) : Function<List<ColorGradient>, List<ExpandGradientColorItem>> {
    override fun apply(list: List<ColorGradient>) = list.map { ExpandGradientColorItem(it) }
}
