package app.scene

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Wraps the main-thread scheduler in the shared lazy slot.
 */
class UiFactory : () -> Scheduler {

    companion object {

        val instance = UiFactory()
    }

    override fun invoke(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
