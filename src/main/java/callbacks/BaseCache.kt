/*
 * Subclasses supply only fetch, which FileCache reaches through the fetchRemote override. getData
 * and source both return getOrFetch, so every caller goes through the same cache. The constructor
 * values stay public as properties and are also handed to FileCache.
 */
package callbacks

import io.reactivex.rxjava3.core.Single
import java.io.File
import java.lang.reflect.Type

/**
 * The name the sticker, decoration and layer caches give [FileCache]: a list fetched from the asset
 * server, kept in memory and in [cacheFile]; the refresh time is stored under [preferenceName] and
 * the copy expires after [cacheDuration]. The work is CachedResource's ([getData] = getOrFetch,
 * [fetch] = fetchRemote).
 */
abstract class BaseCache<T : Any>(
    val preferenceName: String,
    val cacheDuration: Long,
    val cacheFile: File,
    type: Type
) : FileCache<T>(preferenceName, cacheDuration, cacheFile, type) {

    /** Fetches the data from the server. */
    abstract fun fetch(): Single<T>

    override fun fetchRemote(): Single<T> = fetch()

    fun getData(): Single<T> = getOrFetch()

    /** CategoryRepository's name for [getData]. */
    fun source(): Single<T> = getData()
}
