/*
 * Schedules periodic captures of the editor state and hands each result to a shared consumer,
 * logging any errors.
 */
package app.editor.feature

import app.scene.Schedulers as AppSchedulers
import app.storage.ErrorHandler as ErrorLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.storage.EditStateStore

import java.util.concurrent.TimeUnit

import kotlin.math.max

class StateSaver(val obtainStateWrapperHelper: StateWrapperHelper) {

    var disposable: Disposable? = null

    fun save() {
        // Disposing the previous subscription keeps a repeated call from running two timers at
        // once.
        disposable?.dispose()
        val captureState = { obtainStateWrapperHelper.captureState() }
        EditStateStore.lastSavedState = ""
        // Periodically captures the editor state on a timer and delivers it to the consumer
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // First capture comes after 10 seconds, then every 7; results move to the UI scheduler
        // before capture runs.
        val observable = Observable.interval(max(0L, 10L), max(0L, 7L), unit, scheduler).observeOn(AppSchedulers.ui())
        disposable = observable.map { _ -> captureState() }
            .subscribe(SaveResultConsumer.instance, ErrorLogger.messageLogger)
    }
}
