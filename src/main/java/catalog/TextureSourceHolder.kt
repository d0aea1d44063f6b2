package catalog

import sticker.cache.StickerStoreCache

/**
 * Holds one StickerStoreCache, built only on first access.
 */
object TextureSourceHolder {

    val textureCache: MutableMap<Any, Any> = mutableMapOf()

    /** The sticker items of each pack by pack id (ResultCallbacks fills it): the [textureCache] map. */
    @JvmField val itemsByPack: MutableMap<Any, Any> = textureCache

    @JvmField val textureDataSource: Lazy<StickerStoreCache> =
        lazy { StickerStoreCache() }

    @JvmField val textureBuffer: ArrayList<Any> = ArrayList()
}
