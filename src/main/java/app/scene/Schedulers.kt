package app.scene

import lo.q_2

/**
 * Each scheduler is created lazily on first use and then shared for the life of the process.
 */
object Schedulers {
    private val io: Lazy<q_2> = lazy(IoFactory.instance)
    private val computation: Lazy<q_2> = lazy(ComputationFactory.instance)
    private val ui: Lazy<q_2> = lazy(UiFactory.instance)
    private val singleThread: Lazy<q_2> = lazy(SingleThreadFactory.instance)
    /**
     * No accessor returns these two, so they are never created.
     */
    private val boundedPool: Lazy<q_2> = lazy(BoundedPoolFactory.instance)
    private val cachedPool: Lazy<q_2> = lazy(CachedPoolFactory.instance)
    private val pool: Lazy<q_2> = lazy(PoolFactory.instance)

    fun computation(): q_2 {
        return computation.value
    }

    fun pool(): q_2 {
        return pool.value
    }

    fun io(): q_2 {
        return io.value
    }

    fun cachedPool(): q_2 {
        return cachedPool.value
    }

    fun singleThread(): q_2 {
        return singleThread.value
    }

    fun ui(): q_2 {
        return ui.value
    }
}
