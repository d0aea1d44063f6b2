/*
 * Loads trending items on the IO dispatcher through a retriever built on first use, then turns
 * each item's relative paths into full URLs. It sorts the items by descending sort key and keeps
 * them in memory, so later calls return that list without loading again. getTrendingList unwraps
 * the result, throwing the error an Error result carries.
 */
package app.trending

import android.content.Context
import app.config.ServerRoot
import video.source.VideoApi
import app.storage2.FileStorage as DataSource
import kotlinx.coroutines.Dispatchers
import model.TrendingItem
import result.ResultWrapper
import result.safeCall
import retriever.TrendingDataRetriever
import storage.SharePref as Settings
import timewarp.scan.video.timewarpscan.R

class TrendingRepository(
    private val context: Context,
    private val store: VideoApi,
    private val settings: Settings,
    private val dataSource: DataSource
) {

    /**
     * The retriever is only built when the cache is empty at a getData call.
     */
    private val clientLazy = lazy {
        TrendingDataRetriever(context, settings, dataSource, store)
    }

    /**
     * This list stays empty after a null or empty load, so the next call tries the retriever
     * again.
     */
    private val cachedItems = ArrayList<TrendingItem>()

    suspend fun getData(): ResultWrapper<List<TrendingItem>> {
        return safeCall(Dispatchers.IO) {
            if (cachedItems.isNotEmpty()) {
                cachedItems
            } else {
                // A null from the retriever skips this block, and the still-empty cache is
                // returned.
                clientLazy.value.getData()?.let { items ->
                    cachedItems.clear()
                    // Relative paths from the server are turned into full URLs before caching
                    cachedItems.addAll(items.onEach { it ->
                        it.thumbnailUrl = ServerRoot.get(context) + "trending/" + it.thumbnailPath
                        // Each URL is the server root, then "trending/", then the path; a path
                        // "a.mp4" becomes root + "trending/a.mp4".
                        it.videoUrl = ServerRoot.get(context) + "trending/" + it.videoPath
                    }.sortedWith(ReverseOrderComparator<TrendingItem>()))
                }
                cachedItems
            }
        }
    }

    /** The list for the screens' result flows: the sorted items, or the load's error thrown. */
    suspend fun getTrendingList(): List<TrendingItem> =
        getData().let { if (it is ResultWrapper.Error) throw it.throwable else it.data.orEmpty() }

    // Orders items by descending sort key
    class ReverseOrderComparator<T> : Comparator<TrendingItem> {
        override fun compare(a: TrendingItem, b: TrendingItem): Int {
            // The arguments are swapped, so keys 7 and 3 sort as 7 before 3.
            return compareValues(b.sortKey, a.sortKey)
        }
    }
}
