package catalog

import backgrounds.LayerStoreCache

/**
 * Holds one LayerStoreCache, built only on first access.
 */
object StyleSourceHolder {

    val styleDataSource: Lazy<LayerStoreCache> = lazy { LayerStoreCache() }

    private val styleBuffer: MutableList<Any> = mutableListOf()

}
