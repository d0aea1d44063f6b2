package sticker.cache

import app.model.StickerItem
import async.Source
import binding.AppContextHolder
import callbacks.BaseCache
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import mappers.StickerItemMapper
import ui.ApiProvider

/**
 * Each source key gets its own preference name and JSON file, so caches for different keys never
 * overwrite each other.
 */
class KeyedStickerCache(
    val sourceKey: String
) : BaseCache<List<StickerItem>>(
    "prefLastRefreshStickerItems_$sourceKey",
    CACHE_DURATION,
    File(AppContextHolder.context.filesDir, String.format("stickerStore_%s.json", sourceKey)),
    (object : TypeToken<List<StickerItem>>() {}).type
) {

    override fun fetchStickers(): Source<List<StickerItem>> {
        return ApiProvider.getApi().getStickersByKey(sourceKey).map(StickerItemMapper(this, 1))
    }

    companion object {
        const val VERSION = 0

        val CACHE_DURATION = TimeUnit.DAYS.toMillis(2)
    }

}
