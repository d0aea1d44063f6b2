/*
 * Caches the full sticker pack list, fetched from the API without a key, in a fixed JSON file
 * under the app's files directory, using a Gson type token for List<StickerPack>.
 */
package sticker.cache

import app.model.StickerPack
import io.reactivex.rxjava3.core.Single as Source
import binding.AppContextHolder
import callbacks.BaseCache
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import ui.ApiProvider

class StickerStoreCache : BaseCache<List<StickerPack>>(
    preferenceName = "prefCacheStickerStore",
    cacheDuration = CACHE_DURATION,
    cacheFile = File(AppContextHolder.context.filesDir, "stickerStore.json"),
    type = (object : TypeToken<List<StickerPack>>() {}).type
) {

    override fun fetch(): Source<List<StickerPack>> {
        return ApiProvider.getApi().getStickers()
    }

    companion object {
        const val VERSION = 0

        /**
         * 2 × 86,400,000 = 172,800,000 milliseconds.
         */
        val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

}
