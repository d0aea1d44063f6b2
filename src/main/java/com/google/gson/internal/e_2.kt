package com.google.gson.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The app's ticker (shrunk into this package): [c] ticks every [period] ms and calls the action
 * with the elapsed time (endless when [total] is 0), or with the time left of a [total] ms
 * countdown, flagging its last tick.
 */
object e_2 {
    @JvmStatic
    fun c(total: Long, period: Long, action: (Long, Boolean) -> Unit): Flow<Long> = flow {
        var elapsed = 0L
        while (true) {
            val finished = total > 0 && elapsed >= total
            action(if (total > 0) total - elapsed else elapsed, finished)
            emit(elapsed)
            if (finished) break
            delay(period)
            elapsed += period
        }
    }
}
