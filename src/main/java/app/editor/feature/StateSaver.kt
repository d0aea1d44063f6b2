package app.editor.feature

import common.AppSchedulers
import session.EditorStateCache
import session.ErrorLogger

import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.math.max

class StateSaver(val obtainStateWrapperHelper: StateWrapperHelper) {

    var disposable: to.k_2<*>? = null

    fun save() {
        // Cancels the previous timer before starting a new one, so repeated calls never leave two
        // savers running.
        disposable?.let { qo.b_2.a(it) }
        val captureState = { obtainStateWrapperHelper.captureState() }
        // Clears the cached sticker JSON so nothing from an earlier session survives until the
        // first new capture.
        EditorStateCache.stateJsonStickers = ""
        // Periodically captures the editor state on a timer and delivers it to the consumer
        val unit = TimeUnit.SECONDS
        val scheduler = gp.a_2.b
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // First capture fires after 10 seconds, then every 7 seconds; max() keeps both delays at
        // zero or above.
        val observable = yo.l(max(0L, 10L), max(0L, 7L), scheduler).j(AppSchedulers.observeScheduler())
        val observer = to.k_2(SaveResultConsumer.instance, ErrorLogger.messageLogger)
        Objects.requireNonNull(observer, "observer is null")
        try {
            observable.e(yo.n_2.a_2(observer) { _ -> captureState() })
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            cd.e_2.d(e)
            fp.a_2.b(e)
            // Any non-null failure is rethrown wrapped in a NullPointerException, with the real
            // error kept as its cause.
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        // Kept only so the next save() call can cancel this timer.
        disposable = observer
    }
}
