/*
 * Fills in the two steps that FileBackedRetriever leaves open: fetching from the video API and
 * recording when the cache file was written.
 */
package retriever

import android.content.Context
import app.storage2.FileStorage
import cache.FileBackedRetriever
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import model.TrendingItem
import storage.SharePref
import video.source.VideoApi

/**
 * The trending list with its copy in trending.json (FileStorage.getTrendingFile): the copy serves
 * while it is younger than two days; after that the server is asked, and the copy is used again
 * when the server can't be reached. Each fetched list is written to the copy with its time.
 */
class TrendingDataRetriever(
    context: Context,
    private val settings: SharePref,
    dataSource: FileStorage,
    private val api: VideoApi,
) : FileBackedRetriever<List<TrendingItem>>(
    TimeUnit.DAYS.toMillis(2), settings, dataSource.getTrendingFile(),
    object : TypeToken<List<TrendingItem>>() {}.type
) {

    override suspend fun fetchRemote(): List<TrendingItem>? = try {
        api.loadVideos()
    } catch (e: Exception) {
        // Any Exception from the API call becomes null instead of propagating.
        null
    }

    override fun writeCache(data: List<TrendingItem>) {
        super.writeCache(data)
        // The time is stored under cacheKey after the file is written. The age check then measures
        // from this fetch.
        settings.put(cacheKey, System.currentTimeMillis())
    }
}
