/*
 * Holds a LayerStoreCache created on first access and a shared buffer.
 */
package catalog

import backgrounds.LayerStoreCache

object StyleSourceHolder {

    @JvmField val styleDataSource: Lazy<LayerStoreCache> = lazy { LayerStoreCache() }

    @JvmField val styleBuffer: ArrayList<Any> = ArrayList()

}
