/*
 * Base for cached data with an in-memory copy, a stored timestamp and subclass hooks to fetch,
 * write and read.
 */
package cache

import storage.SharePref as SharePrefs

abstract class BaseDataRetriever<T>(private val maxAgeMillis: Long, private val preferences: SharePrefs) {
    private var cachedData: T? = null
    protected val cacheKey = "prefCacheTrendingStore"

    // Uses the in-memory copy first; refreshes from remote only once the stored timestamp is older than maxAgeMillis
    suspend fun getData(): T? {
        if (cachedData != null) {
            return cachedData
        }

        val lastCacheTimestamp = preferences.getLong(cacheKey)
        // Example: maxAgeMillis 60000, timestamp 90000 ms ago gives 90000 > 60000, so it fetches
        // remotely.
        if (System.currentTimeMillis() - lastCacheTimestamp > maxAgeMillis) {
            val remote = fetchRemote()
            if (remote != null) {
                writeCache(remote)
                cachedData = remote
                return remote
            }
            // On a null fetch, falls back to the stored copy rather than returning null.
            cachedData = readCache()
            return cachedData
        }
        cachedData = readCache()
        return cachedData
    }

    protected abstract suspend fun fetchRemote(): T?

    protected abstract fun writeCache(data: T)

    protected abstract fun readCache(): T?
}
