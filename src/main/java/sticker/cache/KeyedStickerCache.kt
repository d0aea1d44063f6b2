/*
 * Caches the sticker list for one source key, fetched from the API by that key. The preference
 * name and the JSON file name both embed sourceKey, so each key has separate cache entries.
 */
package sticker.cache

import app.model.StickerItem
import io.reactivex.rxjava3.core.Single as Source
import binding.AppContextHolder
import callbacks.BaseCache
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import ui.ApiProvider

class KeyedStickerCache(
    val sourceKey: String
) : BaseCache<List<StickerItem>>(
    "prefLastRefreshStickerItems_$sourceKey",
    CACHE_DURATION,
    File(AppContextHolder.context.filesDir, String.format("stickerStore_%s.json", sourceKey)),
    (object : TypeToken<List<StickerItem>>() {}).type
) {

    override fun fetch(): Source<List<StickerItem>> {
        return ApiProvider.getApi().getStickersByKey(sourceKey)
    }

    companion object {
        const val VERSION = 0

        /**
         * Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
         */
        val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

}
