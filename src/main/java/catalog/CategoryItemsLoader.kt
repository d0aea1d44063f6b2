package catalog

import app.model.DecorationItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * A decoration category's items, once loaded (kind 0, the only kind used), are kept by
 * CategoryRepository, which then serves that category from memory.
 */
class CategoryItemsLoader(private val categoryId: String, private val kind: Int) : Consumer<List<DecorationItem>> {
    override fun accept(items: List<DecorationItem>) {
        if (kind == 0) CategoryRepository.cacheItems(categoryId, items)
    }
}
