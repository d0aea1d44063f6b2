/*
 * Throws ClassCastException when the result is not a list. Elements that are not categories, and
 * categories without quotes, are dropped, and order is kept.
 */
package builder

import app.model.QuoteCategory
import io.reactivex.rxjava3.functions.Function

/** The quote loader's result (catalog.PaletteLoader.GROUPS) as the edit-text screen's pages: the categories with quotes. */
object TextBuilder : Function<Any, List<QuoteCategory>> {
    override fun apply(result: Any): List<QuoteCategory> =
        (result as List<*>).filterIsInstance<QuoteCategory>().filter { it.items.isNotEmpty() }
}
