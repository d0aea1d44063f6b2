package catalog

import sticker.cache.StickerStoreCache

/**
 * Holds one StickerStoreCache, built only on first access.
 */
object TextureSourceHolder {

    val textureCache: MutableMap<Any, Any> = mutableMapOf()

    val textureDataSource: Lazy<StickerStoreCache> =
        lazy { StickerStoreCache() }

    private val textureBuffer: MutableList<Any> = mutableListOf()
}
