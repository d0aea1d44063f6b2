/*
 * Returns a category's decoration items, serving the in-memory map entry at once when one exists
 * and otherwise the loader's Single with a success hook attached.
 */
package catalog

import io.reactivex.rxjava3.core.Single
import decorations.cache.DecorationItemsCache
import decorations.cache.DecorationsCache
import app.model.DecorationItem

object CategoryRepository {

    @JvmField val categoryCache: MutableMap<String, List<DecorationItem>> = mutableMapOf()

    @JvmField val categoryDataSource: Lazy<DecorationsCache> =
        lazy { DecorationsCache() }

    @JvmField val categoryBuffer: ArrayList<Any> = ArrayList()

    fun getCategoryItems(categoryId: String): Single<List<DecorationItem>> {
        return if (categoryCache.containsKey(categoryId)) {
            Single.just(categoryCache.getValue(categoryId))
        } else {
            val cachedSource =
                DecorationItemsCache(categoryId).getData()

            // This method only reads categoryCache. The hook receives the id and 0, and it runs on
            // each successful subscription, never at creation.
            cachedSource.doOnSuccess(
                ResultConsumer(categoryId, 0)::accept
            )
        }
    }
}
