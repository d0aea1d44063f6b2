package app.scene

import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * Supplies the shared io scheduler rather than creating a new one.
 */
class IoFactory : () -> Scheduler {

    companion object {

        val instance = IoFactory()
    }

    override fun invoke(): Scheduler {
        return RxSchedulers.io()
    }
}
