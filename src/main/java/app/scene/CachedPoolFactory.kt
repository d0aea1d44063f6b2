/*
 * Builds, on every call, a scheduler over a fresh executor capped at one thread with an unbounded
 * queue; tasks run serially and the idle thread ends after 60 seconds.
 */
package app.scene

import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CachedPoolFactory : () -> Scheduler {

    companion object {

        val instance = CachedPoolFactory()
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
