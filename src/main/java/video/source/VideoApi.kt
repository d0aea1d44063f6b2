package video.source

import tr.f_2
import wr.d_2

interface VideoApi {
    /**
     * Declares a suspending GET of the relative path "videos.json", whose body is returned as d_2.
     */
    @f_2("videos.json")
    suspend fun loadVideos(): d_2
}
