/*
 * Caches one font store's FontResponse in a JSON file named after the store id. A preference key
 * holds the last refresh time, and the maximum age is two days.
 */
package app.font

import app.model.FontResponse
import binding.AppContextHolder
import callbacks.FileCache
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single as r_2
import ui.ApiProvider
import com.google.gson.reflect.TypeToken as a_2

class FontStoreCache(
    val storeId: Int
) : FileCache<FontResponse>(
    prefLastRefreshTime = "prefCacheFontStore_%s".format(storeId),
    maxAgeMillis = CACHE_DURATION,
    file = File(
        AppContextHolder.context.filesDir,
        "fontStore_%d.json".format(storeId)
    ),
    type = object : a_2<FontResponse?>() {}.type
) {
    // Builds the network request for this storeId. The id also names the file and the preference
    // key, so each store caches separately.
    override fun fetchRemote(): r_2<FontResponse> =
        ApiProvider.getApi().loadFont(storeId)

    /** The store's fonts: the items of the cached response (SessionRepository lists them). */
    fun load(): r_2<List<FontResponse.FontItem>> = getOrFetch().map { it.items }

    // Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
    companion object {
        @JvmField
        val CACHE_DURATION: Long = TimeUnit.DAYS.toMillis(2L)
    }
}
