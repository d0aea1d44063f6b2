/*
 * Hands out process-wide schedulers, each created by its factory on first request and reused
 * afterwards; the default lazy mode is synchronized, so concurrent first calls still get one
 * instance. pool() and cachedPool() own separate executors, so their tasks do not wait on each
 * other.
 */
package app.scene

import io.reactivex.rxjava3.core.Scheduler

object Schedulers {
    private val io: Lazy<Scheduler> = lazy(IoFactory.instance)
    private val computation: Lazy<Scheduler> = lazy(ComputationFactory.instance)
    private val ui: Lazy<Scheduler> = lazy(UiFactory.instance)
    private val singleThread: Lazy<Scheduler> = lazy(SingleThreadFactory.instance)
    private val boundedPool: Lazy<Scheduler> = lazy(BoundedPoolFactory.instance)
    private val cachedPool: Lazy<Scheduler> = lazy(CachedPoolFactory.instance)
    private val pool: Lazy<Scheduler> = lazy(PoolFactory.instance)

    fun computation(): Scheduler {
        return computation.value
    }

    fun pool(): Scheduler {
        return pool.value
    }

    fun io(): Scheduler {
        return io.value
    }

    fun cachedPool(): Scheduler {
        return cachedPool.value
    }

    fun singleThread(): Scheduler {
        return singleThread.value
    }

    fun ui(): Scheduler {
        return ui.value
    }
}
