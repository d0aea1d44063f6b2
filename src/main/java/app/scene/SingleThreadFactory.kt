/*
 * Each call returns a scheduler over a new single-thread executor whose thread stays alive when
 * idle, unlike the pooled factories.
 */
package app.scene

import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executors

class SingleThreadFactory : () -> Scheduler {

    companion object {

        val instance = SingleThreadFactory()
    }

    override fun invoke(): Scheduler {
        return RxSchedulers.from(
            Executors.newSingleThreadExecutor()
        )
    }
}
