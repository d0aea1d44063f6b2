/*
 * Suspending Retrofit GET of videos.json, relative to the client's base URL, parsed into a list of
 * TrendingItem.
 */
package video.source

import model.TrendingItem
import retrofit2.http.GET as f_2

interface VideoApi {
    @f_2("videos.json")
    suspend fun loadVideos(): List<TrendingItem>
}
