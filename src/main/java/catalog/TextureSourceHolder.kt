package catalog

import sticker.cache.StickerStoreCache

/**
 * Holds one StickerStoreCache, built only on first access.
 */
object TextureSourceHolder {

    val textureCache: MutableMap<Any, Any> = mutableMapOf()

    @JvmField val textureDataSource: Lazy<StickerStoreCache> =
        lazy { StickerStoreCache() }

    @JvmField val textureBuffer: ArrayList<Any> = ArrayList()
}
