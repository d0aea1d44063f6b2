package app.scene

import gp.a_2
import lo.q_2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PoolFactory : () -> q_2 {

    companion object {

        val instance = PoolFactory()
    }

    /**
     * With a core size of 0 and an unbounded queue, at most one thread ever runs, so tasks execute
     * one at a time in order.
     */
    override fun invoke(): q_2 {
        return a_2.a(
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
