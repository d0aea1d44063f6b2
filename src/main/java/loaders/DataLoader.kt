/*
 * Keeps the first successful load for all later calls.
 */
package loaders

import io.reactivex.rxjava3.core.Single

/**
 * A list the app ships in its assets (fonts, emoji packs): [getData] loads it once with [load] and
 * then answers the copy kept in memory. [version] is the number the callers pass (2 for both lists);
 * nothing reads it.
 */
abstract class DataLoader<T : Any>(val version: Int) {
    @Volatile
    private var cached: T? = null

    /** Reads the list from the assets. */
    abstract fun load(): Single<T>

    fun getData(): Single<T> {
        // Until a load succeeds, every call starts a new load, so two early calls can both load.
        // Errors are never cached.
        cached?.let { return Single.just(it) }
        return load().doOnSuccess { cached = it }
    }
}
