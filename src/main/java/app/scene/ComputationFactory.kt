package app.scene

import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * Supplies the shared computation scheduler rather than creating a new one.
 */
class ComputationFactory : () -> Scheduler {

    companion object {

        val instance = ComputationFactory()
    }

    override fun invoke(): Scheduler {
        return RxSchedulers.computation()
    }
}
