/*
 * The cache is created once, on the first call. blockingGet then blocks the calling thread and
 * throws any load error to the caller.
 */
package catalog

import app.model.DecorationsPack
import decorations.cache.DecorationsCache
import java.util.concurrent.Callable

/**
 * The decoration packs (categories) for the decorations screen, from the asset server through
 * their cache (memory, then JSON file); runs on the caller's thread.
 */
object CategoryDataSource : Callable<List<DecorationsPack>> {

    private val cache by lazy { DecorationsCache() }

    override fun call(): List<DecorationsPack> = cache.getData().blockingGet()
}
