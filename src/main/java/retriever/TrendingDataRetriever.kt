package retriever

import android.content.Context
import app.storage2.FileStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.TrendingItem
import storage.SharePref
import video.source.VideoApi

/**
 * Loads the trending list from the server and keeps a copy in trending.json; when the server
 * can't be reached, the copy from the last successful load is used (null if there is none).
 */
class TrendingDataRetriever(
    private val context: Context,
    private val settings: SharePref,
    private val dataSource: FileStorage,
    private val api: VideoApi,
) {
    private val gson = Gson()

    suspend fun getData(): List<TrendingItem>? {
        val file = dataSource.getTrendingFile()
        return try {
            api.loadVideos().also { file.writeText(gson.toJson(it)) }
        } catch (e: Exception) {
            if (!file.exists()) throw e
            gson.fromJson<List<TrendingItem>>(file.readText(), object : TypeToken<List<TrendingItem>>() {}.type)
        }
    }
}
