/*
 * Each invocation returns a scheduler over a new one-thread executor with an unbounded queue, so
 * submitted work runs in order, one task at a time, and the thread stops after a minute idle.
 */
package app.scene

import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PoolFactory : () -> Scheduler {

    companion object {

        val instance = PoolFactory()
    }

    override fun invoke(): Scheduler {
        return RxSchedulers.from(
            ThreadPoolExecutor(
                0,
                1,
                60L,
                TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        )
    }
}
